/*
 * This row holder displays one AppInfoItem as an icon, a name and a check mark, and toggles its
 * selection on tap. newInstance inflates the row layout, and the constructor looks up the child
 * views. bind fills those views and installs one click listener on both the check icon and the
 * text. That listener flips the selection, writes it back to the item, swaps the image and
 * notifies the adapter's listener, so the activity can refresh its select-all icon and button.
 */
package com.tortelio.clean.ui.cpu;

import android.content.Context;
import android.support.annotation.Keep;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tortelio.clean.R;
import com.wikiopen.obf.AppInfoItem;
import com.wikiopen.obf.CpuCoolerAdapter;

public class CpuCoolerAppInfoViewHolder extends RecyclerView.ViewHolder {
  public ImageView iconView;
  public TextView appNameView;
  public ImageView selectedIcon;
  public TextView selectedText;
  /**
   * A copy of the item's flag, reloaded on every bind, so a recycled holder starts from the new
   * item's state.
   */
  public boolean selected = false;

  @Keep public static CpuCoolerAppInfoViewHolder newInstance(Context context, ViewGroup parent) {
    View root = LayoutInflater.from(context).inflate(R.layout.holder_app_info_cpu, parent, false);
    return new CpuCoolerAppInfoViewHolder(context, root);
  }

  public CpuCoolerAppInfoViewHolder(Context context, View itemView) {
    super(itemView);
    iconView = itemView.findViewById(R.id.iv_icon);
    selectedIcon = itemView.findViewById(R.id.iv_selected);
    selectedText = itemView.findViewById(R.id.tv_selected);
    appNameView = itemView.findViewById(R.id.tv_app_name);
  }

  public void bind(Context context,final AppInfoItem item, final CpuCoolerAdapter.OnSelectionChangedListener listener) {
    // A null item leaves the row's previous views and listeners as they were.
    if (item == null) {
      return;
    }
    iconView.setImageDrawable(item.getIcon());
    appNameView.setText(item.getAppName());
    // The text is cleared so a recycled row shows no leftover text.
    selectedText.setText("");
    selected = item.isSelected();
    if (selected) {
      selectedIcon.setImageResource(R.drawable.check);
    } else {
      selectedIcon.setImageResource(R.drawable.uncheck);
    }

    // A fresh listener is created on each bind and replaces the old one, so taps always act on the
    // item bound last.
    View.OnClickListener onClickListener = new View.OnClickListener() {
      @Override public void onClick(View view) {
        selected = !selected;
        item.setSelected(selected);
        if (selected) {
          selectedIcon.setImageResource(R.drawable.check);
        } else {
          selectedIcon.setImageResource(R.drawable.uncheck);
        }

        // A null listener is allowed; the row then toggles without telling anyone.
        if (null != listener) {
          listener.onSelectionChanged();
        }
      }
    };
    selectedText.setOnClickListener(onClickListener);
    selectedIcon.setOnClickListener(onClickListener);
  }
}
