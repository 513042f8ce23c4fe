package com.sylenor.wxt.pay;

import java.util.ArrayList;
import java.util.List;

/**
 * Tells the pages that wait for a payment (PayManager's) how it ended. A page adds itself once; it
 * hears of every payment from then on.
 */
public class PayListener {
    private static final PayListener INSTANCE = new PayListener();
    private final List<OnPayListener> listeners = new ArrayList<>();

    public interface OnPayListener {
        void onPaySuccess();

        void onPayError();

        void onPayCancel();
    }

    public static PayListener getInstance() {
        return INSTANCE;
    }

    public void addListener(OnPayListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(OnPayListener listener) {
        listeners.remove(listener);
    }

    public void paySuccess() {
        for (OnPayListener listener : new ArrayList<>(listeners)) listener.onPaySuccess();
    }

    public void payError() {
        for (OnPayListener listener : new ArrayList<>(listeners)) listener.onPayError();
    }

    public void payCancel() {
        for (OnPayListener listener : new ArrayList<>(listeners)) listener.onPayCancel();
    }
}
