/*
 * Creates one NewsCache per source and returns that same instance on every call.
 */
package com.quatano.floatwindow;

/**
 * Where the push news come from: the local cache that {@link AdManager#loadNews} fills.
 */
public class NewsSource {

    private final NewsCache cache = new NewsCache();

    public NewsCache getCache() {
        return cache;
    }
}
