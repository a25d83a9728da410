/*
 * Groups the callback interfaces that HopeSDKClub methods accept. The outer class has no state,
 * only a public no-argument constructor.
 */
package com.fentalix.sdk.middle.open;

import android.content.Context;

public class HopeSDKClubListener {
    public HopeSDKClubListener() {

    }

    public interface WallpaperResultListener {
        void onResult(boolean isSetWallpaper);
    }

    /**
     * 关闭新闻详情页面的回调接口
     */
    public interface OnCloseNewsDetailPageListener {
        void onClosed(Context context);
    }

    public interface DialogListener {
        void onConfirm();

        void onCancel();
    }
}
