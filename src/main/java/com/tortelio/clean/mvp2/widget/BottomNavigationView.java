/*
 * Holds NewMainTabMenu children that share the bar's space by weight and keeps one tab marked
 * selected. Tabs enter through addTabAt, which records each in tabMenus and wires a click. The
 * click selects the tab, then reports its position in tabMenus to the tab's TabMenuEvent.
 * selectTab and selectTabAt clear every other listed tab before marking the chosen one, and badge
 * counts are forwarded to the tab's setBadgeCount.
 */
package com.tortelio.clean.mvp2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.tortelio.clean.R;

import java.util.ArrayList;
import java.util.List;

/**
 * custom bottom navigation
 */

public class BottomNavigationView extends LinearLayout {

    public View rootView; // root view
    public LinearLayout containerLayout; // container view
    public List<NewMainTabMenu> tabMenus = new ArrayList<>();

    public BottomNavigationView(Context context) {
        this(context, null);
    }

    public BottomNavigationView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public BottomNavigationView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Top and bottom padding both come from the common_4dp dimension, while left and right
        // stay zero.
        setPadding(0, getResources().getDimensionPixelSize(R.dimen.common_4dp), 0, getResources().getDimensionPixelSize(R.dimen.common_4dp));
        tabMenus.clear();
    }

    private void initView(Context context) {
        rootView = LayoutInflater.from(context).inflate(R.layout.layout_bottom_navigation_view, this);
        containerLayout = rootView.findViewById(R.id.ll_container);
        tabMenus.clear();
    }

    /**
     * update counts for specific tab
     */
    public void setTabCount(NewMainTabMenu tab, int count) {
        if (tab == null) {
            return;
        }
        tab.setBadgeCount(count);
    }

    // add new view into navigation bar
    public void addTab(NewMainTabMenu menuView) {
        addTabAt(menuView, -1);
    }

    public void addTabAt(NewMainTabMenu menuView, int index) {
        // A tab without layout params gets MATCH_PARENT in both directions; any existing params
        // must be LinearLayout.LayoutParams, or the cast that sets the weight throws
        // ClassCastException.
        if (menuView.getLayoutParams() == null) {
            menuView.setLayoutParams(new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        ((LayoutParams) menuView.getLayoutParams()).weight = 1;
        // Weight 1 on every tab splits the space equally, so four tabs get a quarter each. The tab
        // is appended to tabMenus even when index puts it elsewhere among the children, so
        // positions used by indexOf, setTabCountAt and selectTabAt follow the order of addition.
        tabMenus.add(menuView);
        // An index of -1 places the child after all existing children.
        addView(menuView, index);
        menuView.setOnClickListener(v -> {
            selectTab(menuView);
            if (menuView.getTabMenuEvent() != null) {
                // indexOf runs at click time, so the reported position reflects the list as it
                // stands then.
                menuView.getTabMenuEvent().onTabSelected(tabMenus.indexOf(menuView));
            }

        });

    }

    public void setTabCountAt(int index, int count) {
        // get throws IndexOutOfBoundsException for an index outside the list; the null check only
        // covers a null entry.
        NewMainTabMenu tab = tabMenus.get(index);
        if (tab == null) {
            return;
        }
        tab.setBadgeCount(count);
    }

    public int indexOfTab(NewMainTabMenu menuView) {
        // Returns -1 both for an empty list and, through indexOf, for a tab that is not in the
        // list.
        if (tabMenus.size() == 0) {
            return -1;
        } else {
            return tabMenus.indexOf(menuView);
        }
    }

    public NewMainTabMenu selectTabAt(int index) {
        NewMainTabMenu tab = tabMenus.get(index);
        if (tab == null) {
            return null;
        }
        for (NewMainTabMenu item : tabMenus) {
            if (tab != item) {
                item.updateSelectedState(false);
            }
        }
        tab.updateSelectedState(true);
        return tab;
    }

    /**
     * newTabToSelect must be non-null; a tab outside tabMenus is still marked selected, while
     * every listed tab is cleared.
     */
    public void selectTab(NewMainTabMenu newTabToSelect) {
        for (NewMainTabMenu item : tabMenus) {
            if (newTabToSelect != item) {
                item.updateSelectedState(false);
            }
        }
        newTabToSelect.updateSelectedState(true);
    }
}
