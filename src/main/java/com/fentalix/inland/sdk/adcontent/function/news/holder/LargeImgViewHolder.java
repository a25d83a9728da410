/*
 * Fills a news feed row that shows one large image from an IBasicCPUData entry, and wires up its
 * click behaviour. newInstance inflates the large-image layout, and the constructor caches the
 * title, image, bottom texts and dislike icon. bind and bindWithListener both hand off to the
 * private bindNews for BD_NEWS items only. bindNews writes the text fields, loads the first
 * full-size image, reports an impression and sets the click handler. Every text view's visibility
 * is set explicitly so a recycled row never shows stale content.
 */
package com.fentalix.inland.sdk.adcontent.function.news.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

import java.util.List;

public class LargeImgViewHolder extends RecyclerView.ViewHolder {

    public TextView titleView;
    public LinearLayout imageGroup;
    /**
     * Loaded from the first entry of getImageUrls, not from the small-image list.
     */
    public ImageView image;

    public TextView authorView;
    public TextView timeView;
    public ImageView dislikeView;

    public LargeImgViewHolder(@NonNull View itemView) {
        super(itemView);
        titleView = (TextView) itemView.findViewById(R.id.iad_tv_title);
        imageGroup = (LinearLayout) itemView.findViewById(R.id.iad_layout_image_group);
        image = (ImageView) itemView.findViewById(R.id.iad_iv_img);
        authorView = (TextView) itemView.findViewById(R.id.iad_tv_bottom_first);
        timeView = (TextView) itemView.findViewById(R.id.iad_tv_bottom_second);
        dislikeView = (ImageView) itemView.findViewById(R.id.iad_iv_dislike);
    }

    /**
     * attachToRoot is false, so the parent's layout params are used but the RecyclerView attaches
     * the row itself.
     */
    @Keep
    public static LargeImgViewHolder newInstance(Context context, ViewGroup parent) {
        View itemView =
                LayoutInflater.from(context).inflate(R.layout.iad_content_holder_news_large_img, parent, false);
        return new LargeImgViewHolder(itemView);
    }

    /**
     * Binds with a null position and a null listener, so non-ad clicks never request more content.
     * Items whose feed type is not BD_NEWS are skipped, and that check is what makes the
     * BaiduCpuItem cast valid.
     */
    public void bind(final Context context, CpuItem item) {
        final int type = item.getFeedType();
        if (CpuItem.FeedItemType.BD_NEWS.ordinal() == type) {
            bindNews(null, context, (BaiduCpuItem) item, null);
        }
    }

    /**
     * position is an int here and is autoboxed to Integer for bindNews, so this path always gives
     * DislikeHelper a non-null position.
     */
    public void bindWithListener(final int position, final Context context, CpuItem item, final ContentAdapter.LoadMoreListener loadMoreListener) {
        final int type = item.getFeedType();
        if (CpuItem.FeedItemType.BD_NEWS.ordinal() == type) {
            bindNews(position, context, (BaiduCpuItem) item, loadMoreListener);
        }
    }

    private void bindNews(final Integer position, final Context context, final BaiduCpuItem item, final ContentAdapter.LoadMoreListener loadMoreListener) {
        final IBasicCPUData data = item.getCpuData();
        // Returning early leaves the views and the click handler exactly as the previous bind left
        // them.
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
        // The comparison is case-insensitive and tolerates null. Ad rows get a brand label and the
        // dislike icon, while all other rows hide the icon.
        if ("ad".equalsIgnoreCase(type)) {
            String brand = data.getBrandName();
            // A null or empty brand name falls back to a fixed label, so the first bottom text is
            // always shown in ad rows.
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
            // Both "news" and "image" show a relative update time, while "video" shows a formatted
            // play count instead. An unrecognised type leaves author and time empty, and both
            // views are then hidden.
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

        // Only null hides the group. A non-null but empty list throws at get(0), and any entries
        // after the first are ignored.
        List<String> imageUrls = data.getImageUrls();
        if (imageUrls == null) {
            imageGroup.setVisibility(View.GONE);
        } else {
            imageGroup.setVisibility(View.VISIBLE);
            String img = imageUrls.get(0);
            ImageLoader.with(context).load(img).into(image);
        }

        // Called on every bind that gets past the null check, including rebinds after scrolling.
        data.onImpression(itemView);
        // Each bind replaces the earlier handler, so a click always uses this bind's data, type
        // and listener.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventTracker.getInstance().reportClick(context, item.getContentId(), 13, type);
                data.handleClick(view);
                // Load-more fires only for non-ad rows, and only after the click has been reported
                // and handled.
                if (!"ad".equalsIgnoreCase(type) && loadMoreListener != null) {
                    loadMoreListener.onLoadMore();
                }
            }
        });
    }
}
