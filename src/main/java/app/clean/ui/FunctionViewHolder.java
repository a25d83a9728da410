/*
 * Holds one row of a function list. newInstance inflates holder_home_fun, the constructor caches
 * its seven child views, and bind fills them from a FunctionItemBuilder and wires the row's click
 * to a listener. bind sets the icon, name, description, next-text, free badge, unlock state for
 * item 11 and divider on every call, so a recycled holder is fully redrawn unless the builder is
 * null.
 */
package app.clean.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quatano.floatwindow.AdLoader;
import com.quatano.floatwindow.FunctionItemBuilder;
import com.quatano.floatwindow.FunctionItemListeners;
import com.quatano.floatwindow.HighlightUtils;
import com.quatano.floatwindow.ViewClickHelper;
import com.tortelio.clean.R;

public class FunctionViewHolder extends RecyclerView.ViewHolder {

    public ImageView iconView;
    public TextView nextView;
    public TextView nameView;
    public TextView descView;
    public TextView unlockView;
    public View lineView;

    public ImageView freeIcon;

    @Keep
    public static FunctionViewHolder newInstance(Context context, ViewGroup parent) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.holder_home_fun, parent, false);
        return new FunctionViewHolder(context, view);
    }

    public FunctionViewHolder(Context context, @NonNull View itemView) {
        super(itemView);
        iconView = itemView.findViewById(R.id.iv_fun_icon);
        nextView = itemView.findViewById(R.id.tv_fun_next);
        nameView = itemView.findViewById(R.id.tv_fun_name);
        descView = itemView.findViewById(R.id.tv_fun_desc);
        unlockView = itemView.findViewById(R.id.tv_fun_unlock);
        lineView = itemView.findViewById(R.id.v_line);
        freeIcon = itemView.findViewById(R.id.img_free);
    }

    /**
     * A null builder returns at once and leaves whatever the holder showed before. hasLine
     * controls the divider, and posion is the position handed on to the listener.
     */
    public void bind(Context context, int posion
            , final FunctionItemBuilder builder, boolean hasLine
            , final FunctionItemListeners.Listener listener) {
        if (builder == null) {
            return;
        }

        String highlightText = builder.getHighlightText();
        iconView.setImageResource(builder.getIconRes());
        nameView.setText(builder.getName());
        // With highlight text, the description resource is resolved to a string and passed to
        // HighlightUtils with the colour #FF512F; otherwise the resource is set directly.
        if (!TextUtils.isEmpty(highlightText)) {
            SpannableString spannableString = HighlightUtils.highlight(context.getString(builder.getDescRes()), highlightText, Color.parseColor("#FF512F"));
            descView.setText(spannableString);
        } else {
            descView.setText(builder.getDescRes());
        }
        // Zero means no next text; the id check below sets this visibility again.
        if (builder.getNextTextRes() == 0) {
            nextView.setVisibility(View.GONE);
        } else {
            nextView.setVisibility(View.VISIBLE);
            nextView.setText(builder.getNextTextRes());
        }
        freeIcon.setVisibility(builder.isFree() ? View.VISIBLE : View.GONE);
        if (builder.isFree()) {
            freeIcon.setImageResource(builder.getFreeIconRes());
        }

        // item 11 shows the unlock prompt while it is still locked
        if (builder.getId() == 11) {
            // When locked, the next view always shows the unlock string, even if the builder's
            // next-text is 0. When unlocked, the item behaves like any other. unlockView ends up
            // hidden in every branch.
            if (!AdLoader.getInstance(context).getConfig().isUnlocked()) {
                unlockView.setVisibility(View.GONE);
                nextView.setVisibility(View.VISIBLE);
                nextView.setText(R.string.home_fun_red_packet_unlock);
            } else {
                unlockView.setVisibility(View.GONE);
                nextView.setVisibility(builder.getNextTextRes() == 0 ? View.GONE : View.VISIBLE);
                if (builder.getNextTextRes() != 0) {
                    nextView.setText(builder.getNextTextRes());
                }
            }
        } else {
            unlockView.setVisibility(View.GONE);
            nextView.setVisibility(builder.getNextTextRes() == 0 ? View.GONE : View.VISIBLE);
            if (builder.getNextTextRes() != 0) {
                nextView.setText(builder.getNextTextRes());
            }
        }
        if (hasLine) {
            lineView.setVisibility(View.VISIBLE);
        } else {
            lineView.setVisibility(View.GONE);
        }

        // A new listener is set on every bind, so a recycled row reports the position and builder
        // from its latest bind. Clicks are dropped when the context is not an Activity or no
        // listener was given.
        ViewClickHelper.of(itemView).click(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (context instanceof Activity && listener != null) {
                    listener.onItemClick((Activity) context, posion, builder);
                }
            }
        });
    }

}
