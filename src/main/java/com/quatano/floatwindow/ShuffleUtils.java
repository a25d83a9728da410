package com.quatano.floatwindow;

import java.util.Random;

/**
 * Generate an array of random indices to mimic shuffling without physically
 * shuffling data.
 */
public class ShuffleUtils {
    /**
     * Create an array of indexes ranged from 0 to count - 1, shuffled randomly.
     *
     * @param count size of shuffled index array.
     * @return shuffled indices in the array.
     */
    public static int[] shuffledIndices(int count) {
        // A count of 0 gives an empty array. A negative count throws NegativeArraySizeException.
        int[] indices = new int[count];
        for (int i = 0; i < count; i++) {
            indices[i] = i;
        }

        // Swap each position with a randomly chosen one
        Random random = new Random();
        // Only swaps are used, so the result is always a permutation of 0..count-1. For example,
        // count 3 gives some order of {0, 1, 2}.
        for (int i = 0; i < count; i++) {
            int randomPosition = random.nextInt(count);
            int temp = indices[i];
            indices[i] = indices[randomPosition];
            indices[randomPosition] = temp;
        }
        return indices;
    }

    /**
     * Find the first occurrence of {@code itemIndex} in {@code indices}.
     *
     * @param indices   built from {@link #shuffledIndices(int)}.
     * @param itemIndex raw index.
     * @return first occurrence of specified {@code itemIndex} in shuffled
     * {@code indices}.
     */
    public static int indexOf(int[] indices, int itemIndex) {
        for (int i = 0; i < indices.length; i++) {
            if (indices[i] == itemIndex) {
                return i;
            }
        }
        // Returns -1 when itemIndex does not occur, for example when it is outside 0..count-1.
        return -1;
    }
}
