/*
 * Sets up a dislike button on an ad view. When both the Baidu CPU data and a token are present, a
 * click goes to that data's own dislike handling. Otherwise a local popup is shown, and tapping
 * the popup collapses the dislike root and fires the optional DislikeCallback. bindDislike is
 * bindDislikeWithCallback with no callback.
 */
package com.fentalix.inland.sdk.iad.open;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.Nullable;

import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.quatano.floatwindow.DisplayUtil;
import com.fentalix.inland.sdk.iad.R;

/**
 * 反馈工具类
 */
public class DislikeHelper {
    /**
     * 绑定不感兴趣反馈
     */
    public static void bindDislike(@Nullable IBasicCPUData data, View dislikeRoot, View dislikeBtn,@Nullable Integer token) {
        bindDislikeWithCallback(data, dislikeRoot, dislikeBtn,token, null);
    }

    /**
     * 绑定不感兴趣反馈，支持收起回调
     */
    public static void bindDislikeWithCallback(@Nullable IBasicCPUData data, View dislikeRoot,View dislikeBtn,@Nullable Integer token, DislikeCallback callback) {

        // A root collapsed by an earlier popup tap has height 0, so the height is reset to
        // WRAP_CONTENT before the root is shown again.
        if (dislikeRoot.getVisibility() == View.GONE) {
            dislikeRoot.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        dislikeRoot.setVisibility(View.VISIBLE);
        
        dislikeBtn.setVisibility(View.VISIBLE);
        // data, token and callback are captured when the listener is bound; binding again replaces
        // this listener with one holding the new values.
        dislikeBtn.setOnClickListener(v -> {
            if (data != null && token != null) {
                data.handleDislikeClick(dislikeBtn, token);
            } else {
                showDislikePopup(dislikeRoot, dislikeBtn, callback);
            }
        });
    }

    /**
     * 弹出不感兴趣弹窗
     */
    public static void showDislikePopup(View dislikeRoot, View dislikeBtn, DislikeCallback callback) {
        LayoutInflater inflater = (LayoutInflater) dislikeBtn.getContext().getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popView = inflater.inflate(R.layout.iad_dislike_popup, null);
        // Measures the popup content with unspecified specs so its natural size is known before
        // the popup is created.
        popView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        PopupWindow mPopupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);

        mPopupWindow.setBackgroundDrawable(dislikeBtn.getContext().getResources().getDrawable(R.drawable.iad_dislike_popup_bg));
        int dp4 = DisplayUtil.dpToPx(dislikeBtn.getContext(), 4.0F);
        // Anchors the popup under the button, offset 4 dp right and 4 dp down.
        mPopupWindow.showAsDropDown(dislikeBtn, dp4, dp4);
        popView.setOnClickListener(v -> {
            mPopupWindow.dismiss();
            // Zero height plus GONE removes the slot from layout; the next bind of this root
            // restores WRAP_CONTENT.
            dislikeRoot.getLayoutParams().height = 0;
            dislikeRoot.setVisibility(View.GONE);

            if (callback != null) {
                callback.onDismiss();
            }
        });
    }

    /**
     * Called after a popup tap has dismissed the popup and collapsed the dislike root.
     */
    public interface DislikeCallback {
        void onDismiss();
    }
}
