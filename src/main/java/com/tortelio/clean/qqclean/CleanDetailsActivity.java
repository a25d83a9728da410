/*
 * Shows three swipeable category pages under a tab header of item counts, opening on the page
 * named by the EXTRA_INDEX intent extra. initView reads fromType and relabels the tabs when it is
 * 1. setContentFitsWindows then builds one CleanContentFragment per tab, using the cache key and
 * subtitle that fromType picks, fills the counts and wires up the pager. Tapping a tab moves the
 * pager, and onPageSelected moves the highlight through highlightTab; when a fragment finishes a
 * clean, its tab is recounted. Counts come from CacheManager.results when fromType is 0 and from
 * DataCache.results otherwise, and a missing entry shows as 0.
 */
package com.tortelio.clean.qqclean;

import android.os.Build;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.SparseArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortelio.clean.R;
import com.tortelio.clean.base.BaseActivity;
import com.wikiopen.obf.ChildItem;
import com.wikiopen.obf.GroupItem;
import com.wikiopen.obf.CleanResult;
import com.wikiopen.obf.BasePresenter;
import com.wikiopen.obf.CacheManager;
import com.wikiopen.obf.StatusBarUtils;
import com.wikiopen.obf.DataCache;

import java.util.ArrayList;
import java.util.List;

/**
 * 用于展示各个分类的详情
 */
public class CleanDetailsActivity extends BaseActivity {

    /**
     * Tabs 1 to 3 stand for pager pages 0 to 2; each tab has a title, a count and a selection
     * indicator.
     */
    @BindView(R.id.clean_details_view_pager)
    public ViewPager mViewPager;
    @BindView(R.id.clean_details_title1)
    public TextView mTitle1;
    @BindView(R.id.clean_details_number1)
    public TextView mNumber1;
    @BindView(R.id.clean_select1)
    public View mSelect1;
    @BindView(R.id.clean_details_title2)
    public TextView mTitle2;
    @BindView(R.id.clean_details_number2)
    public TextView mNumber2;
    @BindView(R.id.clean_select2)
    public View mSelect2;
    @BindView(R.id.clean_details_title3)
    public TextView mTitle3;
    @BindView(R.id.clean_details_number3)
    public TextView mNumber3;
    @BindView(R.id.clean_select3)
    public View mSelect3;

    @BindView(R.id.header_status_bar)
    public View headerStatusBar;

    public CleanDetailsPagerAdapter pagerAdapter;
    /**
     * Three pages in tab order; the list index equals the pager index.
     */
    public List<Fragment> fragments = new ArrayList<>();
    public int currentPage = 0;

    public static final String EXTRA_FROM_TYPE = "extra_from_type";
    /**
     * 0 selects CacheManager keys and the default subtitles; any other value selects DataCache
     * keys and the other subtitles, but only the value 1 changes the tab titles.
     */
    public int fromType;

    /**
     * Intent key for the page to open first; a missing extra gives 0.
     */
    public static final String EXTRA_INDEX = "extra_index";

    private void setTransparentStatusBar() {
        // On API 19 and higher the spacer is shown at the status bar's height; on older versions
        // it is GONE. The cast below requires a LinearLayout parent.
        if (Build.VERSION.SDK_INT >= 19) {
            headerStatusBar.setVisibility(View.VISIBLE);
            int statusBarHeight = StatusBarUtils.getStatusBarHeight(this);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) headerStatusBar.getLayoutParams();
            layoutParams.height = statusBarHeight;
            headerStatusBar.setLayoutParams(layoutParams);
        } else {
            headerStatusBar.setVisibility(View.GONE);
        }
    }

    @Override
    public int initLayoutId() {
        return R.layout.activity_clean_details;
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    public void initView() {
        fromType = getIntent().getIntExtra(EXTRA_FROM_TYPE, 0);
        // Only the value 1 replaces the layout's default titles, while keys and subtitles switch
        // for any non-zero value.
        if (fromType == 1) {
            mTitle1.setText(R.string.clean_wx_details_emoji);
            mTitle2.setText(R.string.clean_wx_details_other);
            mTitle3.setText(R.string.clean_wx_details_friend);
        }
        // Runs after fromType is set because every key and subtitle depends on it.
        setContentFitsWindows();
        setTransparentStatusBar();

    }

    @Override
    public void initData() {

    }

    /**
     * Tab headers 1 to 3 select pages 0 to 2; the highlight follows through onPageSelected, which
     * fires only when the page actually changes.
     */
    @OnClick({R.id.clean_details_back, R.id.clean_details_pager1, R.id.clean_details_pager2, R.id.clean_details_pager3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.clean_details_back:
                finish();
                break;
            case R.id.clean_details_pager1:
                mViewPager.setCurrentItem(0);
                break;
            case R.id.clean_details_pager2:
                mViewPager.setCurrentItem(1);
                break;
            case R.id.clean_details_pager3:
                mViewPager.setCurrentItem(2);
                break;
            default:
                break;
        }
    }

    /**
     * 创建三个分类页面，并根据翻页切换标题高亮
     */
    private void setContentFitsWindows() {

        // 各分类的缓存 key：fromType 为 0 时取 QQ 的数据，否则取微信的数据
        pagerAdapter = new CleanDetailsPagerAdapter(getSupportFragmentManager());
        // Both the key and the subtitle switch on fromType; the key is repeated in this page's
        // callback and showCount call and must be the same in all three places.
        CleanContentFragment fragment0 = CleanContentFragment.newInstance(this, fromType, fromType == 0 ?
                        103 :
                        7, fromType == 0 ? R.string.clean_qq_details_head_sub_title :
                        R.string.clean_wx_details_emoji_sub_title,
                1, new CleanContentFragment.CleanCallback() {
                    @Override
                    public void onCleanFinished() {
                        // Recounts this tab's key after its fragment finishes a clean, so the
                        // number shows the cache's current contents.
                        updateCount(CleanDetailsActivity.this, fromType == 0 ? 103 :
                                7, mNumber1);
                    }
                });
        showCount(fromType == 0 ? 103 : 7, mNumber1);
        CleanContentFragment fragment1 = CleanContentFragment.newInstance(this, fromType, fromType == 0 ?
                        104 :
                        3, fromType == 0 ? R.string.clean_qq_details_img_sub_title :
                        R.string.clean_wx_details_other_sub_title,
                1, new CleanContentFragment.CleanCallback() {
                    @Override
                    public void onCleanFinished() {
                        updateCount(CleanDetailsActivity.this, fromType == 0 ? 104 :
                                3, mNumber2);
                    }
                });
        showCount(fromType == 0 ? 104 : 3, mNumber2);
        CleanContentFragment fragment2 = CleanContentFragment.newInstance(this, fromType, fromType == 0 ?
                        112 :
                        4, fromType == 0 ? R.string.clean_qq_details_video_sub_title :
                        R.string.clean_wx_details_friend_sub_title,
                1, new CleanContentFragment.CleanCallback() {
                    @Override
                    public void onCleanFinished() {
                        updateCount(CleanDetailsActivity.this, fromType == 0 ? 112 :
                                4, mNumber3);
                    }
                });
        showCount(fromType == 0 ? 112 : 4, mNumber3);
        fragments.add(fragment0);
        fragments.add(fragment1);
        fragments.add(fragment2);
        // Set after all three fragments are added, so the adapter gets the full list in tab order.
        pagerAdapter.setFragmentList(fragments);
        mViewPager.setAdapter(pagerAdapter);

        // The start page comes from the intent. A value outside 0..2 leaves no tab highlighted,
        // while ViewPager limits setCurrentItem to its own page range, e.g. 5 shows page 2 with no
        // highlight.
        currentPage = getIntent().getIntExtra(EXTRA_INDEX, 0);
        // The listener is added only after this, so the first page's highlight has to be set here.
        highlightTab(currentPage);
        mViewPager.setCurrentItem(currentPage);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                selectPage(CleanDetailsActivity.this, i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        mViewPager.setVisibility(View.VISIBLE);
    }

    /**
     * Looks up the cache entry for index in the store that fromType picks. A null entry shows as
     * 0. Otherwise the children of every group are added up, skipping null lists, e.g. lists of
     * sizes 4 and 1 give "5".
     */
    private void showCount(int index, TextView textView) {
        CleanResult result;
        if (fromType == 0) {
            result = CacheManager.results.get(index);
        } else {
            result = DataCache.results.get(index);
        }
        int totalCount = 0;
        if (result != null) {
            SparseArray<GroupItem> groups = result.getGroups();
            for (int i = groups.size() - 1; i >= 0; i--) {
                GroupItem group = groups.valueAt(i);
                List<ChildItem> items = group.getChildren();
                if (items != null) {
                    totalCount += items.size();
                }
            }
        }
        textView.setText(String.valueOf(totalCount));
    }

    /**
     * Sets all three tabs to the unselected color and hides their indicators, then highlights the
     * tab at position; any other value leaves all three unselected but is still stored in
     * currentPage.
     */
    private void highlightTab(int position) {
        currentPage = position;
        // 重置
        mTitle1.setTextColor(ContextCompat.getColor(this, R.color.color_666666));
        mNumber1.setTextColor(ContextCompat.getColor(this, R.color.color_666666));
        mSelect1.setVisibility(View.GONE);

        mTitle2.setTextColor(ContextCompat.getColor(this, R.color.color_666666));
        mNumber2.setTextColor(ContextCompat.getColor(this, R.color.color_666666));
        mSelect2.setVisibility(View.GONE);

        mTitle3.setTextColor(ContextCompat.getColor(this, R.color.color_666666));
        mNumber3.setTextColor(ContextCompat.getColor(this, R.color.color_666666));
        mSelect3.setVisibility(View.GONE);

        if (currentPage == 0) {
            mTitle1.setTextColor(ContextCompat.getColor(this, R.color.details_select_color));
            mNumber1.setTextColor(ContextCompat.getColor(this, R.color.details_select_color));
            mSelect1.setVisibility(View.VISIBLE);
        } else if (currentPage == 1) {
            mTitle2.setTextColor(ContextCompat.getColor(this, R.color.details_select_color));
            mNumber2.setTextColor(ContextCompat.getColor(this, R.color.details_select_color));
            mSelect2.setVisibility(View.VISIBLE);
        } else if (currentPage == 2) {
            mTitle3.setTextColor(ContextCompat.getColor(this, R.color.details_select_color));
            mNumber3.setTextColor(ContextCompat.getColor(this, R.color.details_select_color));
            mSelect3.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Delegates to highlightTab; the pager's onPageSelected calls it.
     */
    public static void selectPage(CleanDetailsActivity activity, int page) {
        activity.highlightTab(page);
    }

    /**
     * Delegates to showCount; each fragment's onCleanFinished callback calls it.
     */
    public static void updateCount(CleanDetailsActivity activity, int index, TextView textView) {
        activity.showCount(index, textView);
    }
}
