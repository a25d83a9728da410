// Stand-in for the Kuaishou ad and content SDK (com.kwad.sdk.api), which no registry serves: loads answer "no fill".
package com.kwad.sdk.api;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public interface KsNativeAd {
    int getMaterialType();

    String getAdDescription();

    String getAdSource();

    String getAppIconUrl();

    int getInteractionType();

    List<KsImage> getImageList();

    String getAppDownloadCountDes();

    View getVideoView(Context context, KsAdVideoPlayConfig config);

    void registerViewForInteraction(ViewGroup container, List<View> clickViews, AdInteractionListener listener);

    interface AdInteractionListener {
        void onAdClicked(View view, KsNativeAd ad);

        void onAdShow(KsNativeAd ad);

        boolean handleDownloadDialog(DialogInterface.OnClickListener listener);
    }
}
