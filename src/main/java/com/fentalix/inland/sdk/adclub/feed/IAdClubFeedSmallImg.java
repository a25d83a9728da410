/*
 * Feed ad view for small-image ads that supplies one fixed layout resource to BaseIAdClubFeed
 * through initLayoutId.
 */
package com.fentalix.inland.sdk.adclub.feed;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Keep;

import com.fentalix.inland.sdk.adclub.R;

public class IAdClubFeedSmallImg extends BaseIAdClubFeed {

    @Keep
    public static IAdClubFeedSmallImg newInstance(Context context, int platform) {

        return new IAdClubFeedSmallImg(context, platform);
    }

    public IAdClubFeedSmallImg(Context context, int platform) {

        super(context, platform);
    }

    public IAdClubFeedSmallImg(Context context, AttributeSet attrs, int defStyleAttr) {

        super(context, attrs, defStyleAttr);
    }

    @Override
    public int initLayoutId(int platform) {

        // The platform argument is ignored, so unlike the group, large and unknown variants there
        // is no QQ or MTT specific layout.
        return R.layout.iadclub_feed_small_img;
    }
}
