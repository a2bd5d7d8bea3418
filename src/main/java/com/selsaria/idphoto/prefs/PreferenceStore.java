/*
 * Key-value contract for storing and reading strings and booleans, with defaults supplied by the
 * caller.
 */
package com.selsaria.idphoto.prefs;

public interface PreferenceStore {
    void putString(String name, String value);
    void putBoolean(String name, boolean value);

    boolean getBoolean(String name, boolean defaultValue);

    String getString(String name, String defaultValue);
}
