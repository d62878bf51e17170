/*
 * Membership is always false; pay always reports unpaid.
 */
package com.viterbi.basecore;

import android.app.Activity;

/** Stand-in for the billing service: nobody is a member and no purchase is paid. */
public class PayMgr {

    public interface PayCallback {
        void onPayResult(boolean paid);
    }

    public static boolean isVip() {
        return false;
    }

    public static void pay(Activity activity, PayCallback callback) {
        callback.onPayResult(false);
    }
}
