/*
 * Shows a permission-repair screen with a looping Lottie background, a RiseNumberTextView
 * percentage and a RecyclerView of up to five AuthorizationStep rows, one for each set
 * needPermissions flag. initView builds the rows in flag order, fixes the percentage each success
 * is worth and starts the loop. updateStep and setStepLoading then change one row's state by list
 * position, and each update recounts the successful rows and animates the number upward. onSuccess
 * swaps the loop for a finite success animation, and closePage stops both animations before
 * finishing.
 */
package app.clean.ui;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.quatano.floatwindow.AuthorizationStep;
import com.quatano.floatwindow.AuthorizationStepAdapter;
import com.quatano.floatwindow.AuthorizationView;
import com.quatano.floatwindow.CleanPresenter;
import com.tortelio.clean.R;
import com.tortelio.clean.widget.RiseNumberTextView;

import java.util.ArrayList;
import java.util.List;

public class AuthorizationActivity extends BaseActivity implements AuthorizationView {

    /**
     * Static, so one callback is shared by every instance and stays set until onDestroy clears it.
     */
    public static ViewCallback callback;

    public static ViewCallback getCallback() {
        return callback;
    }

    @BindView(R.id.lav_bg)
    public LottieAnimationView lavBg;
    @BindView(R.id.tv_number)
    public RiseNumberTextView tvNumber;
    @BindView(R.id.rv_content)
    public RecyclerView rvContent;

    /**
     * updateStep and setStepLoading use positions in this list, not the step ids 0 to 4; the two
     * differ once any flag is false.
     */
    public List<AuthorizationStep> steps = new ArrayList<>();
    public AuthorizationStepAdapter adapter;
    public int itemCount;
    /**
     * Percentage each successful row adds; set once in initView.
     */
    public float progressStep;
    /**
     * One flag per step id 0 to 4, in that order; all five rows are built by default.
     */
    public boolean[] needPermissions = new boolean[]{true, true, true, true, true};
    /**
     * Last percentage shown, so the counter only ever animates forward from it.
     */
    public int lastProgress;
    /**
     * Position that the next onViewClickedSuccess marks as successful.
     */
    public int successCount = 0;

    private void playLoadingAnim() {
        lavBg.setAnimation("authorization_repair/data.json");
        lavBg.setImageAssetsFolder("authorization_repair/images/");
        // Loops until playSuccessAnim or closePage cancels it.
        lavBg.setRepeatCount(ValueAnimator.INFINITE);
        lavBg.playAnimation();
    }

    private void playSuccessAnim() {
        if (lavBg.isAnimating()) {
            lavBg.cancelAnimation();
        }
        lavBg.setAnimation("authorization_repair_success/data.json");
        lavBg.setImageAssetsFolder("authorization_repair_success/images/");
        // Repeat count 1 plays the success animation twice and then stops, unlike the infinite
        // loading loop.
        lavBg.setRepeatCount(1);
        lavBg.playAnimation();
        lavBg.addAnimatorListener(new AnimationEndListener2(this));
    }

    private void initCallback() {
        // Puts a new EmptyViewCallback bound to this activity into the shared static slot and
        // reports the load to it.
        callback = new EmptyViewCallback(this);
        if (callback != null) {
            callback.onLoaded(this);
        }
    }

    public static void setCallback(ViewCallback fade) {
        callback = fade;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_authorization;
    }

    @Override
    public CleanPresenter createPresenter() {
        // No presenter; rows are driven only through the AuthorizationView methods and the click
        // handlers.
        return null;
    }

    @Override
    @SuppressLint("ResourceType")
    public void initView() {
        tvNumber.setText("0");

        if (needPermissions[0]) {
            steps.add(new AuthorizationStep(
                    0,
                    R.drawable.authorization_icon_promote_light,
                    R.drawable.authorization_icon_promote,
                    getString(R.string.authorization_step_promote),
                    AuthorizationStep.State.loading,
                    true
            ));
        }

        if (needPermissions[1]) {
            steps.add(new AuthorizationStep(1,
                    R.drawable.authorization_icon_release_space_light,
                    R.drawable.authorization_icon_release_space,
                    getString(R.string.authorization_step_release_space),
                    AuthorizationStep.State.loading,
                    true
            ));
        }
        if (needPermissions[2]) {
            steps.add(new AuthorizationStep(2,
                    R.drawable.authorization_icon_protect_light,
                    R.drawable.authorization_icon_protect,
                    getString(R.string.authorization_step_protect),
                    AuthorizationStep.State.loading,
                    true
            ));
        }
        if (needPermissions[3]) {
            steps.add(new AuthorizationStep(3,
                    R.drawable.authorization_icon_notice_light,
                    R.drawable.authorization_icon_notice,
                    getString(R.string.authorization_step_notice),
                    AuthorizationStep.State.loading,
                    true
            ));
        }
        if (needPermissions[4]) {
            steps.add(new AuthorizationStep(4,
                    R.drawable.authorization_icon_clean_light,
                    R.drawable.authorization_icon_clean,
                    getString(R.string.authorization_step_clean),
                    AuthorizationStep.State.loading,
                    true
            ));
        }

        itemCount = steps.size();
        // Integer division: five rows give 20 each, three give 33 so all successes reach 99, and
        // zero rows throw ArithmeticException.
        progressStep = 100 / itemCount;

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvContent.setLayoutManager(layoutManager);
        adapter = new AuthorizationStepAdapter(this, R.layout.item_authorization, steps);
        rvContent.setAdapter(adapter);

        loadData();
        playLoadingAnim();
    }

    @Override
    public void setStepLoading(int position) {
        // Only null entries are skipped; a position outside the list makes get throw
        // IndexOutOfBoundsException.
        if (steps.get(position) == null) {
            return;
        }
        steps.get(position).state = AuthorizationStep.State.loading;
        adapter.notifyItemChanged(position);
    }

    @Override
    public void updateStep(int position, AuthorizationStep.State state) {
        if (steps.get(position) == null) {
            return;
        }
        steps.get(position).state = state;

        // Recounted from every row on each call, so marking the same row successful twice adds
        // nothing; three successes at 20 give 60.
        int progress = 0;
        for (AuthorizationStep step : steps) {
            if (step.state == AuthorizationStep.State.success) {
                progress += progressStep;
            }
        }
        // A drop, such as a successful row set back to another state, is not animated and leaves
        // lastProgress unchanged.
        if (lastProgress <= progress) {
            animateProgress(lastProgress, progress);
            lastProgress = progress;
        }
        adapter.notifyItemChanged(position);
    }

    @Override
    public void closePage() {
        // Returns without finishing when the views are already unbound.
        if (lavBg == null) {
            return;
        }
        if (lavBg.isAnimating()) {
            lavBg.cancelAnimation();
        }
        if (tvNumber == null) {
            return;
        }
        if (tvNumber.isRising()) {
            tvNumber.clearAnimation();
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    @Override
    public void loadData() {
    }

    @Override
    public void onSuccess() {
        playSuccessAnim();
    }

    @Override
    public void onDestroy() {
        // Clears the shared static callback before the base teardown.
        callback = null;
        super.onDestroy();
    }

    public void onViewClicked(View view) {
        onSuccess();
        if (lavBg.isAnimating()) {
            return;
        }
    }

    public void onViewClickedSuccess(View view) {
        updateStep(successCount, AuthorizationStep.State.success);

        // With five rows, clicks mark positions 0 to 4 in turn, then every later click marks
        // position 4 again.
        if (successCount >= 4) {
            return;
        }
        successCount++;
    }

    private void animateProgress(int start, int end) {
        // rise counts tvNumber from start to end and reports through a RiseNumberListener bound to
        // this activity.
        if (end < start) {
            return;
        }
        tvNumber.rise(start, end,
                new RiseNumberListener(this));
    }

    /**
     * Takes effect only when called before initView, which reads the flags to build the rows.
     */
    public void setNeedPermissions(boolean[] needPermissions) {
        if (this.needPermissions == null || this.needPermissions.length != 5) {
            throw new IllegalArgumentException("needPermissions can't be null and needPermissions size must be 5");
        }
        this.needPermissions = needPermissions;
    }

}
