package app.clean.ui;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.quatano.floatwindow.CleanGroupItem;
import com.quatano.floatwindow.CleanPageTabFactory;
import com.quatano.floatwindow.CleanPagerAdapter;
import com.quatano.floatwindow.CleanPresenter;
import com.tortelio.clean.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The files behind the last three rows of the WeChat or QQ clean page (extra_from_type 1 WeChat:
 * emoji, other, moments; 0 QQ: head icons, pictures, videos), one page each, opened at extra_index.
 */
public class CleanDetailActivity extends BaseActivity {
    public static final String EXTRA_FROM_TYPE = "extra_from_type";
    public static final String EXTRA_INDEX = "extra_index";
    public static final int[] WECHAT_TYPES = {8, 4, 5};
    public static final int[] QQ_TYPES = {14, 15, 16};

    public int fromType;
    public int[] types;
    public ViewPager viewPager;
    public final TextView[] tabs = new TextView[3];

    @Override
    public int getLayoutId() {
        return R.layout.activity_clean_detail;
    }

    @Override
    public CleanPresenter createPresenter() {
        return null;
    }

    @Override
    public void initView() {
        fromType = getIntent().getIntExtra(EXTRA_FROM_TYPE, 0);
        types = fromType == 1 ? WECHAT_TYPES : QQ_TYPES;
        int[] titles = fromType == 1
                ? new int[]{R.string.clean_wx_cache_title, R.string.clean_wx_other_title, R.string.clean_wx_friend_title}
                : new int[]{R.string.clean_qq_head_title, R.string.clean_qq_img_title, R.string.clean_qq_video_title};
        int[] tabIds = {R.id.clean_detail_tab1, R.id.clean_detail_tab2, R.id.clean_detail_tab3};
        findViewById(R.id.clean_detail_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        viewPager = findViewById(R.id.clean_detail_pager);
        List<Fragment> pages = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            final int index = i;
            tabs[i] = findViewById(tabIds[i]);
            tabs[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(index);
                }
            });
            pages.add(CleanPageTabFactory.create(this, fromType, types[i], titles[i], 3,
                    new CleanPageTabFactory.PageCountListener() {
                        @Override
                        public void refreshCount() {
                            showCount(index, titles[index]);
                        }
                    }));
            showCount(i, titles[i]);
        }
        CleanPagerAdapter adapter = new CleanPagerAdapter(getSupportFragmentManager());
        adapter.setFragments(pages);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                highlight(position);
            }
        });
        int index = getIntent().getIntExtra(EXTRA_INDEX, 0);
        highlight(index);
        viewPager.setCurrentItem(index);
    }

    /** A tab shows its title and how many files its type holds. */
    private void showCount(int index, int titleRes) {
        CleanGroupItem group = CleanPageTabFactory.groupOf(fromType, types[index]);
        int count = 0;
        if (group != null) {
            for (int i = 0; i < group.getSubItems().size(); i++) {
                count += group.getSubItems().valueAt(i).getFiles().size();
            }
        }
        tabs[index].setText(getString(titleRes) + " " + count);
    }

    private void highlight(int position) {
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setTextColor(ContextCompat.getColor(this,
                    i == position ? R.color.special_page_deep_clean_text_highlight : R.color.color_666666));
        }
    }
}
