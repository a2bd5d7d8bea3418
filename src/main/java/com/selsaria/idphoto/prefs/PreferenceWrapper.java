/*
 * Singleton wrapper that forwards every read and write to a delegate PreferenceStore. By default
 * the delegate is the SharedPrefStore singleton.
 */
package com.selsaria.idphoto.prefs;

public class PreferenceWrapper implements PreferenceStore {
    private static PreferenceWrapper instance;

    private PreferenceStore delegate;

    /**
     * The public constructor can build wrappers apart from the shared instance.
     */
    public PreferenceWrapper(PreferenceStore delegate){
        this.delegate = delegate;
    }

    public static PreferenceWrapper getInstance(){
        return getInstance(SharedPrefStore.getInstance());
    }

    /**
     * Only the first call creates the wrapper. Later calls return that wrapper and ignore the
     * delegate they pass.
     */
    public static PreferenceWrapper getInstance(PreferenceStore delegate) {
        if (instance == null) {
            instance = new PreferenceWrapper(delegate);
        }
        return instance;
    }

    public void putString(String name, String value) {
        delegate.putString(name, value);
    }

    public void putBoolean(String name, boolean value) {
        delegate.putBoolean(name, value);
    }

    @Override
    public boolean getBoolean(String name, boolean defaultValue) {
        return delegate.getBoolean(name, defaultValue);
    }

    public String getString(String name, String defaultValue) {
        return delegate.getString(name, defaultValue);
    }
}
