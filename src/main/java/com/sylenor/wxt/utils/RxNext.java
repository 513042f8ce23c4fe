/*
 * Callback that receives each value the timers in RxtimeUtil emit.
 */
package com.sylenor.wxt.utils;

public interface RxNext {
    void next(Object obj);
}
