/*
 * Feed ad view for vertical-image ads that supplies a single layout resource to BaseIAdClubFeed
 * through initLayoutId.
 */
package com.fentalix.inland.sdk.adclub.feed;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Keep;

import com.fentalix.inland.sdk.adclub.R;

public class IAdClubFeedVerticalImg extends BaseIAdClubFeed {

    @Keep
    public static IAdClubFeedVerticalImg newInstance(Context context, int platform) {

        return new IAdClubFeedVerticalImg(context, platform);
    }

    public IAdClubFeedVerticalImg(Context context, int platform) {

        super(context, platform);
    }

    public IAdClubFeedVerticalImg(Context context, AttributeSet attrs, int defStyleAttr) {

        super(context, attrs, defStyleAttr);
    }

    @Override
    public int initLayoutId(int platform) {

        // Returned for every platform code, since the argument is never read.
        return R.layout.iadclub_feed_vertical_img;
    }
}
