/*
 * Shows deep-clean results in four ViewPager tabs (image, video, voice, file), each a
 * CleanPageTabFactory page with its own counter. initView reads fromType from the intent before
 * building the pages, because every category key is chosen from it: 17, 18, 19, 20 when it is 0,
 * and 6, 7, 9, 11 otherwise. Counts are summed from a CleanGroupItem held in
 * QqCleanFragment.categoryMapBackup or WechatCleanFragment.pendingInfos, and the count listener
 * classes recount one tab when its page asks. Header highlighting is done only by selectPage,
 * which outside callers reach through selectPageFor.
 */
package app.clean.ui;

import android.os.Build;
import android.util.SparseArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.quatano.floatwindow.CleanGroupItem;
import com.quatano.floatwindow.CleanPageTabFactory;
import com.quatano.floatwindow.CleanPagerAdapter;
import com.quatano.floatwindow.CleanPresenter;
import com.quatano.floatwindow.CleanSubItem;
import com.quatano.floatwindow.ScanFile;
import com.quatano.floatwindow.ScreenUtil;
import com.tortelio.clean.R;

import java.util.ArrayList;
import java.util.List;

public class QqDeepCleanActivity extends BaseActivity {
    /**
     * Intent extra holding fromType; initView reads the same literal key and defaults to 0.
     */
    public static final String EXTRA_FROM_TYPE = "extra_from_type";

    @BindView(R.id.header_status_bar)
    public View headerStatusBar;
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
    public List<Fragment> fragments = new ArrayList<Fragment>();
    public CleanPagerAdapter pagerAdapter;
    /**
     * Index of the highlighted tab; it starts at 0, so the image page is shown first.
     */
    public int currentPage = 0;
    /**
     * 0 picks the QqCleanFragment data and the first key set; any other value picks the
     * WechatCleanFragment data and the second set.
     */
    public int fromType;

    @Override
    public CleanPresenter createPresenter() {
        return null;
    }

    private void fitSystemWindows() {
        // Each page gets its category key, a subtitle string, the value 2 and a listener that
        // recounts that tab's number view.
        pagerAdapter = new CleanPagerAdapter(this.getSupportFragmentManager());
        CleanPageTabFactory im = CleanPageTabFactory.create(this, this.fromType, this.fromType == 0 ? 17 : 6,
                                                            R.string.clean_qq_deep_image_sub_title,
                                                            2,
                                                            new ImageCountListener(this));
        // Each counter is filled once right away, e.g. with fromType 0 the scan files of group 17
        // are summed into mImageNumber; its listener updates it later.
        updateCountView(this.fromType == 0 ? 17 : 6, this.mImageNumber);
        CleanPageTabFactory vi = CleanPageTabFactory.create(this, this.fromType, this.fromType == 0 ? 18 : 7,
                                                            R.string.clean_qq_deep_video_sub_title,
                                                            2,
                                                            new VideoCountListener(this));
        updateCountView(this.fromType == 0 ? 18 : 7, this.mVideoNumber);
        CleanPageTabFactory vo = CleanPageTabFactory.create(this, this.fromType, this.fromType == 0 ? 19 : 9,
                                                            R.string.clean_qq_deep_voice_sub_title,
                                                            2,
                                                            new VoiceCountListener(this));
        updateCountView(this.fromType == 0 ? 19 : 9, this.mVoiceNumber);
        CleanPageTabFactory fi = CleanPageTabFactory.create(this, this.fromType, this.fromType == 0 ? 20 : 11,
                                                            R.string.clean_qq_deep_file_sub_title,
                                                            2,
                                                            new FileCountListener(this));
        updateCountView(this.fromType == 0 ? 20 : 11, this.mFileNumber);

        // The add order fixes the page indexes 0 to 3 that selectPage and onViewClicked rely on.
        this.fragments.add(im);
        this.fragments.add(vi);
        this.fragments.add(vo);
        this.fragments.add(fi);

        this.pagerAdapter.setFragments(this.fragments);
        this.mViewPager.setAdapter(this.pagerAdapter);
        // The change listener is only added afterwards, so the initial highlight comes from this
        // direct call.
        this.selectPage(this.currentPage);
        this.mViewPager.setCurrentItem(this.currentPage);
        this.mViewPager.addOnPageChangeListener(new QqDeepPageChangeListener(this));
        this.mViewPager.setVisibility(View.VISIBLE);
    }

    private void adjustStatusBarHeight() {
        // From KitKat on, the bar view is sized to the status bar height so the header starts
        // below it; on older versions it is hidden.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            this.headerStatusBar.setVisibility(View.VISIBLE);
            int statusBarHeight = ScreenUtil.getStatusBarHeight(this);
            // This cast requires headerStatusBar's parent in the layout to be a LinearLayout.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) this.headerStatusBar.getLayoutParams();
            layoutParams.height = statusBarHeight;
            this.headerStatusBar.setLayoutParams(layoutParams);
        } else {
            this.headerStatusBar.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_qq_clean_deep;
    }

    @Override
    public void initView() {
        // Must run before fitSystemWindows, which reads fromType for every page and counter.
        this.fromType = getIntent().getIntExtra("extra_from_type", 0);
        fitSystemWindows();
        adjustStatusBarHeight();
    }

    @Override
    public void loadData() {

    }

    /**
     * Tab taps only change the pager item and do not call selectPage here; an unknown id returns
     * without effect.
     */
    @OnClick({R.id.clean_qq_deep_back, R.id.clean_qq_deep_image_pager, R.id.clean_qq_deep_video_pager, R.id.clean_qq_deep_voice_pager, R.id.clean_qq_deep_file_pager})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            default:
                return;
            case R.id.clean_qq_deep_back:
                this.finish();
                return;
            case R.id.clean_qq_deep_image_pager:
                this.mViewPager.setCurrentItem(0);
                return;
            case R.id.clean_qq_deep_video_pager:
                this.mViewPager.setCurrentItem(1);
                return;
            case R.id.clean_qq_deep_voice_pager:
                this.mViewPager.setCurrentItem(2);
                return;
            case R.id.clean_qq_deep_file_pager:
                this.mViewPager.setCurrentItem(3);
                return;
        }
    }

    /**
     * These static bridges let other classes reach the private updateCountView, selectPage and
     * fromType; the count listeners use updateCount and getFromType.
     */
    public static void updateCount(QqDeepCleanActivity activity, int whichType, TextView textView) {
        activity.updateCountView(whichType, textView);
    }

    public static void selectPageFor(QqDeepCleanActivity activity, int whichPage) {
        activity.selectPage(whichPage);
    }

    public static int getFromType(QqDeepCleanActivity activity) {
        return activity.fromType;
    }

    /**
     * Resets all four headers to grey with the underline hidden, then highlights only the one at
     * whichPage; a value outside 0 to 3 leaves all four grey but is still stored in currentPage.
     */
    private void selectPage(int whichPage) {
        this.currentPage = whichPage;
        this.mImageTitle.setTextColor(ContextCompat.getColor(this, R.color.color_666666));
        this.mImageNumber.setTextColor(ContextCompat.getColor(this, R.color.color_666666));
        this.mImageSelect.setVisibility(View.GONE);
        this.mVideoTitle.setTextColor(ContextCompat.getColor(this, R.color.color_666666));
        this.mVideoNumber.setTextColor(ContextCompat.getColor(this, R.color.color_666666));
        this.mVideoSelect.setVisibility(View.GONE);
        this.mVoiceTitle.setTextColor(ContextCompat.getColor(this, R.color.color_666666));
        this.mVoiceNumber.setTextColor(ContextCompat.getColor(this, R.color.color_666666));
        this.mVoiceSelect.setVisibility(View.GONE);
        this.mFileTitle.setTextColor(ContextCompat.getColor(this, R.color.color_666666));
        this.mFileNumber.setTextColor(ContextCompat.getColor(this, R.color.color_666666));
        this.mFileSelect.setVisibility(View.GONE);
        if (this.currentPage == 0) {
            this.mImageTitle.setTextColor(ContextCompat.getColor(this, R.color.special_page_deep_clean_text_highlight));
            this.mImageNumber.setTextColor(ContextCompat.getColor(this, R.color.special_page_deep_clean_text_highlight));
            this.mImageSelect.setVisibility(View.VISIBLE);
        } else if (this.currentPage == 1) {
            this.mVideoTitle.setTextColor(ContextCompat.getColor(this, R.color.special_page_deep_clean_text_highlight));
            this.mVideoNumber.setTextColor(ContextCompat.getColor(this, R.color.special_page_deep_clean_text_highlight));
            this.mVideoSelect.setVisibility(View.VISIBLE);
        } else if (this.currentPage == 2) {
            this.mVoiceTitle.setTextColor(ContextCompat.getColor(this, R.color.special_page_deep_clean_text_highlight));
            this.mVoiceNumber.setTextColor(ContextCompat.getColor(this, R.color.special_page_deep_clean_text_highlight));
            this.mVoiceSelect.setVisibility(View.VISIBLE);
        } else if (this.currentPage == 3) {
            this.mFileTitle.setTextColor(ContextCompat.getColor(this, R.color.special_page_deep_clean_text_highlight));
            this.mFileNumber.setTextColor(ContextCompat.getColor(this, R.color.special_page_deep_clean_text_highlight));
            this.mFileSelect.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sums the scan files of every sub-item in the chosen group, e.g. sub-items holding 3, 0 and 5
     * files show "8"; a null file list counts as 0.
     */
    private void updateCountView(int whichType, TextView textView) {
        SparseArray<CleanSubItem> sis;
        // fromType 0 reads QqCleanFragment.categoryMapBackup, any other value
        // WechatCleanFragment.pendingInfos, both looked up by the category key.
        CleanGroupItem gi = this.fromType == 0 ? QqCleanFragment.categoryMapBackup.get(whichType) : WechatCleanFragment.pendingInfos.get(whichType);
        // A missing group returns early and leaves the text as it was instead of writing 0.
        if (gi == null) {
            return;
        }
        sis = gi.getSubItems();
        int mediaCount = 0;
        // Walks the SparseArray by position from the last entry down; the order does not change
        // the sum.
        int index = sis.size() - 1;
        while (index >= 0) {
            List<ScanFile> cs = sis.valueAt(index).getScanFiles();
            if (cs != null) {
                mediaCount += cs.size();
            }
            --index;
        }
        textView.setText(String.valueOf(mediaCount));
    }
}
