/*
 * Fills a news feed row that shows one small image from an IBasicCPUData entry, and wires up its
 * click behaviour. newInstance inflates the small-image layout, and the constructor caches the
 * child views the bind step writes to. bind and bindWithListener hand off to the private bindNews
 * only for BD_NEWS items. bindNews sets the title and the bottom texts, loads the first small
 * image, reports an impression and installs the click handler. Each text view is set to either
 * VISIBLE or GONE on every bind because holders are reused.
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

public class SmallImgViewHolder extends RecyclerView.ViewHolder {

    public TextView titleView;
    public LinearLayout imageGroup;
    /**
     * Loaded from the first entry of getSmallImageUrls, and any further entries are ignored.
     */
    public ImageView image;

    public TextView authorView;
    public TextView timeView;
    public ImageView dislikeView;

    public SmallImgViewHolder(@NonNull View itemView) {
        super(itemView);
        titleView = (TextView) itemView.findViewById(R.id.iad_tv_title);
        imageGroup = (LinearLayout) itemView.findViewById(R.id.iad_layout_image_group);
        image = (ImageView) itemView.findViewById(R.id.iad_iv_img);
        authorView = (TextView) itemView.findViewById(R.id.iad_tv_bottom_first);
        timeView = (TextView) itemView.findViewById(R.id.iad_tv_bottom_second);
        dislikeView = (ImageView) itemView.findViewById(R.id.iad_iv_dislike);
    }

    /**
     * attachToRoot is false, so the parent's layout params are applied while the RecyclerView
     * attaches the row.
     */
    @Keep
    public static SmallImgViewHolder newInstance(Context context, ViewGroup parent) {
        View itemView =
                LayoutInflater.from(context).inflate(R.layout.iad_content_holder_news_small_img, parent, false);
        return new SmallImgViewHolder(itemView);
    }

    /**
     * No position and no listener are passed, so clicking a non-ad row never triggers load-more.
     * Feed types other than BD_NEWS are ignored, and that check makes the BaiduCpuItem cast valid.
     */
    public void bind(final Context context, CpuItem item) {
        final int type = item.getFeedType();
        if (CpuItem.FeedItemType.BD_NEWS.ordinal() == type) {
            bindNews(null, context, (BaiduCpuItem) item, null);
        }
    }

    /**
     * Like bind, but it passes position to DislikeHelper and the listener to the click handler.
     */
    public void bindWithListener(final Integer position, final Context context, CpuItem item, final ContentAdapter.LoadMoreListener loadMoreListener) {
        final int type = item.getFeedType();
        if (CpuItem.FeedItemType.BD_NEWS.ordinal() == type) {
            bindNews(position, context, (BaiduCpuItem) item, loadMoreListener);
        }
    }

    private void bindNews(final Integer position, final Context context, final BaiduCpuItem item, final ContentAdapter.LoadMoreListener loadMoreListener) {
        final IBasicCPUData data = item.getCpuData();
        // With null data the method returns before touching any view, so no impression is
        // reported.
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
        // The literal-first equalsIgnoreCase handles a null type without throwing and sends it to
        // the non-ad branch.
        if ("ad".equalsIgnoreCase(type)) {
            String brand = data.getBrandName();
            if (TextUtils.isEmpty(brand)) {
                // A null or empty brand name is replaced by a fixed label, so ad rows always show
                // a brand text.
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
            // For example, a type of "Image" matches case-insensitively and shows the author plus
            // a relative update time, while "video" shows the play count instead. Unknown types
            // leave both strings empty, and both views are hidden.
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

        List<String> imageUrls = data.getSmallImageUrls();
        // Only null hides the image group. A non-null empty list throws IndexOutOfBoundsException
        // at get(0).
        if (imageUrls == null) {
            imageGroup.setVisibility(View.GONE);
        } else {
            imageGroup.setVisibility(View.VISIBLE);
            String img = imageUrls.get(0);
            ImageLoader.with(context).load(img).into(image);
        }

        // This runs each time bindNews gets past the null check, so rebinding the same item calls
        // it again.
        data.onImpression(itemView);
        // The new listener replaces the one from the previous bind, keeping the click bound to the
        // current data.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventTracker.getInstance().reportClick(context, item.getContentId(), 13, type);
                data.handleClick(view);
                // The click is reported first and then handled, and only for non-ad rows with a
                // listener is more content requested afterwards.
                if (!"ad".equalsIgnoreCase(type) && loadMoreListener != null) {
                    loadMoreListener.onLoadMore();
                }
            }
        });
    }
}
