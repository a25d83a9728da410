/*
 * Builds its whole view in code: a list of channel tabs, one item fragment per channel sharing the
 * same unit id and the feedRequestListener, and a ViewPager with optional tabs above it. Item
 * fragments ask feedRequestListener for feed ads, which loads one ad from the video unit id and
 * answers through AdLoadCallback, or with null. Pager scroll states and load-more requests are
 * passed on to the ScrollListener given to newInstance.
 */
package com.fentalix.inland.sdk.adcontent.fragment;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.fentalix.inland.sdk.adclub.feed.IAdClubFeed;
import com.fentalix.inland.sdk.adcontent.R;
import com.fentalix.inland.sdk.adcontent.open.ChannelTab;
import com.fentalix.inland.sdk.adcontent.open.TabPagerAdapter;
import com.fentalix.inland.sdk.iad.open.IAdListener;
import com.fentalix.inland.sdk.iad.open.IAdSDK;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The Baidu news page: one {@link BDNewsItemFragment} per channel in a ViewPager with tabs, or the
 * first channel alone when isSingle. Fills the feed-ad rows of its pages from the video unit id,
 * and tells the host of item clicks and of the pager settling.
 */
public class BDNewsFragment extends Fragment {

    public static final String UNIT_ID = "BUNDLE_UNIT_ID";
    public static final String VIDEO_UNIT_ID = "BUNDLE_VIDEO_UNIT_ID";
    public static final String IS_SINGLE = "BUNDLE_IS_SINGLE";

    /**
     * Kept in a field rather than the arguments, so a fragment the system rebuilds from its
     * arguments has none; every use checks for null.
     */
    public NewsFragment.ScrollListener scrollListener;

    public static BDNewsFragment newInstance(String unitId, String videoUnitId, boolean isSingle,
                                             NewsFragment.ScrollListener scrollListener) {
        BDNewsFragment fragment = new BDNewsFragment();
        Bundle bundle = new Bundle();
        bundle.putString(UNIT_ID, unitId);
        bundle.putString(VIDEO_UNIT_ID, videoUnitId);
        bundle.putBoolean(IS_SINGLE, isSingle);
        fragment.setArguments(bundle);
        fragment.scrollListener = scrollListener;
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Assumes creation through newInstance; with no arguments getArguments() is null and this
        // throws.
        String unitId = getArguments().getString(UNIT_ID);
        boolean isSingle = getArguments().getBoolean(IS_SINGLE, false);

        List<ChannelTab> channels = new ArrayList<>();
        // The first channel is always present, so isSingle keeps just it and the pager has one
        // page.
        channels.add(new ChannelTab(1022, getString(R.string.iad_content_channel_recommend)));
        if (!isSingle) {
            channels.add(new ChannelTab(1001, getString(R.string.iad_content_channel_entertainment)));
            channels.add(new ChannelTab(1002, getString(R.string.iad_content_channel_sports)));
            channels.add(new ChannelTab(1006, getString(R.string.iad_content_channel_finance)));
        }
        List<Fragment> fragments = new ArrayList<>();
        for (ChannelTab channel : channels) {
            // Reads feedRequestListener, which is already set because field initializers run when
            // the fragment is constructed, before onCreateView.
            fragments.add(BDNewsItemFragment.newInstance(channel, unitId, feedRequestListener));
        }

        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        ViewPager pager = new ViewPager(getContext());
        // A ViewPager saves and restores its current page under its view id, so it needs a fixed
        // one.
        pager.setId(R.id.iad_vp_news);
        // The child fragment manager ties the page fragments to this fragment's lifecycle.
        TabPagerAdapter adapter = new TabPagerAdapter(getChildFragmentManager());
        adapter.setChannelsAndFragments(channels, fragments);
        pager.setAdapter(adapter);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                if (scrollListener != null) {
                    // Every state change is passed on with 0 as the first argument.
                    scrollListener.onScrollStateChanged(0, state);
                }
            }
        });
        if (!isSingle) {
            TabLayout tabs = new TabLayout(getContext());
            // Scrollable mode lets the four labels run past the screen width instead of being
            // squeezed.
            tabs.setTabMode(TabLayout.MODE_SCROLLABLE);
            tabs.setupWithViewPager(pager);
            root.addView(tabs, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        // Height 0 with weight 1 makes the pager take all the height the tabs leave.
        root.addView(pager, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        return root;
    }

    public FeedRequestListener feedRequestListener = new FeedRequestListener() {
        @Override
        public void requestFeedAd(final AdLoadCallback callback) {
            String videoUnitId = getArguments() == null ? null : getArguments().getString(VIDEO_UNIT_ID);
            // The video unit id is read at request time; a detached fragment or a missing id
            // answers null at once, so callers must handle a null feed.
            if (getActivity() == null || videoUnitId == null || videoUnitId.isEmpty()) {
                callback.onFeedLoaded(null);
                return;
            }
            DisplayMetrics metrics = getResources().getDisplayMetrics();
            // Asks for one ad as wide as the screen in dp, e.g. 1080 px at density 2.75 gives
            // about 392.7.
            IAdSDK.Feed.load(getActivity(), videoUnitId, 1, metrics.widthPixels / metrics.density, 0,
                    new IAdListener.FeedAdLoadListener() {
                        @Override
                        public void onLoaded(List<IAdClubFeed> feeds) {
                            // Only the first feed is used; an empty or null list also answers
                            // null.
                            callback.onFeedLoaded(feeds == null || feeds.isEmpty() ? null : feeds.get(0));
                        }

                        @Override
                        public void onError(int code, String msg) {
                            callback.onFeedLoaded(null);
                        }
                    });
        }

        @Override
        public void onLoadMoreRequested() {
            // A load-more request is reported to the host as onItemClick.
            if (scrollListener != null) {
                scrollListener.onItemClick();
            }
        }
    };

    /**
     * What a news page asks of its host: a feed ad for a placeholder row, and the news of an item click.
     */
    public interface FeedRequestListener {
        void requestFeedAd(AdLoadCallback callback);

        void onLoadMoreRequested();
    }

    /**
     * Answered with the loaded feed, or with null when none is available.
     */
    public interface AdLoadCallback {
        void onFeedLoaded(IAdClubFeed feed);
    }
}
