/*
 * Static helpers over one private preferences file named Cache, which holds the access token, the
 * logged_in flag and settings such as currency. Writes use apply, so memory is updated at once and
 * disk later. Reads fall back to an empty string or to false when a key is missing.
 */
package com.obvofen.user.data;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedHelper {

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences("Cache", Context.MODE_PRIVATE);
    }

    public static void putKey(Context context, String key, String value) {
        preferences(context).edit().putString(key, value).apply();
    }

    public static void putKey(Context context, String key, boolean value) {
        preferences(context).edit().putBoolean(key, value).apply();
    }

    public static String getKey(Context context, String key) {
        return preferences(context).getString(key, "");
    }

    public static boolean getBoolKey(Context context, String key) {
        return preferences(context).getBoolean(key, false);
    }

    /**
     * Removes every key, access_token and logged_in included.
     */
    public static void clearSharedPreferences(Context context) {
        preferences(context).edit().clear().apply();
    }
}
