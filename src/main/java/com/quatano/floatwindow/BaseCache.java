/*
 * Keeps one process-wide map for each store name, made on first use. Instances only forward put
 * and getString to that map, so values live only as long as the process.
 */
package com.quatano.floatwindow;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * In-memory key/value store named by getName(); stores of the same name share their values.
 */
public abstract class BaseCache {

    /**
     * This outer map is guarded by its own lock; the inner maps are concurrent, so reads and
     * writes after the lookup need no lock.
     */
    private static final Map<String, Map<String, String>> STORES = new HashMap<>();

    @NonNull
    public abstract String getName();

    public BaseCache() {
    }

    private Map<String, String> store() {
        synchronized (STORES) {
            // getName must return the same name on every call, or the values spread across
            // different stores.
            Map<String, String> store = STORES.get(getName());
            if (store == null) {
                store = new ConcurrentHashMap<>();
                STORES.put(getName(), store);
            }
            return store;
        }
    }

    public void put(String key, String value) {
        if (key == null) {
            return;
        }
        // ConcurrentHashMap refuses null values, so a null value removes the key.
        if (value == null) {
            store().remove(key);
        } else {
            store().put(key, value);
        }
    }

    public String getString(String key) {
        return key == null ? null : store().get(key);
    }

    /** Re-reads the stored values; they live in memory only, so there is nothing to re-read. */
    public void refresh() {
    }
}
