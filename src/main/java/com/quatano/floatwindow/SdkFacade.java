/*
 * Static entry points that forward each call unchanged to the SdkCore singleton, so callers never
 * hold the core instance. setDeprecatedMode makes the same call as setMode.
 */
package com.quatano.floatwindow;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;

public class SdkFacade {


    /**
     * 初始化 SDK
     */
    public static void init(@NonNull Application application) {
        SdkCore.getInstance().init(application);
    }


    public static void setupContext(Context context) {
        SdkCore.getInstance().setupContext(context);
    }

    public static void initWithConfig(@NonNull Application application, @NonNull SdkConfig config) {
        SdkCore.getInstance().initWithConfig(application, config);
    }

    public static void setMode(Context context, int toolbarDisplayMode) {
        SdkCore.getInstance().setMode(context, toolbarDisplayMode);
    }

    public static void setEnabled(Context context, boolean enable) {
        SdkCore.getInstance().setEnabled(context, enable);
    }

    /**
     * 不建议直接使用
     */
    @Deprecated
    public static void setDeprecatedMode(Context context, int mode) {
        SdkCore.getInstance().setMode(context, mode);
    }

    /**
     * Returns whatever string SdkCore gives for this context.
     */
    public static String getId(Context context) {
        return SdkCore.getInstance().getId(context);
    }
}
