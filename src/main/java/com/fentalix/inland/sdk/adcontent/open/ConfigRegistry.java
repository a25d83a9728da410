/*
 * Process-wide holder for the app, news and extra video config objects, created lazily with
 * double-checked locking. Each object is created once with the registry and every getter returns
 * that same instance, so a write by one caller is seen by all others.
 */
package com.fentalix.inland.sdk.adcontent.open;

public class ConfigRegistry {

    public static volatile ConfigRegistry instance;
    public CacheConfig appConfig = new CacheConfig();
    public NewsConfig newsConfig = new NewsConfig();
    public VideoConfig extraConfig = new VideoConfig();

    public static ConfigRegistry getInstance() {
        if (instance == null) {
            synchronized (ConfigRegistry.class) {
                if (instance == null) {
                    instance = new ConfigRegistry();
                }
            }
        }
        return instance;
    }

    public NewsConfig getNewsConfig() {
        return newsConfig;
    }

    public CacheConfig getAppConfig() {
        return appConfig;
    }

    public VideoConfig getExtraConfig(){
        return extraConfig;
    }
}
