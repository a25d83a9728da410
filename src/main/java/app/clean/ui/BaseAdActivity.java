/*
 * Base for clean screens built on BaseFragmentActivity that run a job fragment and then a result
 * page. initViews runs setupActivity, initData, initListeners and loadData in order. The job
 * fragment drives the end step through loadCleanEndAd and showCleanEndAd, and the endAdShown flag
 * makes onAdFinished fire at most once per job page until a reset hook clears it. The ad views
 * come from overridable getters that return null by default; back presses can use them to close an
 * ad before leaving.
 */
package app.clean.ui;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.fentalix.inland.sdk.iad.element.IAdElementFullScreenImg;

/**
 * Base of the clean screens that end on a result page: a job fragment runs, then the end step
 * (an ad where one is ready) hands on to {@link #onAdFinished()}, which shows the result page.
 * The screens name the end ad's view and their own set-up hooks differently; each name is here.
 */
public abstract class BaseAdActivity<P> extends BaseFragmentActivity {

    public P presenter;
    /**
     * The text the job fragment reported at its end ("freed", "no data", a size); the screens
     * read it under these four names.
     */
    public String cleanSizeText = "";
    public String pendingAdPosition = "";
    public String resultSizeText = "";
    public String resultText = "";
    public boolean endAdRequested = false;
    /**
     * Set just before onAdFinished runs and cleared only by resetAdIfNeeded; it lets onAdFinished
     * run once per job page.
     */
    public boolean endAdShown = false;
    /**
     * Bound to the main looper, so onAdFinished always runs on the UI thread; onDestroy drops
     * anything still queued.
     */
    public final Handler adHandler = new Handler(Looper.getMainLooper());

    @Override
    public void createPresenter() {
        initPresenter();
    }

    public void initPresenter() {
    }

    @Override
    public void initViews() {
        setupActivity();
        initData();
        initListeners();
        loadData();
    }

    public void setupActivity() {
    }

    public void initData() {
    }

    public void initListeners() {
    }

    public void loadData() {
    }

    /**
     * The three getters form a chain that ends in getAdFullScreenImg, so overriding any one of
     * them supplies the view under that name; all return null by default.
     */
    public IAdElementFullScreenImg getFullScreenImg() {
        return getImgAdView();
    }

    public IAdElementFullScreenImg getImgAdView() {
        return getAdFullScreenImg();
    }

    public IAdElementFullScreenImg getAdFullScreenImg() {
        return null;
    }

    public FrameLayout getSplashLayout() {
        return null;
    }

    /** The end step is over: the screen shows its result page. */
    public abstract void onAdFinished();

    /** Other names the screens give to {@link #onAdResult(boolean)}. */
    public void tryFinish(boolean userAction) {
        onAdResult(userAction);
    }

    public void onExitRequested(boolean showInterstitialAd) {
        onAdResult(showInterstitialAd);
    }

    /** Sets the end text without ending the end step. */
    public void setText(String text) {
        cleanSizeText = text;
        pendingAdPosition = text;
        resultSizeText = text;
        resultText = text;
    }

    /** The job fragment's animation has started: the end step is prepared. */
    public void loadCleanEndAd() {
        endAdRequested = true;
    }

    /**
     * The job is done: keeps its text and ends the end step. No end ad is ever ready here (the ad
     * layer answers "no fill"), so the result page follows on the next loop.
     */
    public void showCleanEndAd(String text) {
        setText(text);
        // If showCleanEndAd is called twice before the loop turns, two runnables are posted, but
        // the first sets endAdShown and the second returns. A finishing activity gets no result
        // page.
        adHandler.post(new Runnable() {
            @Override
            public void run() {
                if (isFinishing() || endAdShown) {
                    return;
                }
                endAdShown = true;
                onAdFinished();
            }
        });
    }

    /** A new job page is shown: the end step starts afresh. */
    public void resetAdIfNeeded() {
        endAdRequested = false;
        endAdShown = false;
    }

    public void onScanPageShown() {
        resetAdIfNeeded();
    }

    public void onContentReady() {
        resetAdIfNeeded();
    }

    public void onFragmentReady() {
        resetAdIfNeeded();
    }

    /** True while an ad covers the screen. */
    public boolean isAdShowing() {
        IAdElementFullScreenImg img = getFullScreenImg();
        FrameLayout splash = getSplashLayout();
        // An image ad counts when it is visible. The splash layout counts only when it is visible
        // and holds at least one child, so an empty visible splash does not block anything.
        return (img != null && img.getVisibility() == View.VISIBLE)
                || (splash != null && splash.getVisibility() == View.VISIBLE && splash.getChildCount() > 0);
    }

    public boolean interceptBackPressed() {
        return fitSystemWindows();
    }

    /** True when back only closes an ad on screen. */
    public boolean fitSystemWindows() {
        // The image ad is checked before the splash, and only one of them is closed per back
        // press. A false return means no ad was on screen and the back press should proceed
        // normally.
        IAdElementFullScreenImg img = getFullScreenImg();
        if (img != null && img.getVisibility() == View.VISIBLE) {
            img.setVisibility(View.GONE);
            return true;
        }
        FrameLayout splash = getSplashLayout();
        if (splash != null && splash.getVisibility() == View.VISIBLE && splash.getChildCount() > 0) {
            splash.removeAllViews();
            splash.setVisibility(View.GONE);
            return true;
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        // Clears pending posts before super, so a queued onAdFinished cannot run on a destroyed
        // activity.
        adHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
