/*
 * Feed ad view for group-image ads whose only behavior of its own is choosing a layout resource in
 * initLayoutId, which overrides a method of BaseIAdClubFeed. QQ and MTT platform codes get
 * dedicated layouts, and any other code, including values outside the Platform constants, gets the
 * generic group-image layout.
 */
package com.fentalix.inland.sdk.adclub.feed;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Keep;

import com.fentalix.inland.sdk.adclub.R;
import com.fentalix.inland.sdk.adclub.open.IAdClubEnum;

public class IAdClubFeedGroupImg extends BaseIAdClubFeed {

    @Keep
    public static IAdClubFeedGroupImg newInstance(Context context, int platform) {

        return new IAdClubFeedGroupImg(context, platform);
    }

    public IAdClubFeedGroupImg(Context context, int platform) {

        super(context, platform);
    }

    public IAdClubFeedGroupImg(Context context, AttributeSet attrs, int defStyleAttr) {

        super(context, attrs, defStyleAttr);
    }

    @Override
    public int initLayoutId(int platform) {

        // Example: platform 1 (QQ) returns the QQ layout, and 7 (MTT) fails this test but matches
        // the next one.
        if (IAdClubEnum.Platform.QQ == platform) {
            return R.layout.iadclub_feed_qq_group_img;
        } else if (IAdClubEnum.Platform.MTT == platform) {
            return R.layout.iadclub_feed_mtt_group_img;
        } else {

            return R.layout.iadclub_feed_group_img;
        }
    }
}
