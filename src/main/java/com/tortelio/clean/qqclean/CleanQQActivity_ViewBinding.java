/*
 * Connects the QQ-clean screen's views to a CleanQQActivity, filling its progress wheels, size
 * labels, check boxes, animation views and header, and routing user input back to it. Each of the
 * five check boxes gets two listeners: one forwards checked-state changes to
 * target.OnCheckedChanged, the other forwards clicks to target.onViewClicked. Five more views
 * forward only clicks. Every view that carries a listener is also kept in this binding's own
 * fields, so unbind can detach it after the target's fields are cleared. The binding must be built
 * after the activity's layout is in place, and unbind may be called only once.
 */
package com.tortelio.clean.qqclean;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.tortelio.clean.R;
import com.tortelio.clean.widget.HeaderView;
import com.tortelio.clean.widget.PWheel;
import com.tortelio.clean.widget.RiseNumberTextView;
import com.wikiopen.obf.ClickListener;
import com.wikiopen.obf.ViewFinder;

public class CleanQQActivity_ViewBinding implements Unbinder {
    /**
     * Set to null on the first unbind; a null value here marks the binding as already cleared.
     */
    public CleanQQActivity target;

    /**
     * The check boxes are held as plain View, so one reference serves setOnClickListener directly
     * and, after a cast, setOnCheckedChangeListener during unbind.
     */
    public View viewTotalCheck;
    public View viewRubbishCheck;
    public View viewHeadCheck;
    public View viewImageCheck;
    public View viewVideoCheck;
    /**
     * Click-only views; the last three (head, image and video entries) have no target field, so
     * these references are the only way unbind can reach them.
     */
    public View viewFastClean;
    public View viewAnimation;
    public View viewQQCleanHead;
    public View viewQQCleanImage;
    public View viewQQCleanVideo;

    @UiThread
    public CleanQQActivity_ViewBinding(CleanQQActivity target) {
        // Looks up every view under the window's decor view, so the activity's layout must already
        // be attached when this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CleanQQActivity_ViewBinding(final CleanQQActivity target, View source) {
        this.target = target;

        View view;
        // The five progress wheels are typed as PWheel; the string argument names the target field
        // each lookup serves.
        target.cleanTotalProgress = ViewFinder.findRequiredViewAsType(source, R.id.clean_total_progress, "field 'cleanTotalProgress'", PWheel.class);
        target.cleanRubbishProgress = ViewFinder.findRequiredViewAsType(source, R.id.clean_rubbish_progress, "field 'cleanRubbishProgress'", PWheel.class);
        target.cleanHeadProgress = ViewFinder.findRequiredViewAsType(source, R.id.clean_head_progress, "field 'cleanHeadProgress'", PWheel.class);
        target.cleanImageProgress = ViewFinder.findRequiredViewAsType(source, R.id.clean_image_progress, "field 'cleanImageProgress'", PWheel.class);
        target.cleanVideoProgress = ViewFinder.findRequiredViewAsType(source, R.id.clean_video_progress, "field 'cleanVideoProgress'", PWheel.class);
        target.mCleanBG = ViewFinder.findRequiredView(source, R.id.clean_bg, "field 'mCleanBG'");
        target.mTotalSizeView = ViewFinder.findRequiredViewAsType(source, R.id.clean_qq_totals_size, "field 'mTotalSizeView'", TextView.class);
        // The check box is first fetched as a plain View and then cast to CheckBox for the target
        // field, so the one object is stored on the target, kept for unbind and given both
        // listener kinds.
        view = ViewFinder.findRequiredView(source, R.id.clean_qq_totals_check, "field 'mTotalCheckView', method 'OnCheckedChanged', and method 'onViewClicked'");
        target.mTotalCheckView = ViewFinder.castView(view, R.id.clean_qq_totals_check, "field 'mTotalCheckView'", CheckBox.class);
        // CheckBox extends CompoundButton, so the cast below matches the type the view was just
        // cast to for the target field.
        viewTotalCheck = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                target.OnCheckedChanged(buttonView, isChecked);
            }
        });
        // A check box also gets a click listener, so a tap reaches the target twice: through
        // OnCheckedChanged when the state flips and through onViewClicked. Changing the state in
        // code fires only OnCheckedChanged.
        view.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The rubbish, head, image and video rows repeat the totals row's pattern: a size label,
        // then a check box with both listeners.
        target.mRubbishSize = ViewFinder.findRequiredViewAsType(source, R.id.clean_qq_rubbish_size, "field 'mRubbishSize'", TextView.class);
        view = ViewFinder.findRequiredView(source, R.id.clean_qq_rubbish_check, "field 'mRubbishCheck', method 'OnCheckedChanged', and method 'onViewClicked'");
        target.mRubbishCheck = ViewFinder.castView(view, R.id.clean_qq_rubbish_check, "field 'mRubbishCheck'", CheckBox.class);
        viewRubbishCheck = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                target.OnCheckedChanged(buttonView, isChecked);
            }
        });
        view.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mHeadSize = ViewFinder.findRequiredViewAsType(source, R.id.clean_qq_head_size, "field 'mHeadSize'", TextView.class);
        view = ViewFinder.findRequiredView(source, R.id.clean_qq_head_check, "field 'mHeadCheck', method 'OnCheckedChanged', and method 'onViewClicked'");
        target.mHeadCheck = ViewFinder.castView(view, R.id.clean_qq_head_check, "field 'mHeadCheck'", CheckBox.class);
        viewHeadCheck = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                target.OnCheckedChanged(buttonView, isChecked);
            }
        });
        view.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mImageSize = ViewFinder.findRequiredViewAsType(source, R.id.clean_qq_image_size, "field 'mImageSize'", TextView.class);
        view = ViewFinder.findRequiredView(source, R.id.clean_qq_image_check, "field 'mImageCheck', method 'OnCheckedChanged', and method 'onViewClicked'");
        target.mImageCheck = ViewFinder.castView(view, R.id.clean_qq_image_check, "field 'mImageCheck'", CheckBox.class);
        viewImageCheck = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                target.OnCheckedChanged(buttonView, isChecked);
            }
        });
        view.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mVideoSize = ViewFinder.findRequiredViewAsType(source, R.id.clean_qq_video_size, "field 'mVideoSize'", TextView.class);
        view = ViewFinder.findRequiredView(source, R.id.clean_qq_video_check, "field 'mVideoCheck', method 'OnCheckedChanged', and method 'onViewClicked'");
        target.mVideoCheck = ViewFinder.castView(view, R.id.clean_qq_video_check, "field 'mVideoCheck'", CheckBox.class);
        viewVideoCheck = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                target.OnCheckedChanged(buttonView, isChecked);
            }
        });
        view.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // fast_clean is stored on the target and also kept here; only its clicks are forwarded.
        view = ViewFinder.findRequiredView(source, R.id.fast_clean, "field 'mFastClean' and method 'onViewClicked'");
        target.mFastClean = view;
        viewFastClean = view;
        view.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mLottieAnimationView = ViewFinder.findRequiredViewAsType(source, R.id.lottie_animation_view, "field 'mLottieAnimationView'", LottieAnimationView.class);
        // Like fast_clean, the animation view is both a target field and a click-only view kept
        // for unbind.
        view = ViewFinder.findRequiredView(source, R.id.animation_view, "field 'mAnimationView' and method 'onViewClicked'");
        target.mAnimationView = view;
        viewAnimation = view;
        view.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The pending-size number is a RiseNumberTextView, which SizeRunnable animates; its unit
        // is shown in the separate TextView bound next.
        target.mWaitCleanSize = ViewFinder.findRequiredViewAsType(source, R.id.wait_clean_size, "field 'mWaitCleanSize'", RiseNumberTextView.class);
        target.mWaitCleanUnit = ViewFinder.findRequiredViewAsType(source, R.id.wait_clean_unit, "field 'mWaitCleanUnit'", TextView.class);
        target.mAnimImage = ViewFinder.findRequiredViewAsType(source, R.id.clean_anim_image, "field 'mAnimImage'", ImageView.class);
        target.mHeaderView = ViewFinder.findRequiredViewAsType(source, R.id.clean_qq_header, "field 'mHeaderView'", HeaderView.class);
        // These three views get only a click listener and no target field, so their references
        // live solely in this binding.
        view = ViewFinder.findRequiredView(source, R.id.qq_clean_head, "method 'onViewClicked'");
        viewQQCleanHead = view;
        view.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = ViewFinder.findRequiredView(source, R.id.qq_clean_image, "method 'onViewClicked'");
        viewQQCleanImage = view;
        view.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = ViewFinder.findRequiredView(source, R.id.qq_clean_video, "method 'onViewClicked'");
        viewQQCleanVideo = view;
        view.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CleanQQActivity target = this.target;
        // target is read and cleared before anything else, so a second call throws
        // IllegalStateException rather than touching views already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every view field drops the activity's references to the view tree. Activity code
        // that reads these fields afterwards sees null, which SizeRunnable's null check on
        // mWaitCleanSize allows for.
        target.cleanTotalProgress = null;
        target.cleanRubbishProgress = null;
        target.cleanHeadProgress = null;
        target.cleanImageProgress = null;
        target.cleanVideoProgress = null;
        target.mCleanBG = null;
        target.mTotalSizeView = null;
        target.mTotalCheckView = null;
        target.mRubbishSize = null;
        target.mRubbishCheck = null;
        target.mHeadSize = null;
        target.mHeadCheck = null;
        target.mImageSize = null;
        target.mImageCheck = null;
        target.mVideoSize = null;
        target.mVideoCheck = null;
        target.mFastClean = null;
        target.mLottieAnimationView = null;
        target.mAnimationView = null;
        target.mWaitCleanSize = null;
        target.mWaitCleanUnit = null;
        target.mAnimImage = null;
        target.mHeaderView = null;

        ((CompoundButton) viewTotalCheck).setOnCheckedChangeListener(null);
        // Each check box loses both listener kinds, the checked-change one through the
        // CompoundButton cast, so neither anonymous listener keeps the activity reachable from the
        // view.
        viewTotalCheck.setOnClickListener(null);
        viewTotalCheck = null;
        ((CompoundButton) viewRubbishCheck).setOnCheckedChangeListener(null);
        viewRubbishCheck.setOnClickListener(null);
        viewRubbishCheck = null;
        ((CompoundButton) viewHeadCheck).setOnCheckedChangeListener(null);
        viewHeadCheck.setOnClickListener(null);
        viewHeadCheck = null;
        ((CompoundButton) viewImageCheck).setOnCheckedChangeListener(null);
        viewImageCheck.setOnClickListener(null);
        viewImageCheck = null;
        ((CompoundButton) viewVideoCheck).setOnCheckedChangeListener(null);
        viewVideoCheck.setOnClickListener(null);
        viewVideoCheck = null;
        // The remaining five click-only views need only their click listener removed.
        viewFastClean.setOnClickListener(null);
        viewFastClean = null;
        viewAnimation.setOnClickListener(null);
        viewAnimation = null;
        viewQQCleanHead.setOnClickListener(null);
        viewQQCleanHead = null;
        viewQQCleanImage.setOnClickListener(null);
        viewQQCleanImage = null;
        viewQQCleanVideo.setOnClickListener(null);
        viewQQCleanVideo = null;
    }
}
