/*
 * A tab built from an inflated layout holding an icon ImageView, a count TextView and a title
 * TextView. Every constructor inflates that layout first, so the setters can use the child views
 * at once. Selection, icon and colour ids drive updateSelectedState, which loads icons through
 * ImageLoader when useGlideLoading is set and otherwise through setImageResource. The badge is the
 * count TextView, shown only for positive counts. The trailing methods forward to the setters
 * under other names, except setHot, which recolours the title.
 */
package com.tortelio.clean.mvp2.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.quatano.floatwindow.ImageLoader;
import com.quatano.floatwindow.TabMenuEvent;
import com.tortelio.clean.R;

/**
 * custom Bottom Menu
 */

public class NewMainTabMenu extends RelativeLayout {
    @DrawableRes
    public int normalIconRes;
    @DrawableRes
    public int selectedIconRes;
    @ColorRes
    public int normalTextColorRes = R.color.replace_tab_menu_text_normal; // normal text color default
    @ColorRes
    public int selectedTextColorRes = R.color.replace_tab_menu_text_pressed; // pressed text color default
    public boolean selected;

    public TabMenuEvent tabMenuEvent; // listener event
    @StringRes
    public int titleId; // title text

    /**
     * view id
     */
    public ImageView iconView;
    public TextView countView;
    public TextView titleView;
    /**
     * load icons through the image loader
     */
    public boolean useGlideLoading = false;

    public NewMainTabMenu(Context context) {
        super(context);
        initView();
    }

    public NewMainTabMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public NewMainTabMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public NewMainTabMenu(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    public NewMainTabMenu setTabMenuEvent(TabMenuEvent tabMenuEvent) {
        this.tabMenuEvent = tabMenuEvent;
        return this;
    }

    public TabMenuEvent getTabMenuEvent() {
        return this.tabMenuEvent;
    }

    public NewMainTabMenu setTitleId(int titleId) {
        this.titleId = titleId;
        // setText(int) resolves a string resource, so titleId must be a valid string id.
        titleView.setText(this.titleId);
        return this;
    }

    public int getTitleId() {
        return titleId;
    }

    private void initView() {
        // Attaching to this makes the layout's views children of this RelativeLayout, which is why
        // the lookups below find them.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_main_tab, this);
        iconView = view.findViewById(R.id.tab_img);
        countView = view.findViewById(R.id.tab_count);
        // The count starts hidden, so the tab shows no badge until setBadgeCount gets a positive
        // number.
        countView.setVisibility(GONE);
        titleView = view.findViewById(R.id.tab_text);
    }

    /**
     * The flag is read only inside updateSelectedState, so it must be set before setIconRes for
     * the first icon to go through ImageLoader.
     */
    public NewMainTabMenu setUseGlideLoading(boolean useGlideLoading) {
        this.useGlideLoading = useGlideLoading;
        return this;
    }

    public NewMainTabMenu setIconRes(int normalIconRes, int selectedIconRes) {
        this.normalIconRes = normalIconRes;
        this.selectedIconRes = selectedIconRes;
        // Setting icons repaints the unselected state, so a tab meant to start selected needs
        // setDefaultSelected(true) or updateSelectedState(true) afterwards.
        updateSelectedState(false);
        return this;
    }

    @SuppressLint("ResourceAsColor")
    public NewMainTabMenu setTextColorRes(int normalTextColorRes, int selectedTextColorRes) {
        this.normalTextColorRes = normalTextColorRes;
        this.selectedTextColorRes = selectedTextColorRes;
        // Only the normal colour is applied, even on a selected tab, until the next
        // updateSelectedState.
        titleView.setTextColor(getResources().getColor(this.normalTextColorRes));
        return this;
    }

    @SuppressLint({"ResourceAsColor", "ResourceType"})
    public NewMainTabMenu updateSelectedState(boolean selected) {
        this.selected = selected;

        // A selected tab with both icon ids positive gets the selected icon. Every other case
        // falls to normalIconRes, which is passed on even while it is still 0.
        if (this.selected && this.selectedIconRes > 0 && this.normalIconRes > 0) {
            //pressed icon exists and normal icon exists.
            if (useGlideLoading) {
                ImageLoader.with(getContext()).load(Integer.valueOf(selectedIconRes)).into(iconView);
            } else {
                iconView.setImageResource(this.selectedIconRes);
            }
        } else {
            if (useGlideLoading) {
                ImageLoader.with(getContext()).load(Integer.valueOf(normalIconRes)).into(iconView);
            } else {
                iconView.setImageResource(this.normalIconRes);
            }
        }

        // With the non-zero default colour ids, a selected tab gets selectedTextColorRes unless
        // either colour has been set to 0.
        if (this.selected && this.selectedTextColorRes > 0 && this.normalTextColorRes > 0) {
            //pressed text color exists and normal text color exists.
            titleView.setTextColor(getResources().getColor(this.selectedTextColorRes));
        } else {
            //pressed text color with normal text color doesn't exist at the same time.
            titleView.setTextColor(getResources().getColor(this.normalTextColorRes));
        }
        return this;
    }

    public NewMainTabMenu setBadgeCount(int count) {
        // Example: a count of 5 shows "5", while 0 or -3 hides the count view and leaves its old
        // text unchanged.
        if (count > 0) {
            countView.setVisibility(VISIBLE);
            countView.setText(String.valueOf(count));
        } else {
            countView.setVisibility(GONE);
        }
        return this;
    }

    // The names HomeActivity calls these setters by.
    public NewMainTabMenu setTitle(int titleId) {
        return setTitleId(titleId);
    }

    public NewMainTabMenu setIcons(int normalIconRes, int selectedIconRes) {
        return setIconRes(normalIconRes, selectedIconRes);
    }

    public NewMainTabMenu setTextColors(int normalTextColorRes, int selectedTextColorRes) {
        return setTextColorRes(normalTextColorRes, selectedTextColorRes);
    }

    public NewMainTabMenu setOnTabClickListener(TabMenuEvent tabMenuEvent) {
        return setTabMenuEvent(tabMenuEvent);
    }

    /**
     * Delegates to updateSelectedState, so it both sets the flag and repaints the icon and title
     * colour.
     */
    public NewMainTabMenu setDefaultSelected(boolean selected) {
        return updateSelectedState(selected);
    }

    /** A highlighted ("hot") tab: its title is shown in the hot colour. */
    public NewMainTabMenu setHot(boolean hot) {
        // false leaves the current colour as it is. Any later updateSelectedState or
        // setTextColorRes overwrites the hot colour.
        if (hot) titleView.setTextColor(getResources().getColor(R.color.tab_hot_text_color));
        return this;
    }
}
