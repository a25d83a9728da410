/*
 * Fills the pager from a list of fragments alone, giving MainPagerAdapter.setData an empty title
 * list.
 */
package com.quatano.floatwindow;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The pages of the WeChat/QQ detail and deep-clean pagers: the home shell's pager without titles.
 */
public class CleanPagerAdapter extends MainPagerAdapter {

    public CleanPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setFragments(List<? extends Fragment> list) {
        // Copying turns the list of some Fragment subtype into a List<Fragment>.
        setData(Collections.<String>emptyList(), new ArrayList<Fragment>(list));
    }
}
