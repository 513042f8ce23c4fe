/*
 * Stand-in for Bugly's upgrade service (com.tencent.bugly.beta.Beta). The served library
 * (com.tencent.bugly:crashreport_upgrade) does not load in this JVM: its classes carry no stack map frames
 * for their class version, so the verifier refuses them (VerifyError) under Robolectric; and the upgrade
 * service behind it cannot be reached here. A check the app asks for is counted and finds no upgrade.
 */
package com.tencent.bugly.beta;

public class Beta {
    private static int upgradeChecks;

    /** Asks the upgrade service for a newer version of the app. */
    public static void checkUpgrade() {
        upgradeChecks++;
    }

    public static int getUpgradeChecks() {
        return upgradeChecks;
    }
}
