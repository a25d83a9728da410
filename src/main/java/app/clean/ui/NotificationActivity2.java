/*
 * Settings screen for the persistent notification: an on/off switch plus a choice of three styles
 * (transparent, white, black) shown as radio-style icons. initView reads both saved values from
 * PrefsUtil, marks the saved style and dims the style rows when the switch is off. Clicks on the
 * style rows go to the presenter's selectStyle with the index 0, 1 or 2, the same numbering
 * initView maps from NOTIFICATION_STYLE. Switch changes go to SwitchCheckListener and
 * SwitchToggleListener. The remaining public methods implement NotificationSettingView and only
 * change icon images and row states.
 */
package app.clean.ui;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.quatano.floatwindow.CleanPresenter;
import com.quatano.floatwindow.NotificationSettingPresenter;
import com.quatano.floatwindow.NotificationSettingView;
import com.quatano.floatwindow.PrefsUtil;
import com.tortelio.clean.R;
import com.tortelio.clean.widget.HeaderView;

/**
 * 常驻通知栏设置界面
 */

public class NotificationActivity2 extends BaseActivity<NotificationSettingPresenter> implements NotificationSettingView, View.OnClickListener {

    /**
     * Alpha for the style rows while the switch is off, so they look dimmed as well as being
     * disabled.
     */
    public static final float DISABLED_ALPHA = 0.5f;
    @BindView(R.id.notification_header)
    public HeaderView notificationHeader;
    @BindView(R.id.notification_layout)
    public RelativeLayout notificationLayout;
    @BindView(R.id.switch_notification)
    public SwitchCompat mSwitchNotification;
    @BindView(R.id.radio_transparent)
    public ImageView mRadioTransparent;
    @BindView(R.id.radio_white)
    public ImageView mRadioWhite;
    @BindView(R.id.radio_black)
    public ImageView mRadioBlack;
    @BindView(R.id.notification_transparent)
    public LinearLayout mTransparentLayout;
    @BindView(R.id.notification_white)
    public LinearLayout mWhiteLayout;
    @BindView(R.id.notification_black)
    public LinearLayout mBlackLayout;

    /**
     * Static accessor that hands this activity's presenter to outside classes, typed as the
     * CleanPresenter base.
     */
    public static CleanPresenter getPresenter(NotificationActivity2 activity) {
        return activity.presenter;
    }

    @Override
    public NotificationSettingPresenter createPresenter() {
        // The presenter is given this activity as its view.
        return new NotificationSettingPresenter(this);
    }

    @Override
    public void initView() {
        notificationHeader.setup(getResources().getString(R.string.personal_notification), this);
        // Both preferences have defaults when unset, the switch on and style 0, so a first launch
        // shows notifications enabled with transparent selected.
        boolean aBoolean = PrefsUtil.getBoolean(this, "NOTIFICATION_SWITCH", true);
        int style = PrefsUtil.getInt(this, "NOTIFICATION_STYLE", 0);

        // The saved state is applied before the listener is attached, so restoring it does not
        // fire SwitchCheckListener.
        mSwitchNotification.setChecked(aBoolean);
        mSwitchNotification.setOnCheckedChangeListener(new SwitchCheckListener(this));
        // A tap anywhere on the row, not only on the switch itself, is handled by
        // SwitchToggleListener.
        notificationLayout.setOnClickListener(new SwitchToggleListener(this));

        // Any stored value other than 0 or 1 falls through to black; for example, a stored 5
        // selects black just as 2 does.
        switch (style) {
            case 0:
                showTransparentStyle();
                break;
            case 1:
                showWhiteStyle();
                break;
            case 2:
            default:
                showBlackStyle();
                break;
        }


        // Style rows are usable only while notifications are on; this applies the saved switch
        // state at start-up.
        if (aBoolean) {
            enableStyleOptions();
        } else {
            disableStyleOptions();
        }
    }

    @Override
    public void loadData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_notification_setting;
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    /*点击标题栏返回，关闭界面*/
    @Override
    public void onClick(View v) {
        // Both the back arrow and the title text close the screen; other header clicks are
        // ignored.
        if (v.getId() == R.id.header_left || v.getId() == R.id.header_title) {
            finish();
        }
    }

    @Override
    public void disableStyleOptions() {
        // A disabled row does not run its click handler, so selectStyle cannot be reached while
        // notifications are off.
        mTransparentLayout.setEnabled(false);
        mTransparentLayout.setAlpha(DISABLED_ALPHA);

        mWhiteLayout.setEnabled(false);
        mWhiteLayout.setAlpha(DISABLED_ALPHA);

        mBlackLayout.setEnabled(false);
        mBlackLayout.setAlpha(DISABLED_ALPHA);
    }

    @Override
    public void enableStyleOptions() {
        mTransparentLayout.setEnabled(true);
        mTransparentLayout.setAlpha(1.0f);

        mWhiteLayout.setEnabled(true);
        mWhiteLayout.setAlpha(1.0f);

        mBlackLayout.setEnabled(true);
        mBlackLayout.setAlpha(1.0f);
    }

    @Override
    public void checkRadio(ImageView img) {
        // Resets all three icons, then marks only img, so exactly one shows as selected as long as
        // img is one of the three radio views.
        mRadioTransparent.setImageResource(R.drawable.icon_unselected);
        mRadioWhite.setImageResource(R.drawable.icon_unselected);
        mRadioBlack.setImageResource(R.drawable.icon_unselected);
        img.setImageResource(R.drawable.icon_select);
    }

    @Override
    public void showTransparentStyle() {
        // Same result as checkRadio(mRadioTransparent), for when the style is known by name rather
        // than by view.
        mRadioTransparent.setImageResource(R.drawable.icon_select);
        mRadioWhite.setImageResource(R.drawable.icon_unselected);
        mRadioBlack.setImageResource(R.drawable.icon_unselected);
    }

    @Override
    public void showWhiteStyle() {
        mRadioTransparent.setImageResource(R.drawable.icon_unselected);
        mRadioWhite.setImageResource(R.drawable.icon_select);
        mRadioBlack.setImageResource(R.drawable.icon_unselected);
    }

    @Override
    public void showBlackStyle() {
        mRadioTransparent.setImageResource(R.drawable.icon_unselected);
        mRadioWhite.setImageResource(R.drawable.icon_unselected);
        mRadioBlack.setImageResource(R.drawable.icon_select);
    }

    /**
     * Passes the icon to mark and style index 0; white and black below use 1 and 2, the numbering
     * initView reads back from NOTIFICATION_STYLE.
     */
    @OnClick(R.id.notification_transparent)
    public void transparentOnClick() {
        ((NotificationSettingPresenter) presenter).selectStyle(mRadioTransparent, 0);
    }

    @OnClick(R.id.notification_white)
    public void whiteOnClick() {
        ((NotificationSettingPresenter) presenter).selectStyle(mRadioWhite, 1);
    }

    @OnClick(R.id.notification_black)
    public void blackOnClick() {
        ((NotificationSettingPresenter) presenter).selectStyle(mRadioBlack, 2);
    }
}
