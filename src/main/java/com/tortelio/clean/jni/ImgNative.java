package com.tortelio.clean.jni;

public class ImgNative {
    /**
     * The 64-bit average hash of 64 ARGB pixels (an 8x8 picture): a '1' for each pixel whose gray
     * value is at least the average, else '0', so string distance is bit distance.
     */
    public static String createFingerByaHash(int[] pixel) {
        int[] gray = new int[pixel.length];
        long sum = 0;
        for (int i = 0; i < pixel.length; i++) {
            int p = pixel[i];
            gray[i] = (int) (((p >> 16) & 255) * 0.3 + ((p >> 8) & 255) * 0.59 + (p & 255) * 0.11);
            sum += gray[i];
        }
        int average = pixel.length == 0 ? 0 : (int) (sum / pixel.length);
        StringBuilder hash = new StringBuilder(pixel.length);
        for (int g : gray) {
            hash.append(g >= average ? '1' : '0');
        }
        return hash.toString();
    }
}
