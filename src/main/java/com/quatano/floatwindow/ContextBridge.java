/*
 * Adds nothing of its own and only passes a CacheContext to BaseCache.
 */
package com.quatano.floatwindow;

public class ContextBridge extends BaseCache {


    public ContextBridge(CacheContext cacheContext) {
        super(cacheContext);
    }
}
