/*
 * A text-only tab whose icon sits above its title as a top compound drawable, switching icon and
 * text colour between normal and selected resources. Setters store resource ids and return this
 * for chaining. updateSelectedState reads those ids to repaint, and setIconRes calls it at once
 * with false. setBadgeCount builds a BadgeView bound to this view only after the view has a
 * ViewGroup parent, and reuses it for later counts.
 */
package com.tortelio.clean.mvp2.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.AppCompatTextView;

import com.quatano.floatwindow.BadgeView;
import com.quatano.floatwindow.TabMenuEvent;
import com.tortelio.clean.R;

/**
 * custom tab menu
 */

public class MainTabMenu extends AppCompatTextView {
    public Context context;

    @DrawableRes
    public int normalIconRes;
    @DrawableRes
    public int selectedIconRes;
    @ColorRes
    public int normalTextColorRes = R.color.replace_tab_menu_text_normal; // normal text color default
    @ColorRes
    public int selectedTextColorRes = R.color.replace_tab_menu_text_pressed; // pressed text color default
    public boolean selected;

    public TabMenuEvent tabMenuEvent;

    @StringRes
    public int titleId;


    public BadgeView badge; // badge

    public MainTabMenu(@NonNull Context context) {
        this(context, null);
    }

    public MainTabMenu(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setGravity(Gravity.CENTER);
        // setTextSize(float) takes scaled pixels, so the title is 12sp.
        setTextSize(12);
    }

    public MainTabMenu setTabMenuEvent(TabMenuEvent tabMenuEvent) {
        this.tabMenuEvent = tabMenuEvent;
        return this;
    }

    public TabMenuEvent getTabMenuEvent() {
        return this.tabMenuEvent;
    }

    public MainTabMenu setTitleId(int titleId) {
        this.titleId = titleId;
        // The int overload of setText loads the string resource with this id.
        super.setText(titleId);
        return this;
    }

    public int getTitleId() {
        return titleId;
    }

    public MainTabMenu setIconRes(int normalIconRes, int selectedIconRes) {
        this.normalIconRes = normalIconRes;
        this.selectedIconRes = selectedIconRes;
        // Setting icons always repaints the unselected state, so a tab marked selected earlier
        // shows as unselected until updateSelectedState(true) runs again.
        updateSelectedState(false);
        return this;
    }

    @SuppressLint("ResourceAsColor")
    public MainTabMenu setTextColorRes(int normalTextColorRes, int selectedTextColorRes) {
        this.normalTextColorRes = normalTextColorRes;
        this.selectedTextColorRes = selectedTextColorRes;
        // Only the normal colour is applied here, even on a selected tab, until the next
        // updateSelectedState.
        setTextColor(getResources().getColor(this.normalTextColorRes));
        return this;
    }

    @SuppressLint({"ResourceAsColor", "ResourceType"})
    public MainTabMenu updateSelectedState(boolean selected) {
        this.selected = selected;

        // The selected icon is used only when both ids are positive. In every other case,
        // including any unselected tab, normalIconRes is loaded, so it must hold a real drawable
        // id before this runs or getDrawable throws Resources.NotFoundException.
        if (this.selected && this.selectedIconRes > 0 && this.normalIconRes > 0) {
            //pressed icon exists and normal icon exists.
            setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(this.selectedIconRes), null, null);
        } else {
            //pressed icon with normal icon doesn't exist at the same time.
            setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(this.normalIconRes), null, null);
        }

        // Both colour fields start from non-zero defaults, so a selected tab gets the selected
        // colour unless one of them has been set to 0.
        if (this.selected && this.selectedTextColorRes > 0 && this.normalTextColorRes > 0) {
            //pressed text color exists and normal text color exists.
            setTextColor(getResources().getColor(this.selectedTextColorRes));
        } else {
            //pressed text color with normal text color doesn't exist at the same time.
            setTextColor(getResources().getColor(this.normalTextColorRes));
        }
        return this;
    }

    /**
     * Before the view is attached to a ViewGroup, no badge exists and the count is dropped. Once
     * created, the badge is kept with its end-top gravity and red background, so later calls only
     * change its number.
     */
    public MainTabMenu setBadgeCount(int count) {
        // if exists, reuse instead of generating badge
        if (this.badge == null && getParent() != null && getParent() instanceof ViewGroup) {
            this.badge = new BadgeView(this.context);
            this.badge.bindTarget(this);
            this.badge.setBadgeGravity(Gravity.END | Gravity.TOP)
                    .setBadgeMargin(22f, 0f, true)
                    .setBadgeTextSize(10f, true)
                    .setBadgeBackgroundColor(getResources().getColor(R.color.bubble_view_red_bg))
                    .setAnimationEnabled(false)
                    .setShadowEnabled(false);
        }
        if (this.badge != null)
            this.badge.setBadgeNumber(count);
        return this;
    }

}
