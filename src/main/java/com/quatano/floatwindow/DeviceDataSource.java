/*
 * Read-only contract for a device data record: id, name and type strings plus a key list and maps
 * of values, counts and attributes.
 */
package com.quatano.floatwindow;

import java.util.List;
import java.util.Map;

public interface DeviceDataSource {
    String getId();
    String getName();
    String getType();
    List<String> getKeys();
    Map<String, Object> getValues();
    Map<String, Integer> getCounts();
    Map<String, Object> getAttributes();
}
