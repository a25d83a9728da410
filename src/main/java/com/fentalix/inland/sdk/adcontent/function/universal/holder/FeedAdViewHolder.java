/*
 * Holds a list row that shows an ad feed view in a FrameLayout with a divider below it.
 * newInstance inflates the row and the constructor looks up the container and the divider. bind
 * checks the item's feed type before casting it to AdFeedItem, then moves the item's feed view
 * into the container. The dislike icon is then shown and wired through DislikeHelper with no item
 * data, so a tap opens the helper's own popup.
 */
package com.fentalix.inland.sdk.adcontent.function.universal.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fentalix.inland.sdk.adclub.feed.BaseIAdClubFeed;
import com.fentalix.inland.sdk.adcontent.R;
import com.fentalix.inland.sdk.adcontent.open.AdFeedItem;
import com.fentalix.inland.sdk.adcontent.open.CpuItem;
import com.fentalix.inland.sdk.adcontent.open.DislikeHelper;

public class FeedAdViewHolder extends RecyclerView.ViewHolder {

    public FrameLayout feedContainer;
    public View divider;

    public FeedAdViewHolder(@NonNull View itemView) {
        super(itemView);
        initView(itemView);
    }

    private void initView(View view) {
        feedContainer = view.findViewById(R.id.iad_layout_news_item);
        divider = view.findViewById(R.id.iad_v_line);
    }

    @Keep
    public static FeedAdViewHolder newInstance(Context context, ViewGroup group) {
        View view = LayoutInflater.from(context).inflate(R.layout.iad_content_holder_feed_ad, group, false);
        return new FeedAdViewHolder(view);
    }

    public void bind(Context context, CpuItem item) {
        int feedItemType = item.getFeedType();
        // Items whose type ordinal is not FEED_AD are not touched here, so the row keeps its
        // earlier visibility and content; the check also guards the cast below.
        if (CpuItem.FeedItemType.FEED_AD.ordinal() == feedItemType) {
            itemView.setVisibility(View.VISIBLE);
            bindFeed((AdFeedItem) item);
        }
    }

    private void bindFeed(AdFeedItem item) {
        // The divider stays hidden when the item has no feed view and is shown only once a feed
        // has been attached.
        divider.setVisibility(View.GONE);
        BaseIAdClubFeed feed = item.getFeed();
        if (feed == null) {
            return;
        }
        // A view can have only one parent, and addView throws if the feed still has one, so any
        // earlier container (such as a recycled row) is cleared of all its children first.
        ViewGroup feedParent = (ViewGroup) feed.getParent();
        if (feedParent != null) {
            feedParent.removeAllViews();
        }
        feedContainer.removeAllViews();
        feedContainer.addView(feed);
        divider.setVisibility(View.VISIBLE);
        ImageView dislikeIcon = feed.getIvClubDislike();
        if (dislikeIcon != null) {
            dislikeIcon.setVisibility(View.VISIBLE);
            DislikeHelper.bindDislike(null, itemView, dislikeIcon, null);
        }
    }
}
