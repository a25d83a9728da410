// Stand-in for the GroMore mediation SDK (com.bytedance.msdk.api), which no registry serves: loads answer "no fill".
package com.bytedance.msdk.api.nativeAd;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.msdk.api.TTDislikeCallback;

import java.util.List;

public interface TTNativeAd {
    View getExpressView();

    void render();

    boolean hasDislike();

    void setDislikeCallback(Activity activity, TTDislikeCallback callback);

    void setTTNativeAdListener(TTNativeAdListener listener);

    void setTTVideoListener(TTVideoListener listener);

    void registerView(ViewGroup container, List<View> clickViews, List<View> creativeViews, TTViewBinder viewBinder);

    int getAdImageMode();

    String getTitle();

    String getDescription();

    String getSource();

    String getIconUrl();

    String getImageUrl();

    List<String> getImageList();

    String getActionText();

    int getInteractionType();
}
