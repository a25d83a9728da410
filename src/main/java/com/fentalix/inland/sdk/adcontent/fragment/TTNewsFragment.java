/*
 * Shows a news feed that DpNewsLoader builds from the five ids NewsFragment stored in NewsConfig
 * for this unit. It forwards the feed's item-click and refresh-finish events to a
 * NewsFragment.NewsListener. On first visibility it reads the unit id, creates the loader, and
 * then builds and attaches the feed. Tapping the no-data image repeats the build with the same
 * loader.
 */
package com.fentalix.inland.sdk.adcontent.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bytedance.sdk.dp.IDPNewsListener;
import com.fentalix.inland.sdk.adcontent.R;
import com.fentalix.inland.sdk.adcontent.open.ConfigRegistry;
import com.fentalix.inland.sdk.adcontent.open.DpNewsLoader;
import com.fentalix.inland.sdk.adcontent.open.EventTracker;
import com.fentalix.inland.sdk.adcontent.open.NewsConfig;

import java.util.Map;

public class TTNewsFragment extends BaseLazyLoadFragment {

    public ImageView noDataView;
    public FrameLayout newsLayout;
    public String unitId;
    /**
     * Set through setListener rather than the arguments Bundle, so an instance built without it
     * has a null listener; the callbacks check for that.
     */
    public NewsFragment.NewsListener listener;

    public static final String UNIT_ID = "BUNDLE_UNIT_ID";

    public DpNewsLoader newsLoader;


    /**
     * Must run before isVisibleToUser, which needs both unitId and newsLoader.
     */
    private void isParentHidden() {
        unitId = getArguments().getString(UNIT_ID);
        newsLoader = new DpNewsLoader();
        isVisibleToUser();
    }


    private void isVisibleToUser() {
        noDataView.setVisibility(View.GONE);
        newsLayout.setVisibility(View.VISIBLE);
        //获取所有Id
        NewsConfig newsConfig = ConfigRegistry.getInstance().getNewsConfig();
        // These ids are written by NewsFragment.propagateVisibility through setIds; before that
        // succeeds, the loader gets whatever NewsConfig returns for an unstored unit.
        String newsListId = newsConfig.getNewsListId(unitId);
        String newsVideoTabId = newsConfig.getNewsFirstId(unitId);
        String newsSmallVideoTabId = newsConfig.getNewsSecondId(unitId);
        String newsHotTabId = newsConfig.getVideoFirstId(unitId);
        String newsMovieTabId = newsConfig.getVideoSecondId(unitId);
        //生成Fragment
        Fragment newsFragment = newsLoader.createNewsFragment(getContext(), newsListId, newsVideoTabId, newsSmallVideoTabId, newsHotTabId, newsMovieTabId, new IDPNewsListener() {
            @Override
            public void onDPNewsItemClick(Map<String, Object> map) {
                super.onDPNewsItemClick(map);
                if (listener != null) {
                    listener.onItemClick();
                }
            }

            @Override
            public void onDPRefreshFinish() {
                super.onDPRefreshFinish();
                if (listener != null) {
                    listener.onRefreshFinish();
                }
            }
        });
        // A null result shows the no-data image, whose click handler retries the build.
        if (newsFragment == null) {
            noDataView.setVisibility(View.VISIBLE);
            newsLayout.setVisibility(View.GONE);
            return;
        }
        // The load is reported with 11, the platform value NewsFragment.showAd uses to choose this
        // fragment, before the feed is attached.
        noDataView.setVisibility(View.GONE);
        newsLayout.setVisibility(View.VISIBLE);
        //广告展示
        EventTracker.getInstance().reportLoad(getContext(), unitId, 11);
        getChildFragmentManager().beginTransaction().replace(R.id.iad_layout_news, newsFragment).commitAllowingStateLoss();
    }

    @Override
    public void onFirstVisible() {
        isParentHidden();
    }

    public static TTNewsFragment newInstance(String unitId, NewsFragment.NewsListener listener) {
        TTNewsFragment fragment = new TTNewsFragment();
        Bundle bundle = new Bundle();
        bundle.putString(UNIT_ID, unitId);
        fragment.setArguments(bundle);
        fragment.setListener(listener);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.iad_content_fragment_news;
    }

    @Override
    public void initViews(View view) {
        noDataView = view.findViewById(R.id.iad_iv_no_data);
        newsLayout = view.findViewById(R.id.iad_layout_news);
        noDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isVisibleToUser();
            }
        });
    }


    public void setListener(NewsFragment.NewsListener listener) {
        this.listener = listener;
    }
}
