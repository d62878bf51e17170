/*
 * Consent is one stored flag, false until set.
 */
package com.viterbi.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

/** Stub of the maker's common library: the saved privacy consent. */
public class SharedPreferencesUtil {

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("viterbi_common", Context.MODE_PRIVATE);
    }

    public static boolean getArgeePrivacy(Context context) {
        return prefs(context).getBoolean("agree_privacy", false);
    }

    public static void setArgeePrivacy(Context context, boolean agree) {
        prefs(context).edit().putBoolean("agree_privacy", agree).apply();
    }
}
