/*
 * Gives random whole numbers in an inclusive range.
 */
package com.quatano.floatwindow;

import java.util.Random;

/**
 * Random numbers in an inclusive range.
 */
public class RandomUtil {

    private static final Random RANDOM = new Random();

    public static int randomInt(int min, int max) {
        // Adds one so max is included. Example: 1 and 3 give nextInt(3), which is 0 to 2, so the
        // result is 1 to 3.
        return min + RANDOM.nextInt(max - min + 1);
    }

    public static int nextInt(int min, int max) {
        return randomInt(min, max);
    }

    /** A long in [min, max]. */
    public static long randomLong(long min, long max) {
        // Scales a double in [0, 1) over the span plus one, then truncates toward min.
        return min + (long) (RANDOM.nextDouble() * (max - min + 1));
    }
}
