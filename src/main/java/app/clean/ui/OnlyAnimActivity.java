/*
 * Shows a clean animation followed by a result page, routed at "/clean/only/anim" and set up by
 * two int extras. createPresenter reads the title id and the source type. loadData builds a
 * ResultFragment for that source, switches through it and back to an OnlyAnimFragment, and
 * onAdFinished later switches to the result with resultText. Back presses and tryFinish check the
 * animation lock and the result page's news state before finishing, and each ad finish and each
 * exit logs an event chosen by fromType.
 */
package app.clean.ui;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.quatano.floatwindow.CleanStatistics;
import com.quatano.floatwindow.ResultFragment;
import com.quatano.floatwindow.Route;
import com.fentalix.inland.sdk.iad.element.IAdElementFullScreenImg;
import com.tortelio.clean.R;

@Route(path = "/clean/only/anim")
public class OnlyAnimActivity extends CleanHostActivity {

    public static final String TITLE_ID_KEY = "only_anim_title_id_key";
    //从哪个页面跳过来的
    public static final String FROM_TYPE_KEY = "only_anim_from_type";
    @BindView(R.id.fl_only_anim_content)
    public View mContentView;
    @BindView(R.id.ad_only_anim_full_img)
    public IAdElementFullScreenImg mAdElementFullScreenImg;
    @BindView(R.id.layout_only_anim_splash_ad)
    public FrameLayout mSplashLayoutAd;

    /**
     * Each fragment is created once and then reused by the switch helpers.
     */
    public OnlyAnimFragment animFragment;
    public ResultFragment resultFragment;
    public int titleId;
    //从哪个页面跳过来的
    public int fromType;

    /**
     * 按来源创建结果页
     */
    private void cancelInterval() {
        // Only the first call builds a fragment; later calls keep the existing one. Each known
        // source type gets its own flag set and result type (1104 gives type 1, 10016 gives type
        // 15). Any other value, including the default -1, uses newInstanceDefault with no result
        // type set.
        switch (fromType) {
            case 1104:
                if (resultFragment == null) {
                    resultFragment = ResultFragment.newInstanceWithMoreAction(titleId, R.drawable.completed, false, false, false, true);
                    resultFragment.setResultType(1);
                }
                break;
            case 10007:
                if (resultFragment == null) {
                    resultFragment = ResultFragment.newInstanceWithMoreAction(titleId, R.drawable.completed, false, true, false, false);
                    resultFragment.setResultType(2);
                }
                break;
            case 10008:
                if (resultFragment == null) {
                    resultFragment = ResultFragment.newInstanceWithMoreAction(titleId, R.drawable.completed, false, false, false, false);
                    resultFragment.setResultType(3);
                }
                break;
            case 10009:
                if (resultFragment == null) {
                    resultFragment = ResultFragment.newInstanceWithMoreAction(titleId, R.drawable.completed, false, false, false, false);
                    resultFragment.setResultType(7);
                }
                break;
            case 10016:
                if (resultFragment == null) {
                    resultFragment = ResultFragment.newInstanceWithMoreAction(titleId, R.drawable.completed, false, false, false, false);
                    resultFragment.setResultType(15);
                }
                break;
            default:
                if (resultFragment == null) {
                    resultFragment = ResultFragment.newInstanceDefault(titleId, R.drawable.completed);
                }
                break;
        }
    }

    /**
     * 隐藏动画并切换到结果页
     *
     * @param text 结果页文字
     */
    private void showFullScreenImg(String text) {
        // resultFragment must already be set, so loadData calls cancelInterval first.
        mContentView.setVisibility(View.GONE);
        resultFragment.setText(text);
        switchFragment(R.id.fl_only_anim_result, animFragment, resultFragment, ResultFragment.TAG);
    }

    private void destroyImgAd() {
        // tryGoBack is called only while the animation page is visible. It cancels a running
        // animation if going back is allowed, and otherwise shows the back-tip toast.
        if (null != animFragment && mContentView.getVisibility() == View.VISIBLE) {
            animFragment.tryGoBack();
        }
    }

    /**
     * 显示动画页
     */
    private void destroySplashAd() {
        mContentView.setVisibility(View.VISIBLE);
        if (null == animFragment) {
            animFragment = new OnlyAnimFragment();
        }
        switchFragment(R.id.fl_only_anim_content, resultFragment, animFragment, OnlyAnimFragment.TAG);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_only_anim;
    }

    @Override
    public void loadData() {
        // Order matters: the result fragment is built and switched in with empty text, then the
        // content is made visible again with the animation fragment switched over it. If
        // animFragment has not been created yet, showFullScreenImg passes null as the fragment to
        // switch from.
        cancelInterval();
        showFullScreenImg("");
        destroySplashAd();
    }

    @Override
    public void createPresenter() {
        // A missing title id (0) finishes the activity; a missing source type becomes -1 and falls
        // to every switch's default branch.
        titleId = getIntent().getIntExtra(OnlyAnimActivity.TITLE_ID_KEY, 0);
        fromType = getIntent().getIntExtra(OnlyAnimActivity.FROM_TYPE_KEY, -1);
        if (titleId == 0) {
            finish();
        }
    }

    @Override
    public IAdElementFullScreenImg getFullScreenImg() {
        return mAdElementFullScreenImg;
    }

    @Override
    public FrameLayout getSplashLayout() {
        return mSplashLayoutAd;
    }

    @Override
    public void onAdFinished() {
        // Logs a per-source event, then replaces the animation with the result page carrying
        // resultText.
        switch (fromType) {
            case 1104:
                CleanStatistics.onEvent(this, 106019);
                break;
            case 10007:
                CleanStatistics.onEvent(this, 106021);
                break;
            case 10008:
                CleanStatistics.onEvent(this, 106024);
                break;
            case 10009:
                CleanStatistics.onEvent(this, 120003);
                break;
            case 10016:
                CleanStatistics.onEvent(this, 192003);
                break;
            default:    //默认

                break;
        }
        showFullScreenImg(resultText);
        destroyImgAd();
    }

    @Override
    public void onBackPressed() {
        // Back is swallowed entirely while an ad is showing.
        if (isAdShowing()) {
            return;
        }
        // With no animation page on screen, back takes the same path as tryFinish.
        if (null == animFragment || mContentView.getVisibility() != View.VISIBLE) {
            tryFinish(true);
            return;
        }

        if (!animFragment.tryGoBack()) {
            return;
        }
        // If the result page's news is not ready yet, back opens the news ad instead of finishing.
        if (null == resultFragment || resultFragment.isNewsReady()) {
            finish();
            return;
        }
        resultFragment.openNewsAd();
    }

    @Override
    public void tryFinish(boolean userAction) {
        // Same news check as onBackPressed: an unready result page opens its news ad and the
        // activity stays open. Otherwise a close event is logged for the source and the activity
        // finishes.
        if (null != resultFragment && !resultFragment.isNewsReady()) {
            resultFragment.openNewsAd();
            return;
        }
        switch (fromType) {
            case 1104:
                CleanStatistics.onEvent(this, 106025);
                break;
            case 10007:
                CleanStatistics.onEvent(this, 106026);
                break;
            case 10008:
                CleanStatistics.onEvent(this, 106027);
                break;
            case 10009:
                CleanStatistics.onEvent(this, 120004);
                break;
            case 10016:
                CleanStatistics.onEvent(this, 192004);
                break;
            default:    //默认

                break;
        }
        finish();
    }
}
