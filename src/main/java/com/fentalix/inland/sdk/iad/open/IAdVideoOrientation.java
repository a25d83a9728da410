/*
 * Defines orientation codes 0 and 1 as int constants, plus a wrapper holding one code.
 */
package com.fentalix.inland.sdk.iad.open;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class IAdVideoOrientation {

    public static final int HORIZONTAL = 0x0;       // 横屏
    public static final int VERTICAL = 0x1;         // 竖屏

    public final int mValue;

    public IAdVideoOrientation(int value){
        mValue = value;
    }

    /**
     * Source-retained, so this annotation leaves nothing in the class files.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface IAdVideoOrientationDefault {}

    public int getValue(){
        return mValue;
    }



}
