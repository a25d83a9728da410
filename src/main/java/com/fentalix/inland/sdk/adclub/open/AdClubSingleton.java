/*
 * Keeps one shared AdClubSingleton, created lazily by getInstance(). Each instance builds its own
 * AppIdCache and AdClubHookConfig in the constructor and returns those same objects from the
 * getters.
 */
package com.fentalix.inland.sdk.adclub.open;

/**
 * AdClub 的配置单例。
 */
public class AdClubSingleton {

    /**
     * 实例。
     */
    public volatile static AdClubSingleton instance;

    /**
     * Hook 配置。
     */
    public AdClubHookConfig secondaryCache;

    /**
     * 多于一个平台的应用ID。
     */
    public AppIdCache appIdCache;

    /**
     * 构造函数。
     */
    public AdClubSingleton() {
        appIdCache = new AppIdCache();
        secondaryCache = new AdClubHookConfig();
    }

    /**
     * 获取单例实例。
     */
    public static AdClubSingleton getInstance() {
        if (instance == null) {
            synchronized (AdClubSingleton.class) {
                // The second null check runs inside the class lock, so two threads that both saw
                // null cannot each build an instance. Because the field is volatile, the first,
                // unlocked check sees a fully built object.
                if (instance == null) {
                    instance = new AdClubSingleton();
                }
            }
        }
        return instance;
    }

    /**
     * 获取 Hook 配置。
     */
    public AdClubHookConfig getSecondaryCache() {
        return secondaryCache;
    }

    /**
     * 获取多于一个平台的应用ID。
     */
    public AppIdCache getAppIdCache() {
        return appIdCache;
    }
}
