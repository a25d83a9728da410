/*
 * Runs the short-video cleaning screen as an MVP fragment. On view setup it checks both storage
 * permissions: if either is missing it requests them with code 1001, and otherwise it plays a
 * Lottie animation from the shortvideo assets. While the animation or the size count-up runs,
 * backEnabled is false and the header is hidden, so canLeave refuses to leave and shows a toast.
 * startCleaning asks the presenter to clean, then counts the shown size up from 0 to the
 * presenter's junk size over one second. The registered listeners receive the fragment itself, and
 * the static accessors at the end expose its flags and presenter and let outside code start
 * cleaning.
 */
package app.clean.ui;

import android.Manifest;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.quatano.floatwindow.BaseMvpFragment;
import com.quatano.floatwindow.CleanStatistics;
import com.quatano.floatwindow.PermissionUtil;
import com.quatano.floatwindow.ShortVideoPresenter;
import com.quatano.floatwindow.ShortVideoView;
import com.tortelio.clean.R;
import com.tortelio.clean.widget.HeaderView;
import com.tortelio.clean.widget.RiseNumberTextView;

/**
 * 清理小视频fragment
 */
public class ShortVideoCleanFragment extends BaseMvpFragment<ShortVideoPresenter, ShortVideoView>
        implements ShortVideoView, View.OnClickListener {

    public static final String TAG = ShortVideoCleanFragment.class.getSimpleName();

    @BindView(R.id.lottie_animation_view)
    public LottieAnimationView lottieAnimationView;
    @BindView(R.id.short_video_header)
    public HeaderView headerView;
    @BindView(R.id.ll_shortvideo)
    public LinearLayout llShortvideo;
    @BindView(R.id.tv_shortvideo_size)
    public RiseNumberTextView tvShortvideoSize;
    @BindView(R.id.tv_shortvideo_size_unit)
    public TextView tvShortvideoSizeUnit;
    @BindView(R.id.tv_shortvideo_detail)
    public Button tvShortvideoDetail;
    @BindView(R.id.tv_shortvideo_clear)
    public Button tvShortvideoClear;
    @BindView(R.id.short_video_bg)
    public View mBG;

    /**
     * This class never reads or changes this flag itself; it is written only through
     * setCleanStarted and returned by isCleanStarted.
     */
    public boolean cleanStarted = false;
    /**
     * Turns true after super.onDestroyView and is never reset, so a callback that arrives after
     * the view is gone can check it through isViewDestroyed.
     */
    public boolean viewDestroyed = false;
    /**
     * While false, canLeave shows a tip and refuses every exit. It is cleared when the animation
     * or the count-up starts, and only setBackEnabled sets it true again.
     */
    public boolean backEnabled = true;
    /**
     * Tracks the lifecycle: true after onPause and false after onResume. Read through isPaused.
     */
    public boolean paused = false;

    @Override
    public void initView(View rootView) {
        headerView.setTitle(getResources().getString(R.string.shortvideo), this);
        mBG.setOnClickListener(this);
        // The host is told the content is ready only when it is a BaseAdActivity that is not
        // finishing; other hosts are skipped.
        if (getActivity() != null && !getActivity().isFinishing()
                && getActivity() instanceof BaseAdActivity) {
            ((BaseAdActivity) getActivity()).onContentReady();
        }
        // Both permissions are required together. If either is missing, the animation waits for
        // the grant in onRequestPermissionsResult.
        boolean hasPermission = PermissionUtil.hasPermissions(getActivity(), new String[]{
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE});
        if (!hasPermission) {
            // The request goes through the activity, so the result is delivered to the host
            // activity's onRequestPermissionsResult. This fragment's handler runs only if the
            // activity passes the result on. The code 1001 must match the check in that handler.
            ActivityCompat.requestPermissions(getActivity(), new String[]{
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    1001);
        } else {
            playLottieAnimation();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_short_video;
    }

    @Override
    public ShortVideoPresenter createPresenter() {
        return new ShortVideoPresenter(this);
    }

    @Override
    public void hideLoading() {

    }

    /**
     * 获取视频总容量
     */
    public long getTotalSize() {
        // Returns 0 instead of failing when the presenter has not been created yet.
        return presenter == null ? 0 : presenter.getTotalSize();
    }

    /**
     * Every exit path checks this first. While backEnabled is false it only shows the tip and
     * answers false. Otherwise it cancels a running animation and answers true.
     */
    public boolean canLeave() {
        if (!backEnabled) {
            Toast.makeText(getContext(), R.string.clean_anim_back_tip, Toast.LENGTH_SHORT).show();
            return false;
        }
        if (lottieAnimationView != null && lottieAnimationView.isAnimating()) {
            lottieAnimationView.cancelAnimation();
        }
        return true;
    }

    @Override
    public void onClick(View v) {
        // The header's back arrow and its title both act as back, and the activity finishes only
        // if canLeave agrees.
        if (v.getId() == R.id.header_left || v.getId() == R.id.header_title) {
            if (canLeave()) {
                getActivity().finish();
            }
        }
    }

    @Override
    public void onDestroyView() {
        // The count-up end listener is detached before the view is torn down, so a count that ends
        // later does not call back into this screen.
        if (tvShortvideoSize != null) {
            tvShortvideoSize.setOnEnd(null);
        }
        super.onDestroyView();
        viewDestroyed = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        paused = true;
    }

    @Override
    public void onRequestPermissionsResult(
            int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // granted stays true only if no entry is PERMISSION_DENIED, and an empty grantResults
        // array also leaves it true.
        if (requestCode == 1001) {
            boolean granted = true;
            for (int grant : grantResults) {
                if (grant == PackageManager.PERMISSION_DENIED) {
                    granted = false;
                    break;
                }
            }
            if (granted) {
                playLottieAnimation();
            } else {
                // The animation never started on this path, so backEnabled is normally still true;
                // canLeave then returns true and the screen closes.
                canLeave();
                getActivity().finish();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        paused = false;
    }

    /**
     * Loads the animation JSON and its image folder from assets, attaches a listener that holds
     * this fragment, and starts playback. From here back stays disabled until setBackEnabled is
     * called.
     */
    private void playLottieAnimation() {
        lottieAnimationView.setAnimation("shortvideo/data.json");
        lottieAnimationView.setImageAssetsFolder("shortvideo/images/");
        lottieAnimationView.addAnimatorListener(new ShortVideoAnimatorListener(this));
        lottieAnimationView.playAnimation();
        headerView.setVisibility(View.GONE);
        backEnabled = false;
    }

    /**
     * Private, so the only caller is triggerCleaning. The presenter's junk size is converted with
     * Float.valueOf and animated from 0 over 1000 ms. For example, a junk size of 35.2 rises from
     * 0 to 35.2 in one second.
     */
    private void startCleaning() {
        CleanStatistics.onEvent(getActivity(), 106022);
        presenter.startClean();

        float size = Float.valueOf(presenter.getJunkSize());
        tvShortvideoSize.withNumber(size);
        tvShortvideoSize.setFromNumber(0f);
        tvShortvideoSize.setDuration(1000L);
        tvShortvideoSize.start();

        backEnabled = false;
        headerView.setVisibility(View.GONE);
        // The end listener is set after start(), and onDestroyView removes it again.
        tvShortvideoSize.setOnEnd(new ShortVideoRiseListener(this));
    }

    // Accessors used by the listener classes of this screen
    public static ShortVideoPresenter getPresenter(ShortVideoCleanFragment fragment) {
        return fragment.presenter;
    }

    public static ShortVideoPresenter getPresenterRef(ShortVideoCleanFragment fragment) {
        return fragment.presenter;
    }

    public static ShortVideoPresenter getPresenterCopy(ShortVideoCleanFragment fragment) {
        // Despite its name, it returns the live presenter reference itself, exactly as
        // getPresenter does.
        return fragment.presenter;
    }

    public static ShortVideoPresenter getPresenterAlt(ShortVideoCleanFragment fragment) {
        return fragment.presenter;
    }

    public static ShortVideoPresenter getPresenterAlt2(ShortVideoCleanFragment fragment) {
        return fragment.presenter;
    }

    public static boolean isViewDestroyed(ShortVideoCleanFragment fragment) {
        // A callback that holds the fragment can use this to stop once the view is gone.
        return fragment.viewDestroyed;
    }

    public static void setCleanStarted(ShortVideoCleanFragment fragment, boolean started) {
        fragment.cleanStarted = started;
    }

    public static boolean isCleanStarted(ShortVideoCleanFragment fragment) {
        return fragment.cleanStarted;
    }

    public static boolean isPaused(ShortVideoCleanFragment fragment) {
        return fragment.paused;
    }

    public static void setBackEnabled(ShortVideoCleanFragment fragment, boolean enabled) {
        fragment.backEnabled = enabled;
    }

    public static void triggerCleaning(ShortVideoCleanFragment fragment) {
        // The views that startCleaning touches must still be bound. After unbind, tvShortvideoSize
        // and headerView are null.
        fragment.startCleaning();
    }
}
