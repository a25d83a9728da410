/*
 * Loads the system build.prop file under Environment.getRootDirectory() into a Properties object
 * once, at construction, and answers queries by delegating straight to it. Construction throws
 * IOException when the file can't be opened or read, so no half-filled instance is returned.
 */
package com.quatano.floatwindow;

import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Collection;
import java.util.Enumeration;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

public class BuildProperties {

    public final Properties properties;

    public BuildProperties() throws IOException {
        properties = new Properties();
        // try-with-resources closes the stream whether or not load succeeds.
        try (FileInputStream input = new FileInputStream(new File(Environment.getRootDirectory(), "build" +
                ".prop"))) {
            properties.load(input);
        }
    }

    public static BuildProperties load() throws IOException {
        return new BuildProperties();
    }

    public boolean containsKey(final Object key) {
        return properties.containsKey(key);
    }

    public boolean containsValue(final Object value) {
        return properties.containsValue(value);
    }

    public Set<Object> keys() {
        // keySet(), values() and entrySet() return live views of the table, not copies.
        return properties.keySet();
    }

    public Enumeration<Object> keyEnumeration() {
        return properties.keys();
    }

    public int size() {
        return properties.size();
    }

    public Collection<Object> values() {
        return properties.values();
    }

    public Set<Map.Entry<Object, Object>> entries() {
        return properties.entrySet();
    }

    public boolean isEmpty() {
        return properties.isEmpty();
    }

    public String getProperty(final String name) {
        return properties.getProperty(name);
    }

    /**
     * Returns defaultValue only when the key is absent.
     */
    public String getProperty(final String name, final String defaultValue) {
        return properties.getProperty(name, defaultValue);
    }
}
