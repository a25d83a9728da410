/*
 * Feed ad view for large-video ads that differs from its siblings only in the layout resource
 * chosen by initLayoutId, an override of BaseIAdClubFeed. QQ and MTT codes map to their own video
 * layouts, and all other codes share the generic one.
 */
package com.fentalix.inland.sdk.adclub.feed;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Keep;

import com.fentalix.inland.sdk.adclub.R;
import com.fentalix.inland.sdk.adclub.open.IAdClubEnum;

public class IAdClubFeedLargeVideo extends BaseIAdClubFeed {

    @Keep
    public static IAdClubFeedLargeVideo newInstance(Context context, int platform) {

        return new IAdClubFeedLargeVideo(context, platform);
    }

    public IAdClubFeedLargeVideo(Context context, int platform) {

        super(context, platform);
    }

    public IAdClubFeedLargeVideo(Context context, AttributeSet attrs, int defStyleAttr) {

        super(context, attrs, defStyleAttr);
    }

    @Override
    public int initLayoutId(int platform) {

        if (IAdClubEnum.Platform.QQ == platform) {
            return R.layout.iadclub_feed_qq_large_video;
        } else if (IAdClubEnum.Platform.MTT == platform) {
            return R.layout.iadclub_feed_mtt_large_video;
        } else {

            return R.layout.iadclub_feed_large_video;
        }
    }
}
