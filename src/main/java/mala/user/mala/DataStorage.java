package mala.user.mala;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the app's values in its SharedPreferences, so they outlive the activity and the process.
 * A key never written reads as false or 0.
 */
public class DataStorage {

    public static final int BOOLEAN = 0, INTEGER = 1;

    SharedPreferences prefs;

    public DataStorage(Context context) {
        prefs = context.getSharedPreferences("mala", Context.MODE_PRIVATE);
    }

    public Object read(String key, int type) {
        if (type == BOOLEAN) {
            return prefs.getBoolean(key, false);
        }
        return prefs.getInt(key, 0);
    }

    public void write(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    public void write(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }
}
