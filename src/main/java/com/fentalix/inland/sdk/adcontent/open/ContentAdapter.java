/*
 * Feeds a RecyclerView from a list of CpuItem entries, plus an optional trailing footer row, and
 * picks a view holder for each entry from the ItemType it reports. The view type integer is the
 * enum ordinal, so getItemViewType, onCreateViewHolder and each item's getItemType must agree on
 * ItemType's order. showFooter and hideFooter change the footer state and redraw the whole list.
 * The LoadMoreListener given at construction is handed to the news holders on every bind.
 */
package com.fentalix.inland.sdk.adcontent.open;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fentalix.inland.sdk.adcontent.R;
import com.fentalix.inland.sdk.adcontent.function.news.holder.GroupImgViewHolder;
import com.fentalix.inland.sdk.adcontent.function.news.holder.LargeImgViewHolder;
import com.fentalix.inland.sdk.adcontent.function.news.holder.LargeVideoViewHolder;
import com.fentalix.inland.sdk.adcontent.function.news.holder.SmallImgViewHolder;
import com.fentalix.inland.sdk.adcontent.function.universal.holder.EmptyHolder;
import com.fentalix.inland.sdk.adcontent.function.universal.holder.FeedAdViewHolder;
import com.fentalix.inland.sdk.adcontent.function.universal.holder.FooterMoreViewHolder;

import java.util.List;

public class ContentAdapter extends RecyclerView.Adapter {

    public Context context;
    /**
     * The caller's list is kept by reference, so anyone who changes it must call a notify method
     * on this adapter, or the view keeps the old count.
     */
    public List<CpuItem> items;
    public LoadMoreListener listener;
    public String footerText;
    /**
     * footerVisible adds one row to the count; footerEnabled and footerText only change how that
     * row is drawn.
     */
    public boolean footerVisible = false;
    public boolean footerEnabled = true;

    /**
     * Starts with the load-more text from resources and no listener, so the news holders bound by
     * this adapter receive a null listener.
     */
    public ContentAdapter(@NonNull Context context, List<CpuItem> items) {
        this.context = context;
        this.items = items;
        this.footerText = context.getString(R.string.iad_content_load_more);
    }

    public ContentAdapter(@NonNull Context context, List<CpuItem> items, LoadMoreListener listener) {
        this.context = context;
        this.items = items;
        this.footerText = context.getString(R.string.iad_content_load_more);
        this.listener = listener;
    }

    /**
     * Shows the footer and sets its text and enabled state in one step; notifyDataSetChanged
     * rebinds every row, not just the footer.
     */
    public void showFooter(boolean footerEnabled, String text) {
        footerVisible = true;
        this.footerEnabled = footerEnabled;
        footerText = text;
        notifyDataSetChanged();
    }

    public void hideFooter() {
        footerVisible = false;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // With 10 items and the footer shown, the count is 11 and position 10 is the footer.
        return items.size() + (footerVisible ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // the footer, when shown, always takes the last position
        if(footerVisible && position == getItemCount() - 1) {
            return ItemType.FOOTER.ordinal();
        }
        if(items.isEmpty()) {
            return ItemType.EMPTY.ordinal();
        }
        // Otherwise the item's own type decides, and it must be an ItemType ordinal, since
        // onCreateViewHolder compares against those.
        return items.get(position).getItemType();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        if(viewHolder instanceof LargeImgViewHolder) {
            CpuItem cpuItem = items.get(i);
            // The item is told its adapter position at bind time, so the stored value is the one
            // from its most recent bind.
            cpuItem.setPosition(i);
            ((LargeImgViewHolder) viewHolder).bindWithListener(i, context, cpuItem, listener);
        } else if(viewHolder instanceof SmallImgViewHolder) {
            CpuItem cpuItem = items.get(i);
            cpuItem.setPosition(i);
            ((SmallImgViewHolder)viewHolder).bindWithListener(i, context, cpuItem, listener);
        } else if(viewHolder instanceof GroupImgViewHolder) {
            CpuItem cpuItem = items.get(i);
            cpuItem.setPosition(i);
            ((GroupImgViewHolder)viewHolder).bindWithListener(i, context, cpuItem, listener);
        }else if(viewHolder instanceof LargeVideoViewHolder) {
            CpuItem cpuItem = items.get(i);
            cpuItem.setPosition(i);
            ((LargeVideoViewHolder)viewHolder).bindWithListener(i, context, cpuItem, listener);
        } else if(viewHolder instanceof FeedAdViewHolder) {
            // Ad rows get the item and the context but no load-more listener, unlike the four news
            // holders above.
            CpuItem cpuItem = items.get(i);
            cpuItem.setPosition(i);
            ((FeedAdViewHolder)viewHolder).bind(context, cpuItem);
        } else if(viewHolder instanceof FooterMoreViewHolder){
            ((FooterMoreViewHolder)viewHolder).bind(context, footerEnabled, footerText);
        } else {
            ((EmptyHolder)viewHolder).bind(context);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Maps a view type back to a holder factory. Any value outside the listed ordinals, EMPTY
        // included, falls through to EmptyHolder, which is what the final else in onBindViewHolder
        // casts to.
        return ItemType.LARGE_IMG.ordinal() == i ? LargeImgViewHolder.newInstance(context, viewGroup):
                ItemType.SMALL_IMG.ordinal() == i ? SmallImgViewHolder.newInstance(context, viewGroup):
                        ItemType.GROUP_IMG.ordinal() == i ? GroupImgViewHolder.newInstance(context, viewGroup):
                                ItemType.LARGE_VIDEO.ordinal() == i ? LargeVideoViewHolder.newInstance(context, viewGroup):
                                        ItemType.FEED_AD.ordinal() == i ? FeedAdViewHolder.newInstance(context, viewGroup):
                                                ItemType.FOOTER.ordinal() == i ? FooterMoreViewHolder.newInstance(context, viewGroup)
                                                        :EmptyHolder.newInstance(context, viewGroup);
    }

    public interface LoadMoreListener {
        void onLoadMore();
    }

    /**
     * Ordinals are the view type ids, so inserting or reordering constants shifts every id, and
     * CpuItem.getItemType values must shift with them.
     */
    public enum ItemType {

        EMPTY,
        LARGE_IMG,
        SMALL_IMG,
        GROUP_IMG,
        LARGE_VIDEO,
        FEED_AD,
        FOOTER;
    }
}
