/*
 * Wires a dislike control on a list item. When both the mobads item data and a position are given,
 * a tap goes to the SDK's handleDislikeClick; otherwise a local popup opens below the control.
 * Tapping the popup hides the item and fires the optional callback. A hidden row is shown again
 * only because bindDislikeWithCallback restores its height, since the popup sets it both GONE and
 * to zero height.
 */
package com.fentalix.inland.sdk.adcontent.open;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.Nullable;

import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.quatano.floatwindow.DisplayUtil;
import com.fentalix.inland.sdk.adcontent.R;

public class DislikeHelper {
    public interface DislikeCallback {
        void onDislike();
    }

    public static void bindDislike(@Nullable IBasicCPUData itemData, View root, View dislikeView, @Nullable Integer position) {
        bindDislikeWithCallback(itemData, root, dislikeView, position, null);
    }

    /**
     * itemData和position都不为null时使用百度sdk的dislike api，否则弹出自己的popup
     *
     * @param itemData  item信息
     * @param root        item view
     * @param position    position
     */
    public static void bindDislikeWithCallback(@Nullable IBasicCPUData itemData, View root, View dislikeView, @Nullable Integer position, DislikeCallback callback) {
        // Undoes the collapse made by showDislikePopup: a recycled row that was hidden gets
        // WRAP_CONTENT height back before it is made visible, or it would stay zero-high.
        if (root.getVisibility() == View.GONE) {
            root.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        root.setVisibility(View.VISIBLE);
        dislikeView.setVisibility(View.VISIBLE);
        dislikeView.setOnClickListener(v -> {
            if (itemData != null && position != null) {
                itemData.handleDislikeClick(dislikeView, position);
            } else {
                showDislikePopup(root, dislikeView, callback);
            }
        });
    }

    public static void showDislikePopup(View root, View dislikeView, DislikeCallback callback) {
        LayoutInflater inflater = (LayoutInflater) dislikeView.getContext()
                .getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView = inflater.inflate(R.layout.iad_content_dislike_popup, null);
        // Measuring with unspecified specs (0) gives the content its natural size before the popup
        // is shown.
        contentView.measure(0, 0);
        PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(dislikeView.getContext().getResources().getDrawable(R.drawable.iad_content_dislike_popup_bg));
        // The popup sits 4dp right of and 4dp below the control's bottom-left corner.
        int offset = DisplayUtil.dp2px(dislikeView.getContext(), 4.0F);
        popupWindow.showAsDropDown(dislikeView, offset, offset);
        contentView.setOnClickListener(v -> {
            popupWindow.dismiss();
            // Both zero height and GONE are set, and the next bind restores the height only when
            // it finds the row GONE.
            root.getLayoutParams().height = 0;
            root.setVisibility(View.GONE);
            if (callback != null) {
                callback.onDislike();
            }
        });
    }
}
