/*
 * Holds integer error constants in three runs: 10000 to 10001, 40001 to 40505, and 41000 to 41004.
 * Each name simply repeats its value.
 */
package com.fentalix.inland.sdk.iad.open;

/** Error codes used by the ad SDK. */
public class ErrorCodes {

    /**
     * Nothing in this class maps a value to a message. The -991002 parse error used by AdApi and
     * ConfigApi is not one of these constants.
     */
    public static final int ERROR_10000 = 10000;
    public static final int ERROR_10001 = 10001;

    public static final int ERROR_40001 = 40001;
    public static final int ERROR_40101 = 40101;
    public static final int ERROR_40201 = 40201;
    public static final int ERROR_40202 = 40202;
    public static final int ERROR_40203 = 40203;
    public static final int ERROR_40204 = 40204;
    public static final int ERROR_40301 = 40301;
    public static final int ERROR_40401 = 40401;
    public static final int ERROR_40501 = 40501;
    public static final int ERROR_40502 = 40502;
    public static final int ERROR_40503 = 40503;
    public static final int ERROR_40504 = 40504;
    public static final int ERROR_40505 = 40505;

    /**
     * These five values form one unbroken run, 41000 through 41004.
     */
    public static final int ERROR_41000 = 41000;
    public static final int ERROR_41001 = 41001;
    public static final int ERROR_41002 = 41002;
    public static final int ERROR_41003 = 41003;
    public static final int ERROR_41004 = 41004;

}
