/*
 * Fills a news feed row that shows a single video thumbnail from an IBasicCPUData entry, and wires
 * up its click behaviour. newInstance inflates the video layout, and the constructor caches the
 * title, the thumbnail container and image, the bottom texts and the dislike icon. bind and
 * bindWithListener hand off to the private bindNews only for BD_NEWS items. bindNews sets the
 * texts, loads the thumbnail from getThumbUrl, reports an impression and installs the click
 * handler. Every branch sets visibility explicitly so that a recycled holder never keeps an
 * earlier row's state.
 */
package com.fentalix.inland.sdk.adcontent.function.news.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.quatano.floatwindow.ImageLoader;
import com.fentalix.inland.sdk.adcontent.R;
import com.fentalix.inland.sdk.adcontent.open.BaiduCpuItem;
import com.fentalix.inland.sdk.adcontent.open.ContentAdapter;
import com.fentalix.inland.sdk.adcontent.open.CpuItem;
import com.fentalix.inland.sdk.adcontent.open.DislikeHelper;
import com.fentalix.inland.sdk.adcontent.open.EventTracker;
import com.fentalix.inland.sdk.adcontent.open.TextFormatter;

public class LargeVideoViewHolder extends RecyclerView.ViewHolder {

    public TextView titleView;
    /**
     * This uses the same view id as the image group in the other rows, but is cast to
     * RelativeLayout here, so the video layout must declare that type under this id.
     */
    public RelativeLayout thumbLayout;
    public ImageView thumbImage;

    public TextView authorView;
    public TextView timeView;
    public ImageView dislikeView;

    public LargeVideoViewHolder(@NonNull View itemView) {
        super(itemView);
        titleView = (TextView) itemView.findViewById(R.id.iad_tv_title);
        thumbLayout = (RelativeLayout) itemView.findViewById(R.id.iad_layout_image_group);
        thumbImage = (ImageView) itemView.findViewById(R.id.iad_iv_img);
        authorView = (TextView) itemView.findViewById(R.id.iad_tv_bottom_first);
        timeView = (TextView) itemView.findViewById(R.id.iad_tv_bottom_second);
        dislikeView = (ImageView) itemView.findViewById(R.id.iad_iv_dislike);
    }

    /**
     * Inflates without attaching, so the RecyclerView can attach the row itself while the parent's
     * layout params still apply.
     */
    @Keep
    public static LargeVideoViewHolder newInstance(Context context, ViewGroup parent) {
        View itemView =
                LayoutInflater.from(context).inflate(R.layout.iad_content_holder_news_large_video, parent, false);
        return new LargeVideoViewHolder(itemView);
    }

    /**
     * Binds without a load-more listener, so clicks only report and handle the item. Feed types
     * other than BD_NEWS bind nothing, and that check guards the BaiduCpuItem cast.
     */
    public void bind(final Context context, CpuItem item) {
        final int type = item.getFeedType();
        if (CpuItem.FeedItemType.BD_NEWS.ordinal() == type) {
            bindNews(null, context, (BaiduCpuItem) item, null);
        }
    }

    /**
     * Forwards the load-more listener, so a click on a non-ad row can request more content.
     */
    public void bindWithListener(final Integer position, final Context context, CpuItem item, final ContentAdapter.LoadMoreListener loadMoreListener) {
        final int type = item.getFeedType();
        if (CpuItem.FeedItemType.BD_NEWS.ordinal() == type) {
            bindNews(null, context, (BaiduCpuItem) item, loadMoreListener);
        }
    }

    private void bindNews(final Integer position, final Context context, final BaiduCpuItem item, final ContentAdapter.LoadMoreListener loadMoreListener) {
        final IBasicCPUData data = item.getCpuData();
        // With null data nothing is bound, no impression is sent and the old click handler stays
        // in place.
        if (data == null) {
            return;
        }
        String title = data.getTitle();
        if (!TextUtils.isEmpty(title)) {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(title);
        } else {
            titleView.setVisibility(View.GONE);
        }

        final String type = data.getType();
        // An ad row shows its brand name, or a fixed fallback label, together with a fixed label
        // and the dislike icon. Non-ad rows hide the dislike icon.
        if ("ad".equalsIgnoreCase(type)) {
            String brand = data.getBrandName();
            if (TextUtils.isEmpty(brand)) {
                brand = "精选推荐";
            }
            authorView.setVisibility(View.VISIBLE);
            authorView.setText(brand);
            timeView.setVisibility(View.VISIBLE);
            timeView.setText("广告");
            DislikeHelper.bindDislike(data, itemView, dislikeView, position);
        } else {
            dislikeView.setVisibility(View.GONE);
            String author = "";
            String time = "";
            // Case-insensitive matching: "news" and "image" show the relative update time, and
            // "video" shows the formatted play count. Any other type, or null, leaves both strings
            // empty, so both views are hidden.
            if ("news".equalsIgnoreCase(type)) {
                author = data.getAuthor();
                time = TextFormatter.toRelativeTime(data.getUpdateTime());
            } else if ("image".equalsIgnoreCase(type)) {
                author = data.getAuthor();
                time = TextFormatter.toRelativeTime(data.getUpdateTime());
            } else if ("video".equalsIgnoreCase(type)) {
                author = data.getAuthor();
                time = TextFormatter.formatPlayCount(data.getPlayCounts());
            }
            if (TextUtils.isEmpty(author)) {
                authorView.setVisibility(View.GONE);
            } else {
                authorView.setVisibility(View.VISIBLE);
                authorView.setText(author);
            }
            if (TextUtils.isEmpty(time)) {
                timeView.setVisibility(View.GONE);
            } else {
                timeView.setVisibility(View.VISIBLE);
                timeView.setText(time);
            }
        }

        String thumbUrl = data.getThumbUrl();
        // TextUtils.isEmpty treats null and "" alike, so either one hides the whole thumbnail
        // container.
        if (TextUtils.isEmpty(thumbUrl)) {
            thumbLayout.setVisibility(View.GONE);
        } else {
            thumbLayout.setVisibility(View.VISIBLE);
            ImageLoader.with(context).load(thumbUrl).into(thumbImage);
        }

        // This fires on every bind that passes the null check, including when a recycled holder is
        // bound again.
        data.onImpression(itemView);
        // Replacing the listener on each bind keeps the click tied to the item that is currently
        // shown.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventTracker.getInstance().reportClick(context, item.getContentId(), 13, type);
                data.handleClick(view);
                // In the click handler the click is first reported, then handled by the data
                // object, and only for non-ad rows with a listener is more content requested.
                if (!"ad".equalsIgnoreCase(type) && loadMoreListener != null) {
                    loadMoreListener.onLoadMore();
                }
            }
        });
    }
}
