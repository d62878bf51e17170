/*
 * init must run before showShort.
 */
package com.viterbi.common.utils;

import android.content.Context;
import android.widget.Toast;

/** Stub of the maker's common library: short toasts from anywhere. */
public class ToastUtils {
    private static Context context;

    public static void init(Context appContext) {
        context = appContext;
    }

    public static void showShort(String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
