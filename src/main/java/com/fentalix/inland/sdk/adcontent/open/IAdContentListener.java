/*
 * Groups the callback interfaces the public API takes: one for a video widget delivered as a view,
 * one for a paged video content stream, and one for push news results, which arrive with a code, a
 * message and parsed info.
 */
package com.fentalix.inland.sdk.adcontent.open;

import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * 回调类
 */
public class IAdContentListener {

    public interface KsVideoWidgetListener{
        void onError(int code, String msg);
        void onLoaded(View view);
    }

    /**
     * 瀑布流的视频（快手）
     */
    public interface KsVideoContentListener {

        /**
         * @param fragment  视频界面
         */
        void onLoaded(Fragment fragment);

        /**
         * @param position  当前播放到哪一个视频
         */
        void onPageChange(int position);

        void onError(int type,String msg);

        /**
         * @param position 播放到第几个视频了
         */
        void onVideoPlay(int position);

        /**
         * @param position 当前所在位置
         */
        void onVideoOver(int position);

    }

    public interface PushNewsListener {
        void callback(int code,String msg,IAdContentPushNewsInfo info);
    }

}
