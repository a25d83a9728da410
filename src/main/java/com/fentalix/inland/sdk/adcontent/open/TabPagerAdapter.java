/*
 * Backs a ViewPager with one fragment per channel, taking each page title from the channel at the
 * same index.
 */
package com.fentalix.inland.sdk.adcontent.open;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class TabPagerAdapter extends FragmentPagerAdapter {

    public List<ChannelTab> channels;
    public List<Fragment> fragments;

    public TabPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * Ignores the call and keeps the previous pair if either list is null. It does not call
     * notifyDataSetChanged, so the caller must. The lists must line up index for index, because
     * the count comes from fragments and the titles come from channels.
     */
    public void setChannelsAndFragments(List<ChannelTab> channels, List<Fragment> fragments) {
        if(channels == null || fragments == null) {
            return;
        }
        this.channels = channels;
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments != null && !fragments.isEmpty() ? fragments.get(position) : null;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return channels != null && !channels.isEmpty() ? channels.get(position).getTitle() : null;
    }
}
