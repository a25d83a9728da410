/*
 * Maps the device brand to a ROM name: XIAOMI or REDMI give MIUI, HUAWEI or HONOR give EMUI, and
 * any other brand is returned unchanged; the match is case-sensitive.
 */
package com.quatano.floatwindow;

/**
 * The phone maker's ROM family by brand: MIUI, EMUI, VIVO, OPPO, or the upper-case brand.
 */
public class RomUtil {
    public static String getRomName() {
        String brand = DeviceUtil.getBrand();
        if (brand.equals("XIAOMI") || brand.equals("REDMI")) return "MIUI";
        if (brand.equals("HUAWEI") || brand.equals("HONOR")) return "EMUI";
        return brand;
    }
}
