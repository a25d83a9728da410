/*
 * Holds one row of the home screen's feature list. newInstance inflates the row layout, the
 * constructor caches the name text and its divider line, and bind fills them from a FunItem and
 * routes row clicks to the given listener.
 */
package com.tortelio.clean.ui.home;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.support.annotation.Keep;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tortelio.clean.R;
import com.wikiopen.obf.FunItem;
import com.wikiopen.obf.FunItemActions;

public class HomeFunHolder extends RecyclerView.ViewHolder {

  public TextView nameView;
  public View lineView;

  public HomeFunHolder(Context context, @NonNull View itemView) {
    super(itemView);
    nameView = (TextView) itemView.findViewById(R.id.tv_fun);
    lineView = itemView.findViewById(R.id.v_fun_line);
  }

  @Keep
  public static HomeFunHolder newInstance(Context context, ViewGroup parent) {
    View view = LayoutInflater.from(context).inflate(R.layout.holder_home_fun, parent, false);
    return new HomeFunHolder(context, view);
  }

  /**
   * isLast hides the divider so the final row has no line under it; a null item leaves the row as
   * it was, including any listener from an earlier bind.
   */
  public void bind(final Context context, final int position, boolean isLast, final FunItem item, final FunItemActions.ItemClickListener listener) {
    if (item == null) return;

    Resources res = context.getResources();
    Drawable drawable = res.getDrawable(item.getIconRes());
    // setCompoundDrawables draws nothing without bounds, so the icon is sized to its minimum width
    // and height first.
    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());

    nameView.setTag(item);
    nameView.setText(item.getName());
    nameView.setCompoundDrawables(drawable, null, null, null);
    if (isLast) {
      lineView.setVisibility(View.GONE);
    } else {
      lineView.setVisibility(View.VISIBLE);
    }

    itemView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The click reaches the listener only when the bound context is an Activity and a listener
        // was given; otherwise it is ignored.
        if (context instanceof Activity) {
          Activity activity = (Activity)context;
          if (listener != null) {
            listener.onItemClick(activity, position, item);
          }
        }
      }
    });
  }
}
