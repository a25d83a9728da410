/*
 * Shows four swipeable pages (image, video, voice, file), each a CleanContentFragment, under a tab
 * header that shows how many items each category's cache entry holds. initView reads fromType from
 * the intent. setContentFitsWindows then builds the fragments, fills the counts through showCount
 * and wires up the pager. fromType picks the cache key for each page and whether counts come from
 * CacheManager.results (0) or DataCache.results (any other value). Tapping a tab moves the pager,
 * and the pager's onPageSelected highlights through highlightTab, so both paths share one
 * highlighting method. When a fragment finishes a clean, its callback runs showCount again for
 * that page's key.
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
import com.wikiopen.obf.BasePresenter;
import com.wikiopen.obf.CacheManager;
import com.wikiopen.obf.StatusBarUtils;
import com.wikiopen.obf.DataCache;

import java.util.ArrayList;
import java.util.List;

public class CleanDeepActivity extends BaseActivity {
    @BindView(R.id.qq_clean_deep_view_pager)
    public ViewPager mViewPager;
    @BindView(R.id.clean_qq_deep_image_title)
    public TextView mImageTitle;
    @BindView(R.id.clean_qq_deep_image_number)
    public TextView mImageNumber;
    @BindView(R.id.clean_qq_deep_image_select)
    public View mImageSelect;
    @BindView(R.id.clean_qq_deep_video_title)
    public TextView mVideoTitle;
    @BindView(R.id.clean_qq_deep_video_number)
    public TextView mVideoNumber;
    @BindView(R.id.clean_qq_deep_video_select)
    public View mVideoSelect;
    @BindView(R.id.clean_qq_deep_voice_title)
    public TextView mVoiceTitle;
    @BindView(R.id.clean_qq_deep_voice_number)
    public TextView mVoiceNumber;
    @BindView(R.id.clean_qq_deep_voice_select)
    public View mVoiceSelect;
    @BindView(R.id.clean_qq_deep_file_title)
    public TextView mFileTitle;
    @BindView(R.id.clean_qq_deep_file_number)
    public TextView mFileNumber;

    @BindView(R.id.clean_qq_deep_file_select)
    public View mFileSelect;

    /**
     * Spacer sized to the status bar height by setTransparentStatusBar; the cast there requires
     * its parent to be a LinearLayout.
     */
    @BindView(R.id.header_status_bar)
    public View headerStatusBar;

    public CleanDetailsPagerAdapter pagerAdapter;
    /**
     * Pages in tab order: 0 image, 1 video, 2 voice, 3 file; onViewClicked and highlightTab use
     * the same indices, so reordering this list means changing both.
     */
    public List<Fragment> fragments = new ArrayList<>();
    /**
     * Index of the highlighted tab, updated only by highlightTab; it starts at 0, so the image
     * page opens first.
     */
    public int currentPage = 0;

    /**
     * Intent key for fromType; a missing extra gives 0.
     */
    public static final String EXTRA_FROM_TYPE = "extra_from_type";
    /**
     * 0 selects CacheManager and its keys; any other value selects DataCache and its keys.
     */
    public int fromType;

    /**
     * On API 19 and higher the spacer is shown and given the status bar's height; on older
     * versions it is set to GONE so it takes no space.
     */
    private void setTransparentStatusBar() {
        if (Build.VERSION.SDK_INT >= 19) {
            headerStatusBar.setVisibility(View.VISIBLE);
            int statusBarHeight = StatusBarUtils.getStatusBarHeight(this);
            // If the spacer's parent is not a LinearLayout, this cast throws ClassCastException.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) headerStatusBar.getLayoutParams();
            layoutParams.height = statusBarHeight;
            headerStatusBar.setLayoutParams(layoutParams);
        } else {
            headerStatusBar.setVisibility(View.GONE);
        }
    }

    @Override
    public int initLayoutId() {
        return R.layout.activity_qq_clean_deep;
    }

    @Override
    public BasePresenter initPresenter() {
        // No presenter; this screen reads the shared caches directly.
        return null;
    }

    @Override
    public void initView() {
        // Must be read before setContentFitsWindows, which picks every cache key from fromType.
        fromType = getIntent().getIntExtra(EXTRA_FROM_TYPE, 0);
        setContentFitsWindows();
        setTransparentStatusBar();

    }

    @Override
    public void initData() {

    }

    /**
     * Each tab header maps to its pager index and nothing is highlighted here; the highlight
     * follows from onPageSelected, which ViewPager fires only when the index actually changes, so
     * tapping the tab already shown does nothing.
     */
    @OnClick({R.id.clean_qq_deep_back, R.id.clean_qq_deep_voice_pager, R.id.clean_qq_deep_image_pager, R.id.clean_qq_deep_video_pager, R.id.clean_qq_deep_file_pager})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.clean_qq_deep_back:
                finish();
                break;
            case R.id.clean_qq_deep_voice_pager:
                mViewPager.setCurrentItem(2);
                break;
            case R.id.clean_qq_deep_image_pager:
                mViewPager.setCurrentItem(0);
                break;
            case R.id.clean_qq_deep_video_pager:
                mViewPager.setCurrentItem(1);
                break;
            case R.id.clean_qq_deep_file_pager:
                mViewPager.setCurrentItem(3);
                break;
            default:
                break;
        }
    }

    /**
     * For each of the four pages it creates the fragment with its key, subtitle and a refresh
     * callback and shows the starting count. It then attaches the adapter and the page listener,
     * and only after that makes the pager visible.
     */
    private void setContentFitsWindows() {

        // 各分类的缓存 key：fromType 为 0 时取 QQ 的数据，否则取微信的数据
        pagerAdapter = new CleanDetailsPagerAdapter(getSupportFragmentManager());
        // The key pair chosen here by fromType is repeated in this page's callback and in its
        // showCount call below; all three must stay the same, or the tab count will not match the
        // page's contents.
        CleanContentFragment fragment0 = CleanContentFragment.newInstance(this, fromType, fromType == 0 ?
                106 :
                5, R.string.clean_qq_deep_image_sub_title,
                2, new CleanContentFragment.CleanCallback() {
                    @Override
                    public void onCleanFinished() {
                        // Runs after this page's fragment finishes a clean and recounts the same
                        // key, so the tab number shows what the cache holds now.
                        updateCount(CleanDeepActivity.this, fromType == 0 ? 106 :
                                5, mImageNumber);
                    }
                });
        showCount(fromType == 0 ? 106 : 5, mImageNumber);
        CleanContentFragment fragment1 = CleanContentFragment.newInstance(this, fromType, fromType == 0 ?
                107 : 6, R.string.clean_qq_deep_video_sub_title,
                2, new CleanContentFragment.CleanCallback() {
                    @Override
                    public void onCleanFinished() {
                        updateCount(CleanDeepActivity.this, fromType == 0 ? 107 :
                                6, mVideoNumber);
                    }
                });
        showCount(fromType == 0 ? 107 : 6, mVideoNumber);
        CleanContentFragment fragment2 = CleanContentFragment.newInstance(this, fromType, fromType == 0 ?
                111 : 8, R.string.clean_qq_deep_voice_sub_title,
                2, new CleanContentFragment.CleanCallback() {
                    @Override
                    public void onCleanFinished() {
                        updateCount(CleanDeepActivity.this, fromType == 0 ? 111 :
                                8, mVoiceNumber);
                    }
                });
        showCount(fromType == 0 ? 111 : 8, mVoiceNumber);
        CleanContentFragment fragment3 = CleanContentFragment.newInstance(this, fromType, fromType == 0 ?
                108 : 10, R.string.clean_qq_deep_file_sub_title,
                2, new CleanContentFragment.CleanCallback() {
                    @Override
                    public void onCleanFinished() {
                        updateCount(CleanDeepActivity.this, fromType == 0 ? 108 :
                                10, mFileNumber);
                    }
                });
        showCount(fromType == 0 ? 108 : 10, mFileNumber);
        // Added in tab order, so list index equals the pager index used by onViewClicked and
        // highlightTab.
        fragments.add(fragment0);
        fragments.add(fragment1);
        fragments.add(fragment2);
        fragments.add(fragment3);
        pagerAdapter.setFragmentList(fragments);
        mViewPager.setAdapter(pagerAdapter);
        // The first tab must be highlighted explicitly because the page listener is attached only
        // afterwards and so cannot do it.
        highlightTab(currentPage);
        mViewPager.setCurrentItem(currentPage);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Every page change, whether from a swipe or a tab tap, comes through here to move
                // the highlight.
                selectPage(CleanDeepActivity.this, i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        mViewPager.setVisibility(View.VISIBLE);
    }

    /**
     * Adds up the children of every group in the cache entry at index and writes the total as
     * text; a group whose children list is null counts as zero, e.g. groups with 3, null and 2
     * children show "5".
     */
    private void showCount(int index, TextView textView) {
        int totalCount = 0;
        SparseArray<GroupItem> groups;
        if (fromType == 0) {
            groups = CacheManager.results.get(index).getGroups();
        } else {
            groups = DataCache.results.get(index).getGroups();
        }
        // Goes through the SparseArray by position with valueAt, so gaps between keys do not
        // matter; the backward order has no effect on a sum.
        for (int i = groups.size() - 1; i >= 0; i--) {
            GroupItem group = groups.valueAt(i);
            List<ChildItem> items = group.getChildren();
            if (items != null) {
                totalCount += items.size();
            }
        }
        textView.setText(String.valueOf(totalCount));
    }

    /**
     * Sets all four tabs to the unselected color and hides their indicators, then highlights only
     * the tab matching position; a position outside 0..3 leaves every tab unselected while still
     * storing it in currentPage.
     */
    private void highlightTab(int position) {
        currentPage = position;
        // 重置
        mImageTitle.setTextColor(ContextCompat.getColor(this, R.color.color_666666));
        mImageNumber.setTextColor(ContextCompat.getColor(this, R.color.color_666666));
        mImageSelect.setVisibility(View.GONE);

        mVideoTitle.setTextColor(ContextCompat.getColor(this, R.color.color_666666));
        mVideoNumber.setTextColor(ContextCompat.getColor(this, R.color.color_666666));
        mVideoSelect.setVisibility(View.GONE);

        mVoiceTitle.setTextColor(ContextCompat.getColor(this, R.color.color_666666));
        mVoiceNumber.setTextColor(ContextCompat.getColor(this, R.color.color_666666));
        mVoiceSelect.setVisibility(View.GONE);

        mFileTitle.setTextColor(ContextCompat.getColor(this, R.color.color_666666));
        mFileNumber.setTextColor(ContextCompat.getColor(this, R.color.color_666666));
        mFileSelect.setVisibility(View.GONE);
        if (currentPage == 0) {
            mImageTitle.setTextColor(ContextCompat.getColor(this, R.color.details_select_color));
            mImageNumber.setTextColor(ContextCompat.getColor(this, R.color.details_select_color));
            mImageSelect.setVisibility(View.VISIBLE);
        } else if (currentPage == 1) {
            mVideoTitle.setTextColor(ContextCompat.getColor(this, R.color.details_select_color));
            mVideoNumber.setTextColor(ContextCompat.getColor(this, R.color.details_select_color));
            mVideoSelect.setVisibility(View.VISIBLE);
        } else if (currentPage == 2) {
            mVoiceTitle.setTextColor(ContextCompat.getColor(this, R.color.details_select_color));
            mVoiceNumber.setTextColor(ContextCompat.getColor(this, R.color.details_select_color));
            mVoiceSelect.setVisibility(View.VISIBLE);
        } else if (currentPage == 3) {
            mFileTitle.setTextColor(ContextCompat.getColor(this, R.color.details_select_color));
            mFileNumber.setTextColor(ContextCompat.getColor(this, R.color.details_select_color));
            mFileSelect.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Delegates to highlightTab; the pager's onPageSelected calls it.
     */
    public static void selectPage(CleanDeepActivity activity, int page) {
        activity.highlightTab(page);
    }

    /**
     * Delegates to showCount; each fragment's onCleanFinished callback calls it.
     */
    public static void updateCount(CleanDeepActivity activity, int index, TextView textView) {
        activity.showCount(index, textView);
    }
}
