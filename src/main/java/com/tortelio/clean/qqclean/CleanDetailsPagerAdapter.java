/*
 * Supplies a fragment pager with the list given to setFragmentList. It reports zero pages and
 * returns null items while no list is set. getCount and getItem read the stored list itself on
 * every call.
 */
package com.tortelio.clean.qqclean;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.wikiopen.obf.ChildItem;

import java.util.List;

/**
 * 作用：清理详情Pager适配器
 */

public class CleanDetailsPagerAdapter extends FragmentPagerAdapter {

    public List<ChildItem> tabItems;
    public List<Fragment> fragments;

    public CleanDetailsPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        return fragments != null ? fragments.size() : 0;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments != null ? fragments.get(position) : null;
    }

    public void setFragmentList(List<Fragment> fragments) {
        this.fragments = fragments;
    }
}
