/*
 * Hosts a news feed for one ad unit. On first visibility it reads the unit ids from its arguments
 * and makes sure a NewsConfig entry exists for the unit in ConfigRegistry, fetching it through
 * AdRequestManager when the stored sort is empty. It then swaps in a TTNewsFragment when the
 * stored platform is 11, or a BDNewsFragment for any other value. Item clicks in either child come
 * back through scrollListener or listener and set needRefresh; the next onResume consumes that
 * flag and may start NewsSplashActivity, limited by a per-window count kept in NewsConfig.
 * scrollListener also collapses an enclosing AppBarLayout when scrolling stops.
 */
package com.fentalix.inland.sdk.adcontent.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.quatano.floatwindow.LogUtil;
import com.quatano.floatwindow.ResponseCallback;
import com.fentalix.inland.sdk.adcontent.R;
import com.fentalix.inland.sdk.adcontent.activity.NewsSplashActivity;
import com.fentalix.inland.sdk.adcontent.open.AdRequestManager;
import com.fentalix.inland.sdk.adcontent.open.ConfigRegistry;
import com.fentalix.inland.sdk.adcontent.open.EventTracker;
import com.fentalix.inland.sdk.adcontent.open.NewsAdResponse;
import com.fentalix.inland.sdk.adcontent.open.NewsConfig;
import com.fentalix.inland.sdk.iad.open.IAdSDK;

public class NewsFragment extends BaseLazyLoadFragment implements View.OnClickListener{

    public ImageView noDataView;
    public FrameLayout newsLayout;
    public String unitId;
    public String splashUnitId;
    public String videoUnitId;
    /**
     * Set by an item click in either child feed and cleared by the next onResume, so several
     * clicks before one resume still give a single splash check.
     */
    public boolean needRefresh=false;
    /**
     * Both are filled by isParentHidden on each scroll stop; appBarHeight stays 0 until an
     * AppBarLayout with an AppBarLayout.Behavior is found, and while it is 0 the collapse step
     * does nothing.
     */
    public AppBarLayout.Behavior appBarBehavior;
    public int appBarHeight=0;
    public boolean isSingle;
    /**
     * Bundle keys written by newInstance and read back in isVisibleToUser; UNIT_ID has the same
     * value as TTNewsFragment.UNIT_ID.
     */
    public static final String UNIT_ID="BUNDLE_UNIT_ID";
    public static final String VIDEO_UNIT_ID="BUNDLE_VIDEO_UNIT_ID";
    public static final String SPLASH_UNIT_ID="BUNDLE_SPLASH_UNIT_ID";
    public static final String IS_SINGLE = "BUNDLE_IS_SINGLE";

    /**
     * 处理ScrollView滚动
     */
    public ScrollListener scrollListener=new ScrollListener() {
        @Override
        public void onScrollStateChanged(int verticalOffset, int state) {
            // The behavior is looked up again on every stop rather than once. A negative offset of
            // the full height moves the bar out of view: with a height of 180 px the offset
            // becomes -180.
            if(state==0){
                //滑动停止
                appBarBehavior=isParentHidden();
                if(appBarBehavior!=null&&appBarHeight>0){
                    appBarBehavior.setTopAndBottomOffset(-appBarHeight);
                }
            }
        }

        @Override
        public void onItemClick() {
        // Only records the click; the splash decision waits for onResume, so it runs when this
        // fragment resumes.
        needRefresh=true;
        }
    };

    /**
     *
     * 加载广告
     */
    private void isVisibleToUser() {
        // getArguments is used without a null check, which holds for instances built by
        // newInstance.
        unitId=getArguments().getString(UNIT_ID);
        videoUnitId=getArguments().getString(VIDEO_UNIT_ID);
        splashUnitId=getArguments().getString(SPLASH_UNIT_ID);
        isSingle=getArguments().getBoolean(IS_SINGLE, false);
        // An empty sort means nothing has been stored for this unit yet, so the feed waits for the
        // remote config (isShow true). Otherwise the cached config is shown at once, and a
        // background fetch refreshes it for later visits without showing again.
        String sort = ConfigRegistry.getInstance().getNewsConfig().getSort(unitId);
        //Sort值为空时重新请求远程数据
        if (TextUtils.isEmpty(sort)) {
            propagateVisibility(true);
        } else {
            propagateVisibility(false);
            showAd();
        }
    }

    /**
     * 判断是否可展示刷新开屏,超过限制次数不再显示
     *
     * @return true 可展示
     */
    private boolean checkRefreshLimit() {
        // The window is time based: once limitRefreshTime ms have passed since splashLastTime, the
        // window restarts with index 0 and the current time. Example: limit 3 and a window of
        // 3600000 ms; three calls within the hour return true and move the index to 3, a fourth
        // returns false, and the first call after the hour resets the index and returns true
        // again.
        NewsConfig extraConfig = ConfigRegistry.getInstance().getNewsConfig();
        long limitRefreshTime = extraConfig.getSplashLimitRefreshTime();
        long lastUpdateTime = extraConfig.getSplashLastTime();
        long currentTime = System.currentTimeMillis();
        boolean isRefresh = (currentTime - lastUpdateTime) >= limitRefreshTime;
        if (isRefresh) {
            extraConfig.setSplashLastTime(currentTime);
            extraConfig.setSplashIndex(0);
        }
        LogUtil.print("NEWS_SPLASH", "limitRefreshTime =" + limitRefreshTime + "-isRefresh" + "=" + isRefresh);
        int index = extraConfig.getSplashIndex();
        int limit = extraConfig.getSplashLimit();
        LogUtil.print("NEWS_SPLASH", "index =" + index + "-limit" + "=" + limit);
        // Returns false once index reaches limit, so index values 0 through limit - 1 pass.
        // With limit 3 that allows three shows per window (index 0, 1, 2).
        if (index >= limit) {
            return false;
        }
        // The counter only advances when a show is granted, so refused calls do not use up the
        // window.
        int newIndex = index + 1;
        LogUtil.print("NEWS_SPLASH", "newIndex =" + newIndex);
        extraConfig.setSplashIndex(newIndex);
        return true;
    }

    /**
     * 展示百度资讯
     */
    private void showBdNews() {
        // The child gets scrollListener, so its scroll stops and item clicks come back to this
        // fragment.
        BDNewsFragment bdNewsFragment = BDNewsFragment.newInstance(unitId,videoUnitId,isSingle,scrollListener);
        noDataView.setVisibility(View.GONE);
        newsLayout.setVisibility(View.VISIBLE);
        //广告展示
        EventTracker.getInstance().reportLoad(getContext(), unitId, 13);
        // commitAllowingStateLoss lets the swap run from an async callback even after the state is
        // saved, at the cost of the transaction being lost if that state is restored.
        getChildFragmentManager().beginTransaction().replace(R.id.iad_layout_news, bdNewsFragment).commitAllowingStateLoss();
    }

    /**
     * 展示资讯
     */
    private void showAd() {
        //开屏模式预加载
        if (!TextUtils.isEmpty(splashUnitId)) {
            // Preloads the splash config only when a splash unit id was passed in.
            IAdSDK.Splash.preloadSplashConfig(getActivity(), splashUnitId);
        }
        // The platform comes from the stored NewsConfig. A request is reported before routing; 11
        // selects TTNewsFragment and any other value selects BDNewsFragment.
        int platform = ConfigRegistry.getInstance().getNewsConfig().getPlatform(unitId);
        EventTracker.getInstance().reportRequest(getContext(), unitId, platform);
        if (11 == platform) {
            showTtNews();
        } else {
            showBdNews();
        }
    }

    /**
     * 展示头条资讯
     */
    private void showTtNews() {
        // Passes listener, not scrollListener; TTNewsFragment reports item clicks and refresh
        // finishes through it.
        TTNewsFragment ttNewsFragment = TTNewsFragment.newInstance(unitId,listener);
        noDataView.setVisibility(View.GONE);
        newsLayout.setVisibility(View.VISIBLE);
        //广告展示
        EventTracker.getInstance().reportLoad(getContext(), unitId, 11);
        getChildFragmentManager().beginTransaction().replace(R.id.iad_layout_news, ttNewsFragment).commitAllowingStateLoss();
    }

    @Override
    public void onClick(View view) {
        // Tapping the no-data image fetches the config again and shows the feed when the request
        // returns.
        if (view.getId() == R.id.iad_iv_no_data) {
            propagateVisibility(true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before the limit check, so a refused splash is not retried on the
        // next resume.
        if (needRefresh) {
            needRefresh = false;
            //是否满足展示次数限制
            if (checkRefreshLimit()) {
                //展示刷新广告
                NewsSplashActivity.start(getContext(),splashUnitId);
            }
        }
    }

    /**
     * 获取AppBarLayout.Behavior
     *
     * @return AppBarLayout.Behavior or null
     */
    private AppBarLayout.Behavior isParentHidden() {
        // Climbs three levels from newsLayout, then scans the children of that great-grandparent
        // for an AppBarLayout. It returns null as soon as any level is missing.
        ViewGroup parent = (ViewGroup) newsLayout.getParent();
        if (parent == null) {
            return null;
        }
        parent = (ViewGroup) parent.getParent();
        if (parent == null) {
            return null;
        }
        parent = (ViewGroup) parent.getParent();
        if (parent == null) {
            return null;
        }
        //查找AppBarLayout子节点
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            if (child instanceof AppBarLayout) {
                AppBarLayout appBarLayout = (AppBarLayout) child;
                CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams()).getBehavior();
                if (behavior instanceof AppBarLayout.Behavior) {
                    AppBarLayout.Behavior appBarBehavior = (AppBarLayout.Behavior) behavior;
                    // The height is stored as a side effect so the scroll listener can offset by
                    // it.
                    appBarHeight = appBarLayout.getHeight();
                    return appBarBehavior;
                }
            }
        }
        return null;
    }

    @Override
    public void onFirstVisible() {
        // All loading starts here, not in initViews.
        isVisibleToUser();
    }

    /**
     * 创建实例
     *
     * @param unitId    广告ID
     * @param videoUnitId 视频广告id
     * @param splashUnitId 开屏广告id
     * @param isSingle true 展现单页面资讯广告
     */
    public static NewsFragment newInstance(String unitId,String videoUnitId,String splashUnitId, boolean isSingle) {
        // The arguments are the only input the fragment reads when loading, so instances must come
        // from this method for getArguments to be set.
        NewsFragment fragment = new NewsFragment();
        Bundle bundle = new Bundle();
        bundle.putString(UNIT_ID, unitId);
        bundle.putString(VIDEO_UNIT_ID, videoUnitId);
        bundle.putString(SPLASH_UNIT_ID, splashUnitId);
        bundle.putBoolean(IS_SINGLE, isSingle);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.iad_content_fragment_news;
    }

    @Override
    public void initViews(View view) {
        // TTNewsFragment inflates the same layout and looks up the same two ids.
        noDataView = view.findViewById(R.id.iad_iv_no_data);
        newsLayout = view.findViewById(R.id.iad_layout_news);
        noDataView.setOnClickListener(this);
    }

    /**
     * 加载数据
     *
     * @param isShow 是否展示
     */
    private void propagateVisibility(boolean isShow) {
        // The response is written into the shared NewsConfig, keyed by unitId, where showAd and
        // TTNewsFragment read it.
        AdRequestManager.getInstance().getNewsService().loadConfig(getContext(), unitId, new ResponseCallback<NewsAdResponse>() {
            @Override
            public void onCallback(int code, String msg, NewsAdResponse data) {
                // The callback can arrive after the fragment has left its host; returning early
                // avoids touching views and the child fragment manager without a context.
                if (isDetached() || getContext() == null) {
                    return;
                }
                if (code == 0 && data != null) {
                    //保存信息
                    NewsConfig extraConfig = ConfigRegistry.getInstance().getNewsConfig();
                    extraConfig.setVideoDisabled(unitId, data.getVideoDisabled());
                    extraConfig.setSubscribeNoEnable(unitId, data.getSubscribeNoEnable());
                    extraConfig.setPlatform(unitId, data.getPlatform());
                    // The sort list is stored as a Gson JSON string, which is never empty, so
                    // after a successful fetch the next visit skips the wait.
                    extraConfig.setSort(unitId, new Gson().toJson(data.getSortList()));
                    extraConfig.setIds(unitId, data.getNewsListId(), data.getNewsFirstId(), data.getNewsSecondId(), data.getVideoFirstId(), data.getVideoSecondId());
                    //开屏刷新
                    extraConfig.setSplashLimit(data.getSplashLimit());
                    extraConfig.setSplashLimitRefreshTime(data.getSplashLimitRefreshTime());
                }
                // showAd runs whether or not the request succeeded, so on failure it uses whatever
                // config was stored earlier.
                if (isShow) {
                    showAd();
                }
            }
        });
    }

    /**
     * 监听资讯列表滚动状态
     */
    public interface ScrollListener{

        /**
         * ScrollView状态监听
         *
         * @param verticalOffset 偏移
         * @param state          状态 0滑动停止
         */
        void onScrollStateChanged(int verticalOffset, int state);

        /**
         * 资讯点击
         */
        void onItemClick();

    }

    /**
     * Handed to TTNewsFragment. An item click arms the splash check for the next onResume, and
     * refresh completion is ignored.
     */
    public NewsListener listener = new NewsListener() {


        @Override
        public void onItemClick() {
            needRefresh=true;
        }

        @Override
        public void onRefreshFinish() {

        }
    };

    /**
     * 资讯广告监听
     *
     */
    public interface NewsListener {
        /**
         * 资讯点击
         */
        void onItemClick();


        /**
         * 资讯刷新完成
         */
        void onRefreshFinish();
    }
}
