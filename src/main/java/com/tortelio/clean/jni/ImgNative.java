package com.tortelio.clean.jni;

public class ImgNative {
    /**
     * Implemented in native-lib, which the static block loads the first time this class is used.
     */
    public static native String createFingerByaHash(int[] pixel);

    static {System.loadLibrary("native-lib");
    }
}
