/*
 * Pulls an ad's JSON data out of ad SDK objects by reflection. extractJson asks findField which
 * declared field holds the data for the object's class, reading the name from fieldNameMap and
 * walking up superclasses until a listed class is found. It then reads that field and has
 * invokeJsonMethod call the no-argument method named by jsonMethodName on the value, casting the
 * result to JSONObject. Every failure, including an unlisted class, a missing member or a wrong
 * return type, ends in null rather than an exception.
 */
package com.fentalix.inland.sdk.adclub.open;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 通过反射读取穿山甲 SDK 内部广告数据的工具类
 */
public class SdkReflectionHelper {

    /**
     * Keys are fully qualified class names and values are the declared field names read on those
     * classes. The map is public and mutable, so entries can be added at run time.
     */
    public static Map<String, String> fieldNameMap = new HashMap<>();
    public static String dataClassName = "com.bytedance.sdk.openadsdk.core.d.l";
    public static String jsonMethodName = "aO";

    static {
        fieldNameMap.put("com.bytedance.sdk.openadsdk.core.nativeexpress.k", "c");
        fieldNameMap.put("com.bytedance.sdk.openadsdk.component.a.e", "f");
        fieldNameMap.put("com.bytedance.sdk.openadsdk.component.c.b", "c");
        fieldNameMap.put("com.bytedance.sdk.openadsdk.component.reward.k", "b");
        fieldNameMap.put("com.bytedance.sdk.openadsdk.component.reward.j", "b");
        fieldNameMap.put("com.bytedance.sdk.openadsdk.component.splash.e", "e");
        fieldNameMap.put("com.bytedance.sdk.openadsdk.core.bannerexpress.b", "c");
        fieldNameMap.put("com.bytedance.sdk.openadsdk.core.d.b", "c");
        fieldNameMap.put("com.bytedance.sdk.openadsdk.core.f.a", "h");
    }

    /**
     * Searches from the exact class upward, and the first class whose name is a key decides the
     * field. For example, a subclass of a listed class resolves to the field declared on that
     * listed ancestor. If no ancestor up to Object is listed, the result is null.
     */
    public static Field findField(Class<?> cls) {
        try {
            String className = cls.getName();
            if (fieldNameMap.containsKey(className)) {
                return cls.getDeclaredField(fieldNameMap.get(className));
            }
            Class<?> superCls = cls.getSuperclass();
            if (superCls != null) {
                return findField(superCls);
            }
            return null;
        } catch (Exception e) {
            return null;
        }
    }

    public static JSONObject invokeJsonMethod(Object object) {
        try {
            // getDeclaredMethod sees only methods declared on the value's own class, not inherited
            // ones. A null value throws inside the try and yields null.
            Method method = (object.getClass()).getDeclaredMethod(jsonMethodName);
            method.setAccessible(true);
            return (JSONObject) method.invoke(object);
        } catch (Exception e) {
            return null;
        }
    }

    public static JSONObject extractJson(Object object) {
        try {
            Field field = findField(object.getClass());
            if (field == null) {
                return null;
            }
            field.setAccessible(true);
            // Reads the field's value from the ad object and passes it on; a null value ends as
            // null through invokeJsonMethod.
            return invokeJsonMethod(field.get(object));
        } catch (Exception e) {
            return null;
        }
    }

    public static String getVersion() {
        return "3.4.5.3";
    }
}
