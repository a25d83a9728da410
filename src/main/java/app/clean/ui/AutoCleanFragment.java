/*
 * Runs the auto-clean screen: it lists apps and counts them, then plays a clean animation and a
 * completion animation. loadApps takes the list cached on the application object, or calls the
 * presenter's scanApps when none is cached, then starts the presenter's scan. onAppsLoaded fills
 * the adapter and slides the rows in from the right. The listener classes reach the private steps
 * through the static accessors at the bottom. canGoBack blocks leaving from the moment loading
 * starts.
 */
package app.clean.ui;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.quatano.floatwindow.AppListAdapter;
import com.quatano.floatwindow.AutoCleanPresenter;
import com.quatano.floatwindow.AutoCleanView;
import com.quatano.floatwindow.BaseMvpFragment;
import com.quatano.floatwindow.BasePresenter;
import com.quatano.floatwindow.CacheEntry;
import com.fentalix.sdk.join.BaseApplication;
import com.tortelio.clean.R;
import com.tortelio.clean.widget.HeaderView;
import com.tortelio.clean.widget.RiseNumberTextView;

import java.util.ArrayList;

public class AutoCleanFragment extends BaseMvpFragment<AutoCleanPresenter, AutoCleanView> implements AutoCleanView, View.OnClickListener {
    public static final String TAG = AutoCleanFragment.class.getName();

    @BindView(R.id.header_auto)
    public HeaderView mHeaderView;
    @BindView(R.id.rnt_auto_app_size)
    public RiseNumberTextView mAppSizeView;
    @BindView(R.id.rv_auto_clean)
    public RecyclerView mRecyclerView;
    @BindView(R.id.tv_auto_clean)
    public TextView mAutoCleanBtn;
    @BindView(R.id.ll_auto_scan)
    public LinearLayout mScanLayout;
    @BindView(R.id.lav_auto_clean)
    public LottieAnimationView mCleanAnim;
    @BindView(R.id.lav_auto_clean_complete)
    public LottieAnimationView mCleanCompleteAnim;
    @BindView(R.id.lav_auto_clean_complete_stars)
    public LottieAnimationView mCleanCompleteStarsAnim;

    public ArrayList<CacheEntry> appList;
    public AppListAdapter appAdapter;
    public boolean scanFinished;
    public boolean canGoBack = true;
    public int appCount;

    /**
     * While canGoBack is false it only shows a toast and returns false. Otherwise it cancels a
     * star animation that is still running and returns true.
     */
    public boolean handleBackPress() {
        if (!canGoBack) {
            Toast.makeText(getContext(), R.string.clean_anim_back_tip, Toast.LENGTH_SHORT).show();
            return false;
        }
        if (mCleanCompleteStarsAnim != null) {
            if (mCleanCompleteStarsAnim.isAnimating()) {
                mCleanCompleteStarsAnim.cancelAnimation();
            }
        }
        return true;
    }

    private void exitPage() {
        handleBackPress();
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void initView(View currentView) {
        mHeaderView.initHeader(getResources().getString(R.string.auto_clean_name), this);
        playButtonAnimation();
        initRecycler();
    }

    /**
     * Starts the scale animation on the clean button, and AnimationEndDelayListener receives its
     * callbacks.
     */
    private void playButtonAnimation() {
        Animation anim = AnimationUtils.loadAnimation(getActivity(), R.anim.but_scale);
        anim.setAnimationListener(new AnimationEndDelayListener(this));
        mAutoCleanBtn.startAnimation(anim);
    }

    private void initRecycler() {
        appList = new ArrayList<>();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setHasFixedSize(true);
        // The adapter is given appList itself, and onAppsLoaded later adds to that list and then
        // calls notifyDataSetChanged.
        appAdapter = new AppListAdapter(getActivity(), R.layout.item_auto_app, appList);
        mRecyclerView.setAdapter(appAdapter);
    }

    @Override
    public AutoCleanPresenter createPresenter() {
        return new AutoCleanPresenter(this);
    }

    public void attachPresenter() {
        presenter.attachView(getActivity());
    }

    @Override
    public void loadApps() {
        // The cast requires the application instance to be a MainApplication; any other type
        // throws ClassCastException here.
        ArrayList<CacheEntry> copyList = ((MainApplication) BaseApplication.getInstance()).appList;
        if (copyList == null) {
            presenter.scanApps();
        } else {
            onAppsLoaded(copyList);
        }
        // Leaving is refused from this point, before the scan starts, and in the shown code
        // nothing sets the flag back to true.
        canGoBack = false;
        presenter.startScan(getActivity());
    }

    @Override
    public void onAppsLoaded(ArrayList<CacheEntry> cacheList) {
        // An empty or null result leaves the list, the counter and appCount unchanged, and no
        // slide animation runs: the scan ends at once.
        if (cacheList == null || cacheList.size() == 0) {
            onScanFinished();
            return;
        }
        // Items are appended, not replaced. Two calls with 5 and then 3 apps leave 8 rows, but
        // appCount and the counter show 3.
        appList.addAll(cacheList);
        appAdapter.notifyDataSetChanged();
        slideListFromRight(new ItemRemoveListener(this));
        appCount = cacheList.size();
        // Concatenation passes a String; an int would be taken by setText as a resource id.
        mAppSizeView.setText(appCount + "");
    }

    /**
     * Does nothing once the activity is gone or finishing, so late animation callbacks don't touch
     * views. Otherwise it hides the scan panel, marks the scan done and starts the clean
     * animation.
     */
    private void onScanFinished() {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        mScanLayout.setVisibility(View.GONE);
        scanFinished = true;
        playCleanAnim();
    }

    private void slideListFromLeft(Animation.AnimationListener listener) {
        LayoutAnimationController animationController = AnimationUtils.loadLayoutAnimation(getActivity(), R.anim.layout_animation_from_left);
        mRecyclerView.setLayoutAnimation(animationController);
        mRecyclerView.setLayoutAnimationListener(listener);
        // The layout animation runs on the next layout pass, and the listener set just before it
        // gets its callbacks.
        mRecyclerView.scheduleLayoutAnimation();
    }

    private void slideListFromRight(Animation.AnimationListener listener) {
        LayoutAnimationController animationController = AnimationUtils.loadLayoutAnimation(getActivity(), R.anim.layout_animation_from_right);
        mRecyclerView.setLayoutAnimation(animationController);
        mRecyclerView.setLayoutAnimationListener(listener);
        mRecyclerView.scheduleLayoutAnimation();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_auto_clean;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }

    private void animateAppSize(int endSize, long duration) {
        mAppSizeView.startRise(0, endSize, duration, new CounterListener(this));
    }

    /**
     * Loads the animation JSON and its image folder from assets. addAnimatorListener adds to the
     * view's listeners, so a second call would attach a second CleanAnimListener.
     */
    private void playCleanAnim() {
        mCleanAnim.setVisibility(View.VISIBLE);
        mCleanAnim.setAnimation("auto_clean/data.json");
        mCleanAnim.setImageAssetsFolder("auto_clean/images");
        mCleanAnim.addAnimatorListener(new CleanAnimListener(this));
        mCleanAnim.playAnimation();
        canGoBack = false;
    }

    /**
     * Swaps the clean animation view for the completion one, and leaving stays refused while it
     * plays.
     */
    private void playCompleteAnim() {
        mCleanAnim.setVisibility(View.GONE);
        mCleanCompleteAnim.setVisibility(View.VISIBLE);
        mCleanCompleteAnim.setAnimation("process_result/data.json");
        mCleanCompleteAnim.setImageAssetsFolder("process_result/images");
        mCleanCompleteAnim.addAnimatorListener(new CleanCompleteListener(this));
        mCleanCompleteAnim.playAnimation();
        canGoBack = false;
    }

    // Static accessors used by the listener classes of this screen
    public static ArrayList<CacheEntry> getAppList(AutoCleanFragment fragment) {
        return fragment.appList;
    }

    public static AppListAdapter getAdapter(AutoCleanFragment fragment) {
        return fragment.appAdapter;
    }

    public static void triggerScanFinished(AutoCleanFragment fragment) {
        fragment.onScanFinished();
    }

    public static boolean isScanFinished(AutoCleanFragment fragment) {
        return fragment.scanFinished;
    }

    public static void triggerCompleteAnim(AutoCleanFragment fragment) {
        fragment.playCompleteAnim();
    }

    /**
     * Size of the last non-empty batch passed to onAppsLoaded, not of the whole list.
     */
    public static int getAppCount(AutoCleanFragment fragment) {
        return fragment.appCount;
    }

    public static BasePresenter getPresenter(AutoCleanFragment fragment) {
        return fragment.presenter;
    }

    public static void triggerSlideFromLeft(AutoCleanFragment fragment, Animation.AnimationListener listener) {
        fragment.slideListFromLeft(listener);
    }

    // Names the list listeners call these accessors by.
    public static AppListAdapter getAppAdapter(AutoCleanFragment fragment) {
        return getAdapter(fragment);
    }

    /**
     * Slides the list in from the left, the opposite way to the entry slide in onAppsLoaded.
     */
    public static void startListAnim(AutoCleanFragment fragment, Animation.AnimationListener listener) {
        triggerSlideFromLeft(fragment, listener);
    }
}
