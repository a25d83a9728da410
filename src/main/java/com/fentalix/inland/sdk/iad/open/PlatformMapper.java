/*
 * Converts between the platform codes found in ad config and the compact platform index the
 * loaders pass around.
 */
package com.fentalix.inland.sdk.iad.open;

public class PlatformMapper {

    /**
     * Codes 11 to 16, 18 and 21 map to 0 to 7 in that order, e.g. 18 gives 6; any other code gives
     * -1.
     */
    public static int toIndex(int platform) {
        if (11 == platform) {
            return 0;
        } else if (12 == platform) {
            return 1;
        } else if (13 == platform) {
            return 2;
        } else if (14 == platform) {
            return 3;
        } else if (15 == platform) {
            return 4;
        } else if (16 == platform) {
            return 5;
        } else if (18 == platform) {
            return 6;
        } else if (21 == platform) {
            return 7;
        }
        return -1;
    }

    /**
     * Inverse of toIndex for indexes 0 to 7, e.g. 6 gives 18; any other index gives -1.
     */
    public static int toPlatformCode(int index) {
        if (index == 0) {
            return 11;
        } else if (1 == index) {
            return 12;
        } else if (2 == index) {
            return 13;
        } else if (3 == index) {
            return 14;
        } else if (4 == index) {
            return 15;
        } else if (5 == index) {
            return 16;
        } else if (6 == index) {
            return 18;
        } else if (7 == index) {
            return 21;
        }
        return -1;
    }

    /**
     * Only 0 and 1 map, each to itself; anything else gives -1.
     */
    public static int toType(int index) {
        if (index == 0) {
            return 0;
        } else if (1 == index) {
            return 1;
        }
        return -1;
    }
}
