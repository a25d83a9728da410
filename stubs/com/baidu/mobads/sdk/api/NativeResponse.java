// Stand-in for the Baidu ad SDK (com.baidu.mobads.sdk.api), which no registry serves: loads answer "no fill".
package com.baidu.mobads.sdk.api;

import android.view.View;

import java.util.List;

public interface NativeResponse {
    int getStyleType();

    String getTitle();

    String getDesc();

    String getIconUrl();

    String getImageUrl();

    List<String> getMultiPicUrls();

    String getVideoUrl();

    boolean isNeedDownloadApp();

    void registerViewForInteraction(View view, AdInteractionListener listener);

    void handleClick(View view);

    interface AdInteractionListener {
        void onAdClick();

        void onADExposed();

        void onADStatusChanged();

        void onAdUnionClick();
    }
}
