/*
 * Keeps the app's settings and the logged-in user's state in the private preferences file
 * "setting", with one key behind each getter and setter pair.
 */
package com.Jalretor.Espana.database.prefs;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPref {

    /**
     * The server from stubs/ on this machine; the base_url setting points elsewhere.
     */
    private static final String DEFAULT_BASE_URL = "http://localhost:8080";

    private final SharedPreferences sharedPreferences;

    public SharedPref(Context context) {
        sharedPreferences = context.getSharedPreferences("setting", Context.MODE_PRIVATE);
    }

    public boolean getIsDarkTheme() {
        // Each getter returns its default, false or an empty string, when its key was never
        // written.
        return sharedPreferences.getBoolean("dark_theme", false);
    }

    public boolean isLogined() {
        return sharedPreferences.getBoolean("logined", false);
    }

    public void setLogined(boolean logined) {
        // apply updates memory at once and writes to disk in the background, so a getter called
        // right afterwards already sees the new value.
        sharedPreferences.edit().putBoolean("logined", logined).apply();
    }

    public boolean isSocialLogined() {
        return sharedPreferences.getBoolean("social_logined", false);
    }

    public void setSocialLogined(boolean socialLogined) {
        sharedPreferences.edit().putBoolean("social_logined", socialLogined).apply();
    }

    public String getUserName() {
        return sharedPreferences.getString("user_name", "");
    }

    public void setUserName(String userName) {
        sharedPreferences.edit().putString("user_name", userName).apply();
    }

    public String getEmail() {
        return sharedPreferences.getString("email", "");
    }

    public void setEmail(String email) {
        sharedPreferences.edit().putString("email", email).apply();
    }

    public boolean isSubscribed() {
        return sharedPreferences.getBoolean("subscribed", false);
    }

    public void setSubscribed(boolean subscribed) {
        sharedPreferences.edit().putBoolean("subscribed", subscribed).apply();
    }

    public String getBaseUrl() {
        // Until base_url is written this returns DEFAULT_BASE_URL. The value is read on each call,
        // so a change takes effect at the next read.
        return sharedPreferences.getString("base_url", DEFAULT_BASE_URL);
    }

}
