/*
 * One process-wide map shared by all callers through getInstance. The map itself is returned, so
 * callers read and write it directly. Being a ConcurrentHashMap, it accepts no null keys or
 * values.
 */
package com.quatano.floatwindow;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The base SDK's in-memory key/value cache (the system receiver keeps the network state here).
 */
public class DataStore {
    private static final DataStore INSTANCE = new DataStore();
    private final Map<String, Object> cache = new ConcurrentHashMap<>();

    public static DataStore getInstance() {
        return INSTANCE;
    }

    public Map<String, Object> getCache() {
        return cache;
    }
}
