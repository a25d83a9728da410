/*
 * Fallback feed ad view whose only behavior of its own is picking a layout in initLayoutId, an
 * override of BaseIAdClubFeed. QQ and MTT codes get dedicated layouts, and every other code gets
 * the generic fallback layout.
 */
package com.fentalix.inland.sdk.adclub.feed;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Keep;

import com.fentalix.inland.sdk.adclub.R;
import com.fentalix.inland.sdk.adclub.open.IAdClubEnum;

public class IAdClubFeedUnknown extends BaseIAdClubFeed {

    @Keep
    public static IAdClubFeedUnknown newInstance(Context context, int platform) {

        return new IAdClubFeedUnknown(context, platform);
    }

    public IAdClubFeedUnknown(Context context, int platform) {

        super(context, platform);
    }

    public IAdClubFeedUnknown(Context context, AttributeSet attrs, int defStyleAttr) {

        super(context, attrs, defStyleAttr);
    }

    @Override
    public int initLayoutId(int platform) {

        // Example: TT (0), DU (2) or any unlisted code skips both tests and returns the generic
        // layout.
        if (IAdClubEnum.Platform.QQ == platform) {
            return R.layout.iadclub_feed_qq_unknown;
        } else if (IAdClubEnum.Platform.MTT == platform) {
            return R.layout.iadclub_feed_mtt_unknown;
        } else {

            return R.layout.iadclub_feed_unknown;
        }
    }
}
