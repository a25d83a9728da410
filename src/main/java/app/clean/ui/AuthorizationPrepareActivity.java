/*
 * Leads the user to turn on accessibility access. On start it logs an event and slides the switch
 * dot and finger images sideways. A start click logs another event, opens the system accessibility
 * settings under request code 100 and also launches UserGuideActivity with the permission name.
 * When that request returns, the screen closes.
 */
package app.clean.ui;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.quatano.floatwindow.AuthorizationPrepareView;
import com.quatano.floatwindow.CleanPresenter;
import com.quatano.floatwindow.ClickTracker;
import com.quatano.floatwindow.DensityUtil;
import com.quatano.floatwindow.ViewClicks;
import com.tortelio.clean.R;

import java.util.concurrent.TimeUnit;

public class AuthorizationPrepareActivity extends BaseActivity implements AuthorizationPrepareView {

    @BindView(R.id.view_base)
    public View viewBase;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_text_1)
    public TextView tvText1;
    @BindView(R.id.tv_text_2)
    public TextView tvText2;
    @BindView(R.id.iv_launcher)
    public ImageView ivLauncher;
    @BindView(R.id.v_switch)
    public View vSwitch;
    @BindView(R.id.iv_switch_dot)
    public ImageView ivSwitchDot;
    @BindView(R.id.btn_start)
    public Button btnStart;
    @BindView(R.id.iv_finger)
    public ImageView ivFinger;

    @Override
    public int getLayoutId() {
        return R.layout.activity_authorization_prepare;
    }

    @Override
    public CleanPresenter createPresenter() {
        return null;
    }


    @Override
    public void initView() {
        ClickTracker.track(this, 110010);
        right(ivSwitchDot);
        right(ivFinger);
        // throttleFirst lets the first click in each one-second window through and drops the rest,
        // so a double tap opens the screens once; bindToLifecycle ends the subscription with this
        // activity's lifecycle.
        ViewClicks.clicks(btnStart)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .compose(bindToLifecycle()).subscribe(event -> {
            ClickTracker.track(this, 110007);
            // Request code 100 is what onActivityResult matches to close this screen.
            startActivityForResult(new Intent("android.settings.ACCESSIBILITY_SETTINGS"), 100);

            //开启引导页
            Intent intent = new Intent(AuthorizationPrepareActivity.this, UserGuideActivity.class);
            // The guide screen reads the permission name from the warn_title extra.
            intent.putExtra("warn_title", getString(R.string.permission_accessibility));
            startActivity(intent);
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked, so the screen closes however the user leaves the settings.
        if (requestCode == 100) {
            finish();
        }
    }

    @Override
    public void loadData() {

    }

    @Override
    public Activity getActivity() {
        return this;
    }

    public void right(View view) {
        // 20 dp is turned into pixels so the slide covers the same physical distance on every
        // screen density.
        int offset = DensityUtil.dp2px(this, 20.0F);
        int[] location = new int[2];
        view.getLocationInWindow(location);

        AnimatorSet set = new AnimatorSet();// 实例化一个组合动画
        // 加载动画
        ObjectAnimator rightAnim = ObjectAnimator.ofFloat(view, "translationX",
                view.getTranslationX(), offset);
        // Both animators take the view's translationX at creation as their start; leftAnim moves
        // from there to 0.
        ObjectAnimator leftAnim = ObjectAnimator.ofFloat(view, "translationX",
                view.getTranslationX(), 0);

        // A repeat count of 2 plays each animator three times.
        rightAnim.setRepeatCount(2);
        leftAnim.setRepeatCount(2);

        leftAnim.setDuration(1);
        set.play(rightAnim).before(leftAnim); // 先播放 rightAnim 动画，再播放
        // leftAnim 动画；

        set.setDuration(1500); // 设置动画持续的时间
        // set.setDuration gives 1500 ms to each child animator, replacing the 1 ms set on
        // leftAnim; the three rightward slides run first, then leftAnim.
        set.start();// 执行动画

    }

}
