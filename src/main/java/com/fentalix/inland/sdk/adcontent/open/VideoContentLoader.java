/*
 * Loads a Kwad content page for a scene id and hands its fragment to a KsVideoContentListener. The
 * page comes back from the load call directly. After the page and video listeners are attached,
 * its fragment is either delivered through onLoaded or reported as "no fill". After that, the page
 * passes three events to the listener as the item's position: entering a page, a video starting
 * and a video finishing. It receives the other page and video events and does nothing with them.
 * release does nothing, and loadVideoContent is an alias.
 */
package com.fentalix.inland.sdk.adcontent.open;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsContentPage;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;

public class VideoContentLoader {

    public void loadContentPage(final Activity activity, String sceneId, final IAdContentListener.KsVideoContentListener contentListener) {
        KsLoadManager mLoadManager = KsAdSDK.getLoadManager();
        // A null load manager is reported as Integer.MIN_VALUE. The message says the Kwad loader
        // was not obtained, possibly because the SDK is not initialised.
        if (mLoadManager == null) {
            if (contentListener != null) {
                contentListener.onError(Integer.MIN_VALUE, "未获得快手加载器，可能未初始化");
            }
            return ;
        }
        // The id is trimmed and then parsed as a decimal long, so " 123 " becomes 123; a null or
        // non-numeric id throws.
        long longSceneId = Long.parseLong(sceneId.trim());
        KsScene kSScene = new KsScene.Builder(longSceneId).build();
        KsContentPage page = mLoadManager.loadContentPage(kSScene);
        // The listeners are attached before the fragment is handed out, so they are in place when
        // the caller shows it.
        page.setPageListener(new KsContentPage.PageListener() {
            @Override
            public void onPageEnter(KsContentPage.ContentItem contentItem) {
                if (contentListener != null) {
                    // Only the item's position is forwarded; the listener learns nothing else
                    // about the item.
                    contentListener.onPageChange(contentItem.position);
                }
            }

            @Override
            public void onPageLeave(KsContentPage.ContentItem contentItem) {

            }

            @Override
            public void onPagePause(KsContentPage.ContentItem contentItem) {

            }

            @Override
            public void onPageResume(KsContentPage.ContentItem contentItem) {

            }
        });
        page.setVideoListener(new KsContentPage.VideoListener() {
            @Override
            public void onVideoPlayStart(KsContentPage.ContentItem contentItem) {
                if (contentListener != null) {
                    contentListener.onVideoPlay(contentItem.position);
                }
            }

            @Override
            public void onVideoPlayPaused(KsContentPage.ContentItem contentItem) {

            }

            @Override
            public void onVideoPlayResume(KsContentPage.ContentItem contentItem) {

            }

            @Override
            public void onVideoPlayCompleted(KsContentPage.ContentItem contentItem) {
                if (contentListener != null) {
                    contentListener.onVideoOver(contentItem.position);
                }
            }

            @Override
            public void onVideoPlayError(KsContentPage.ContentItem contentItem, int i, int i1) {

            }
        });
        Fragment contentFragment = page.getFragment();
        // A null fragment is reported as Integer.MIN_VALUE "no fill", and onLoaded is not called.
        if (contentFragment == null) {
            if (contentListener != null) {
                contentListener.onError(Integer.MIN_VALUE, "no fill");
            }
        } else {
            if (contentListener != null) {
                contentListener.onLoaded(contentFragment);
            }
        }
    }

    /**
     * This loader holds no resources after a load, so there is nothing to free.
     */
    public void release() {

    }

    // The names the callers use.
    public void loadVideoContent(Activity activity, String sceneId, IAdContentListener.KsVideoContentListener contentListener) {
        loadContentPage(activity, sceneId, contentListener);
    }
}
