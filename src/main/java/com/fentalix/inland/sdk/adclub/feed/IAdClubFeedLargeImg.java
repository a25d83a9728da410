/*
 * Feed ad view for large-image ads whose only behavior of its own is the layout resource returned
 * from initLayoutId, an override of BaseIAdClubFeed. The platform code picks between a QQ layout,
 * an MTT layout and a generic large-image layout for every other value.
 */
package com.fentalix.inland.sdk.adclub.feed;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Keep;

import com.fentalix.inland.sdk.adclub.R;
import com.fentalix.inland.sdk.adclub.open.IAdClubEnum;

public class IAdClubFeedLargeImg extends BaseIAdClubFeed {

    @Keep
    public static IAdClubFeedLargeImg newInstance(Context context, int platform) {

        return new IAdClubFeedLargeImg(context, platform);
    }

    public IAdClubFeedLargeImg(Context context, int platform) {

        super(context, platform);
    }

    public IAdClubFeedLargeImg(Context context, AttributeSet attrs, int defStyleAttr) {

        super(context, attrs, defStyleAttr);
    }

    @Override
    public int initLayoutId(int platform) {

        // Example: platform 1 (QQ) returns the QQ layout, 7 (MTT) returns the MTT layout, and 0
        // (TT) or an out-of-range value such as 42 reaches the default branch.
        if (IAdClubEnum.Platform.QQ == platform) {
            return R.layout.iadclub_feed_qq_large_img;
        } else if (IAdClubEnum.Platform.MTT == platform) {
            return R.layout.iadclub_feed_mtt_large_img;
        } else {

            return R.layout.iadclub_feed_large_img;
        }
    }
}
