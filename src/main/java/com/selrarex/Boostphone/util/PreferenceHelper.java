/*
 * All settings live in one private preferences file named "settings", which AppSettings also reads
 * through getPreferences. Flags default to false when never set and the last clean time to 0.
 * Writers use apply, which saves in the background.
 */
package com.selrarex.Boostphone.util;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceHelper {

    public static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences("settings", Context.MODE_PRIVATE);
    }

    public static boolean getFlag(Context context, String key) {
        return getPreferences(context).getBoolean(key, false);
    }

    public static void setFlag(Context context, String key, boolean value) {
        getPreferences(context).edit().putBoolean(key, value).apply();
    }

    /**
     * Each named flag is a thin wrapper over getFlag and setFlag with a fixed key.
     */
    public static boolean isNotificationEnabled(Context context) {
        return getFlag(context, "notification_enabled");
    }

    public static void setNotificationEnabled(Context context, boolean enabled) {
        setFlag(context, "notification_enabled", enabled);
    }

    public static boolean isSmartChargeEnabled(Context context) {
        return getFlag(context, "smart_charge_enabled");
    }

    public static void setSmartChargeEnabled(Context context, boolean enabled) {
        setFlag(context, "smart_charge_enabled", enabled);
    }

    /**
     * Milliseconds since the epoch, as CleanJunkFragment writes from currentTimeMillis.
     */
    public static long getLastCleanTime(Context context) {
        return getPreferences(context).getLong("last_clean_time", 0);
    }

    public static void setLastCleanTime(Context context, long time) {
        getPreferences(context).edit().putLong("last_clean_time", time).apply();
    }
}
