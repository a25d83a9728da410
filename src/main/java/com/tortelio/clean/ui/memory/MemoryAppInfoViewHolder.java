/*
 * Shows one app row on the memory screen with its icon, name, formatted size and a check mark, and
 * lets the user toggle that row's selection. bind copies the app's selected flag into the holder;
 * a tap on the size text or the check icon then flips both the holder flag and the MemoryAppInfo,
 * redraws the icon and notifies the selection listener so the screen can recount.
 */
package com.tortelio.clean.ui.memory;

import android.content.Context;
import android.support.annotation.Keep;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tortelio.clean.R;
import com.wikiopen.obf.FileSizeFormatter;
import com.wikiopen.obf.MemoryAdapter;
import com.wikiopen.obf.MemoryAppInfo;

public class MemoryAppInfoViewHolder extends RecyclerView.ViewHolder {

  public ImageView iconView;
  public ImageView selectedIconView;
  public TextView selectedTextView;
  public TextView nameView;

  /**
   * Mirrors the bound info's flag; bind resets it, so a recycled holder starts from the new item's
   * state.
   */
  public boolean selected = false;

  public MemoryAppInfoViewHolder(Context context, View itemView) {
    super(itemView);
    iconView = (ImageView) itemView.findViewById(R.id.iv_icon);
    selectedIconView = (ImageView) itemView.findViewById(R.id.iv_selected);
    selectedTextView = (TextView) itemView.findViewById(R.id.tv_selected);
    nameView = (TextView) itemView.findViewById(R.id.tv_app_name);
  }

  @Keep
  public static MemoryAppInfoViewHolder newInstance(Context context, ViewGroup parent) {
    View view = LayoutInflater.from(context).inflate(R.layout.holder_app_info_memory, parent, false);
    return new MemoryAppInfoViewHolder(context, view);
  }

  public void bind(Context context, final MemoryAppInfo info, final MemoryAdapter.SelectionListener listener) {
    // A null info leaves the previous contents and listeners in place.
    if (info == null) return;

    String size = FileSizeFormatter.formatSize(info.getSize()).toString();
    iconView.setImageDrawable(info.getIcon());
    nameView.setText(info.getName());
    selectedTextView.setText(size);
    selected = info.isSelected();

    if (selected) {
      selectedIconView.setImageResource(R.drawable.check);
    } else {
      selectedIconView.setImageResource(R.drawable.uncheck);
    }

    // One listener serves both the size text and the check icon, so a tap on either toggles; the
    // row's itemView gets no listener here.
    View.OnClickListener clickListener = new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        selected = !selected;
        // Writing back to the info keeps the data item in step with the holder, so a later bind
        // restores the state the user tapped.
        info.setSelected(selected);
        if (selected) {
          selectedIconView.setImageResource(R.drawable.check);
        } else {
          selectedIconView.setImageResource(R.drawable.uncheck);
        }
        if (listener != null) {
          listener.onSelectionChanged();
        }
      }
    };
    selectedTextView.setOnClickListener(clickListener);
    selectedIconView.setOnClickListener(clickListener);
  }
}
