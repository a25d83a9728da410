/*
 * Holds one process-wide instance, created lazily with double-checked locking on a volatile field.
 * It gives the API classes and loaders a shared URL config, local ad config store and lock config.
 * Its fields are public and can be replaced directly.
 */
package com.fentalix.inland.sdk.iad.open;

public class SdkRegistry {

    public static volatile SdkRegistry instance;

    public AdCachePrefs urlConfig = new AdCachePrefs();

    public AdConfigStore localStorage = new AdConfigStore();
    public LockConfig tracker =new LockConfig();;

    public static SdkRegistry getInstance() {
        if (instance == null) {
            synchronized (SdkRegistry.class) {
                // The second check stops two threads that both saw null from creating separate
                // registries.
                if (instance == null) {
                    instance = new SdkRegistry();
                }
            }
        }
        return instance;
    }

    public AdConfigStore getLocalStorage() {
        return localStorage;
    }
    public AdCachePrefs getUrlConfig() {
        return urlConfig;
    }
    public LockConfig getTracker() {
        return tracker;
    }
}
