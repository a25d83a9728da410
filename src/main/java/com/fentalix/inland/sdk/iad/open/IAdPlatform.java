/*
 * Defines ad platform ids as int constants, plus a small wrapper that holds one such id in mValue.
 */
package com.fentalix.inland.sdk.iad.open;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Description: 广告平台
 */
public class IAdPlatform {

    /**
     * The ids run consecutively from 0x0b to 0x10, then skip to 0x12 and 0x15; callers compare
     * them as plain ints.
     */
    public static final int TT = 0x0b;
    public static final int QQ = 0x0c;
    public static final int DU = 0x0d;
    public static final int FOX = 0x0e;
    public static final int KS = 0x0f;
    public static final int JY = 0x10;
    public static final int ADSGREAT = 0x12;

    public static final int MTT = 0x15;
    public final int mValue;

    public IAdPlatform(int value){
        mValue=value;
    }

    /**
     * Source retention means the compiler drops this annotation, so it is not visible at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface IAdPlatformDefault {}

    public int getValue(){
        return mValue;
    }

}
