/*
 * Shows the result screen after a clean. The static startActivity packs a title string resource,
 * an icon drawable resource and a content string into the Intent. initView reads them back: the
 * title goes to the header view, and the content and icon go to an ad builder attached to the
 * clean_result_news container. That builder is created and made visible in initView and released
 * in onDestroy. No presenter is used.
 */
package com.tortelio.clean.activity;

import android.content.Intent;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.tortelio.clean.R;
import com.tortelio.clean.base.BaseActivity;
import com.tortelio.clean.widget.HeaderView;
import com.wikiopen.obf.AdHelper;
import com.wikiopen.obf.BasePresenter;
import com.wikiopen.obf.EventReporter;

/**
 * 清理结果页面
 */
public class CleanResultActivity extends BaseActivity {
    public static final String EXTRA_RESULT_TITLE = "extra_result_title";
    public static final String EXTRA_RESULT_ICON = "extra_result_icon";
    public static final String EXTRA_RESULT_TEXT = "extra_result_text";
    public static final int REQUEST_CODE_CLEAN = 100;
    public static final int REQUEST_CODE_SHARE = 101;
    public static final String TAG = CleanResultActivity.class.getSimpleName();
    @BindView(R.id.clean_result_bar)
    public HeaderView mHeaderView;
    @BindView(R.id.icon_tip)
    public TextView mTip;
    @BindView(R.id.result_content)
    public View mResultContent;
    public AdHelper.Builder adContainer;

    /**
     * Callers pass resource ids, not resolved text, for the title and icon. The extra keys must
     * match the ones initView reads back. The launch goes through the caller's
     * startActivityWithAnim rather than plain startActivity.
     */
    public static void startActivity(BaseActivity context, @StringRes int titleResId, @DrawableRes int cartoonResId, String content) {
        Intent intent = new Intent();
        intent.setClass(context, CleanResultActivity.class);
        intent.putExtra(EXTRA_RESULT_TITLE, titleResId);
        intent.putExtra(EXTRA_RESULT_ICON, cartoonResId);
        intent.putExtra(EXTRA_RESULT_TEXT, content);
        context.startActivityWithAnim(intent);
    }

    @Override
    public int initLayoutId() {
        return R.layout.activity_clean_result;
    }

    @Override
    public void initData() {

    }


    @Override
    public void initView() {
        // The builder must exist before the content and icon extras are handed to it below. A
        // missing icon extra falls back to the completed drawable, and a missing title falls back
        // to app_name.
        adContainer = new AdHelper.Builder(this, getSupportFragmentManager()).setContainer(findViewById(R.id.clean_result_news));
        // One listener serves two views. The header's left button closes the page.
        // lottie_animation_view3 reports an event and opens VideoActivity with a position-id
        // extra. Clicks from any other id are ignored.
        mHeaderView.setTitle(getIntent().getIntExtra(EXTRA_RESULT_TITLE, R.string.app_name), new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                int vid = view.getId();
                switch (vid) {
                    case R.id.header_left:
                        finish();
                        break;
                    case R.id.lottie_animation_view3:
                        EventReporter.report(CleanResultActivity.this, 101022);
                        Intent it = new Intent(CleanResultActivity.this, VideoActivity.class);
                        it.putExtra("EXTRA_POS_ID", 5135000004L);
                        startActivity(it);
                        break;
                }
            }
        });
        adContainer.setContent(getIntent().getStringExtra(EXTRA_RESULT_TEXT));
        adContainer.setIcon(getIntent().getIntExtra(EXTRA_RESULT_ICON, R.drawable.completed));
        if (adContainer != null) {
            adContainer.setAdVisible(true);
        }
    }


    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Skips release when initView never created the builder.
        if (adContainer != null) {
            adContainer.release();
        }
    }
}
