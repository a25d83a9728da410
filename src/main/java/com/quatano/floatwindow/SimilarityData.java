/*
 * A picture's comparison data: compute fills it from a file path and isAlike compares two of them.
 */
package com.quatano.floatwindow;

/**
 * What a picture is compared by when similar pictures are grouped.
 */
public interface SimilarityData {
    void compute(String path);

    boolean isAlike(SimilarityData other);
}
