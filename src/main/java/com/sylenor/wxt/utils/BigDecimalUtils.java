package com.sylenor.wxt.utils;

import java.math.BigDecimal;

/**
 * Amounts compared exactly.
 */
public class BigDecimalUtils {

    /** Whether the first amount is at least the second (blank counts as 0): compare("0", balance) tells an empty balance. */
    public static boolean compare(String first, String second) {
        return decimal(first).compareTo(decimal(second)) >= 0;
    }

    private static BigDecimal decimal(String text) {
        return text == null || text.trim().isEmpty() ? BigDecimal.ZERO : new BigDecimal(text.trim());
    }
}
