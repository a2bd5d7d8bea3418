/*
 * PreferenceStore backed by one Android SharedPreferences file, named after the app's package name
 * and opened in private mode. Its single instance is created lazily on the first getInstance call.
 */
package com.selsaria.idphoto.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.selsaria.idphoto.ZjzApp;

public class SharedPrefStore implements PreferenceStore {

    private static SharedPrefStore instance;
    private SharedPreferences prefs;


    private SharedPrefStore() {
        String packgeName = ZjzApp.getInstance().getApplicationContext().getPackageName();
        prefs = ZjzApp.getInstance().getApplicationContext().getSharedPreferences(packgeName, Context.MODE_PRIVATE);
    }

    public static SharedPrefStore getInstance(){
        if (instance == null) {
            instance = new SharedPrefStore();
        }
        return instance;
    }

    @Override
    public void putString(String name, String value) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // read right after it already sees the new value.
        prefs.edit().putString(name, value).apply();
    }

    @Override
    public void putBoolean(String name, boolean value) {
        prefs.edit().putBoolean(name, value).apply();
    }

    @Override
    public boolean getBoolean(String name, boolean defaultValue) {
        return prefs.getBoolean(name, defaultValue);
    }

    @Override
    public String getString(String name, String defaultValue) {
        return prefs.getString(name, defaultValue);
    }

}
