/*
 * Lists every type code from 2 to 28, 27 in all, in ascending order, for one full scan pass.
 */
package com.quatano.floatwindow;

/**
 * The scan types ScanHub runs in one pass: 2 system cache, 3-11 WeChat folders, 12 similar
 * pictures, 13-20 QQ folders, 21-23 storage walks, 24 ad caches, 25 video, 26 audio, 27 big
 * files, 28 camera pictures.
 */
public interface ScanTypes {
    int[] ALL_TYPES = {2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24, 25, 26, 27, 28};
}
