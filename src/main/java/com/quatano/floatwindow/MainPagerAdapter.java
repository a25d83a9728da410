/*
 * Feeds a ViewPager fragments and tab titles from its own two lists. setData copies the given
 * lists and then calls notifyDataSetChanged, so later changes to the caller's lists do not reach
 * the adapter.
 */
package com.quatano.floatwindow;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/** Pages of the home shell: one fragment per tab. */
public class MainPagerAdapter extends FragmentPagerAdapter {
    public final List<String> titles = new ArrayList<>();
    public final List<Fragment> fragments = new ArrayList<>();

    public MainPagerAdapter(FragmentManager fm) {
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT keeps only the visible page resumed; the other
        // pages stop at started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    public void setData(List<String> titles, List<Fragment> fragments) {
        this.titles.clear();
        this.titles.addAll(titles);
        this.fragments.clear();
        this.fragments.addAll(fragments);
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // There may be fewer titles than fragments; a position with no title returns null instead
        // of throwing.
        return position < titles.size() ? titles.get(position) : null;
    }
}
