package garlelia.com.consultancymanageradmin.Application;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

/**
 * Key-value store of the app, kept in the "app_store" SharedPreferences. Objects are kept as
 * Gson JSON. A read of a missing key gives the default.
 */
public class LocalStore {

    private static final String STORE_NAME = "app_store";
    private static final String DEVICE_TOKEN = "DEVICE_TOKEN";

    private final SharedPreferences preferences;
    private final Gson gson = new Gson();

    public LocalStore(Context context) {
        preferences = context.getSharedPreferences(STORE_NAME, Context.MODE_PRIVATE);
    }

    public boolean getBoolean(String key) {
        return preferences.getBoolean(key, false);
    }

    public int getInt(String key) {
        return preferences.getInt(key, 0);
    }

    public String getString(String key) {
        return preferences.getString(key, "");
    }

    public <T> T getObject(String key, Class<T> type) {
        String json = getString(key);
        if (json.isEmpty()) {
            return null;
        }
        return gson.fromJson(json, type);
    }

    public void putObject(String key, Object value) {
        preferences.edit().putString(key, gson.toJson(value)).apply();
    }

    public void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    /**
     * Forgets everything stored for the user. The device token belongs to the device, not to
     * the user, so it is kept.
     */
    public void clear() {
        String deviceToken = getString(DEVICE_TOKEN);
        SharedPreferences.Editor editor = preferences.edit().clear();
        if (!deviceToken.isEmpty()) {
            editor.putString(DEVICE_TOKEN, deviceToken);
        }
        editor.apply();
    }
}
