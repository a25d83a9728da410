/*
 * Fills a news feed row that shows up to three thumbnails from an IBasicCPUData entry, and wires
 * up its click behaviour. newInstance inflates the row, and the constructor caches its child
 * views. The adapter then calls bind or bindWithListener, and both hand off to the private
 * bindNews only when the item's feed type is BD_NEWS. bindNews sets the title, then either the ad
 * brand and label or the author and time line, then the three images, and finally reports an
 * impression and installs a click handler. Visibility is set on every path because a recycled
 * holder still carries the previous row's state.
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

public class GroupImgViewHolder extends RecyclerView.ViewHolder {

    public TextView titleView;
    public LinearLayout imageGroup;

    /**
     * These three views are filled in order from the first three entries of getSmallImageUrls.
     */
    public ImageView firstImage;
    public ImageView secondImage;
    public ImageView thirdImage;

    /**
     * In ad rows these two views show the brand name and a fixed label. In other rows they show
     * the author and either a relative time or a play count.
     */
    public TextView authorView;
    public TextView timeView;
    public ImageView dislikeView;

    public GroupImgViewHolder(@NonNull View itemView) {
        super(itemView);
        titleView = (TextView) itemView.findViewById(R.id.iad_tv_title);
        imageGroup = (LinearLayout) itemView.findViewById(R.id.iad_layout_image_group);
        firstImage = (ImageView) itemView.findViewById(R.id.iad_iv_img);
        secondImage = (ImageView) itemView.findViewById(R.id.iad_iv_img2);
        thirdImage = (ImageView) itemView.findViewById(R.id.iad_iv_img3);
        authorView = (TextView) itemView.findViewById(R.id.iad_tv_bottom_first);
        timeView = (TextView) itemView.findViewById(R.id.iad_tv_bottom_second);
        dislikeView = (ImageView) itemView.findViewById(R.id.iad_iv_dislike);
    }

    /**
     * attachToRoot is false, so the parent's layout params are applied but the RecyclerView, not
     * the inflater, attaches the row.
     */
    @Keep
    public static GroupImgViewHolder newInstance(Context context, ViewGroup parent) {
        View itemView =
                LayoutInflater.from(context).inflate(R.layout.iad_content_holder_news_group_img, parent, false);
        return new GroupImgViewHolder(itemView);
    }

    /**
     * Binds with no position and no load-more listener, so clicking a non-ad row never calls
     * onLoadMore. Any feed type other than BD_NEWS binds nothing, and the cast to BaiduCpuItem
     * depends on that check.
     */
    public void bind(final Context context, CpuItem item) {
        final int type = item.getFeedType();
        if (CpuItem.FeedItemType.BD_NEWS.ordinal() == type) {
            bindNews(null, context, (BaiduCpuItem) item, null);
        }
    }

    /**
     * Same as bind, but it forwards position to the dislike setup and passes the listener on to
     * the click handler.
     */
    public void bindWithListener(final Integer position, final Context context, CpuItem item, final ContentAdapter.LoadMoreListener loadMoreListener) {
        final int type = item.getFeedType();
        if (CpuItem.FeedItemType.BD_NEWS.ordinal() == type) {
            bindNews(position, context, (BaiduCpuItem) item, loadMoreListener);
        }
    }

    private void bindNews(final Integer position, final Context context, final BaiduCpuItem item, final ContentAdapter.LoadMoreListener loadMoreListener) {
        final IBasicCPUData data = item.getCpuData();
        // A null data returns before any view is touched, so this bind sets no impression and no
        // click handler.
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
        // Calling equalsIgnoreCase on the literal tolerates a null type, which falls through to
        // the non-ad branch.
        if ("ad".equalsIgnoreCase(type)) {
            String brand = data.getBrandName();
            if (TextUtils.isEmpty(brand)) {
                // A fixed fallback label, so the first bottom text is never empty in an ad row.
                brand = "精选推荐";
            }
            authorView.setVisibility(View.VISIBLE);
            authorView.setText(brand);
            timeView.setVisibility(View.VISIBLE);
            timeView.setText("广告");
            // In ad rows the dislike icon's visibility is left to DislikeHelper, while the non-ad
            // branch hides it explicitly.
            DislikeHelper.bindDislike(data, itemView, dislikeView, position);
        } else {
            dislikeView.setVisibility(View.GONE);
            String author = "";
            String time = "";
            // Matching ignores case, so a type of "VIDEO" takes the video branch and shows the
            // formatted play count instead of an update time. A null type or any other unknown
            // value keeps both strings empty, so both views end up GONE.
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
        // Only null hides the group. A non-null list must hold at least three URLs, because
        // get(0), get(1) and get(2) throw IndexOutOfBoundsException on a shorter list.
        if (imageUrls == null) {
            imageGroup.setVisibility(View.GONE);
        } else {
            imageGroup.setVisibility(View.VISIBLE);
            String img = imageUrls.get(0);
            String img2 = imageUrls.get(1);
            String img3 = imageUrls.get(2);
            ImageLoader.with(context).load(img).into(firstImage);
            ImageLoader.with(context).load(img2).into(secondImage);
            ImageLoader.with(context).load(img3).into(thirdImage);
        }

        // This runs on every bind that passes the null check, including rebinds of a recycled
        // holder.
        data.onImpression(itemView);
        // setOnClickListener replaces the previous handler, so the captured item, type and
        // listener always come from the latest bind.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventTracker.getInstance().reportClick(context, item.getContentId(), 13, type);
                data.handleClick(view);
                // A non-ad click with a listener reports the click, lets the data object handle
                // it, and then asks for more content, in that order. Ad rows never trigger
                // load-more.
                if (!"ad".equalsIgnoreCase(type) && loadMoreListener != null) {
                    loadMoreListener.onLoadMore();
                }
            }
        });
    }
}
