// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk), which no registry serves: loads answer "no fill".
package com.bytedance.sdk.openadsdk;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public interface TTFeedAd extends TTNativeAd {
    int getImageMode();

    String getTitle();

    String getDescription();

    String getSource();

    int getInteractionType();

    TTImage getIcon();

    List<TTImage> getImageList();

    String getButtonText();

    View getAdView();

    void setDownloadListener(TTAppDownloadListener listener);

    void registerViewForInteraction(ViewGroup container, List<View> clickViews, List<View> creativeViews,
                                    TTNativeAd.AdInteractionListener listener);
}
