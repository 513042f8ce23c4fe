/*
 * Stand-in for the GDT ad SDK's NativeADUnifiedListener, which no registry serves: the answer of a native
 * ad request (NativeUnifiedAD.loadData).
 */
package com.qq.e.ads.nativ;

import com.qq.e.comm.util.AdError;

import java.util.List;

public interface NativeADUnifiedListener {
    void onADLoaded(List<NativeUnifiedADData> ads);

    void onNoAD(AdError error);
}
