/*
 * Plays a cleaning animation, then a result animation, then asks OnlyAnimPresenter to show the
 * result page, and blocks going back until the result animation is done. initData starts the
 * presenter and the first animation. AnimResultListener handles each animation end, reading and
 * updating canGoBack and animDone.
 */
package app.clean.ui;

import android.view.View;
import android.widget.Toast;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.quatano.floatwindow.BaseMvpFragment;
import com.quatano.floatwindow.BaseMvpPresenter;
import com.quatano.floatwindow.OnlyAnimPresenter;
import com.quatano.floatwindow.OnlyAnimView;
import com.tortelio.clean.R;

/**
 * 描述：只播放动画的fragment
 */

public class OnlyAnimFragment extends BaseMvpFragment<OnlyAnimPresenter, OnlyAnimView> {

    public final static String TAG = OnlyAnimFragment.class.getName();

    @BindView(R.id.lav_only_anim)
    public LottieAnimationView mAnimationView;

    //能否返回
    public boolean canGoBack = true;
    //是否还要接着播放结果动画
    public boolean animDone = true;

    /**
     * Static accessor so AnimResultListener can reach the presenter field.
     */
    public static BaseMvpPresenter getPresenter(OnlyAnimFragment fragment) {
        return fragment.presenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_only_anim;
    }

    @Override
    public void initData() {
        presenter.start(getActivity());
        startAnimation();
    }

    @Override
    public void initView(View rootView) {

    }

    /**
     * 返回键的控制
     *
     * @return true:允许返回
     */
    public boolean tryGoBack() {
        // While the sequence is locked the user gets a toast, and the false result tells the
        // caller not to go back.
        if (!canGoBack) {
            Toast.makeText(getContext(), R.string.clean_anim_back_tip, Toast.LENGTH_SHORT).show();
            return false;
        }
        // When going back is allowed, a still-running animation is cancelled before leaving.
        if (null != mAnimationView && mAnimationView.isAnimating()) {
            mAnimationView.cancelAnimation();
        }
        return true;
    }

    @Override
    public OnlyAnimPresenter createPresenter() {
        return new OnlyAnimPresenter(this);
    }

    /**
     * 开始播放动画
     */
    private void startAnimation() {
        mAnimationView.setAnimation("garbale/data.json");
        mAnimationView.setImageAssetsFolder("garbale/images/");
        mAnimationView.addAnimatorListener(new AnimResultListener(this));
        mAnimationView.playAnimation();
        // Back stays locked from here until AnimResultListener handles the end of the result
        // animation.
        canGoBack = false;
    }


}
