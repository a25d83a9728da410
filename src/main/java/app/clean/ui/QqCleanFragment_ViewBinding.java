/*
 * Wires a QqCleanFragment to its inflated view. The constructor looks up each required view in
 * source, stores it in the fragment's fields, and then attaches click and check-change listeners
 * that forward to the fragment's onViewClicked and OnCheckedChanged. unbind clears those fields so
 * the fragment stops holding the views. It may run only once, since a second call throws. The
 * listeners stay on the views; only the field references are cleared.
 */
package app.clean.ui;

import android.view.View;
import android.widget.CompoundButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import com.airbnb.lottie.LottieAnimationView;
import com.tortelio.clean.R;
import com.tortelio.clean.widget.HeaderView;
import com.tortelio.clean.widget.PWheel;
import com.tortelio.clean.widget.RiseNumberTextView;

/**
 * Binds the views, clicks and check changes that QqCleanFragment declares.
 */
public class QqCleanFragment_ViewBinding implements Unbinder {
    /**
     * The bound fragment; it becomes null after unbind, which is how a second unbind is detected.
     */
    public QqCleanFragment target;

    public QqCleanFragment_ViewBinding(final QqCleanFragment target, View source) {
        this.target = target;
        // Each findRequiredViewAsType fails with the quoted field name when the id is missing or
        // the view has another type, so a layout mismatch shows up at bind time instead of later
        // as a null or a cast error.
        target.mHeaderView = Utils.findRequiredViewAsType(source, R.id.clean_qq_header, "field 'mHeaderView'", HeaderView.class);
        // Five progress wheels, one for each category: rubbish, total, head, image and video.
        target.cleanRubbishProgress = Utils.findRequiredViewAsType(source, R.id.clean_rubbish_progress, "field 'cleanRubbishProgress'", PWheel.class);
        target.cleanTotalProgress = Utils.findRequiredViewAsType(source, R.id.clean_total_progress, "field 'cleanTotalProgress'", PWheel.class);
        target.cleanHeadProgress = Utils.findRequiredViewAsType(source, R.id.clean_head_progress, "field 'cleanHeadProgress'", PWheel.class);
        target.cleanImageProgress = Utils.findRequiredViewAsType(source, R.id.clean_image_progress, "field 'cleanImageProgress'", PWheel.class);
        target.cleanVideoProgress = Utils.findRequiredViewAsType(source, R.id.clean_video_progress, "field 'cleanVideoProgress'", PWheel.class);
        // Size labels for the same five categories as the wheels.
        target.mRubbishSize = Utils.findRequiredViewAsType(source, R.id.clean_qq_rubbish_size, "field 'mRubbishSize'", TextView.class);
        target.mTotalSizeView = Utils.findRequiredViewAsType(source, R.id.clean_qq_totals_size, "field 'mTotalSizeView'", TextView.class);
        target.mHeadSize = Utils.findRequiredViewAsType(source, R.id.clean_qq_head_size, "field 'mHeadSize'", TextView.class);
        target.mImageSize = Utils.findRequiredViewAsType(source, R.id.clean_qq_image_size, "field 'mImageSize'", TextView.class);
        target.mVideoSize = Utils.findRequiredViewAsType(source, R.id.clean_qq_video_size, "field 'mVideoSize'", TextView.class);
        // One checkbox per category; these ids also receive both a click listener and a
        // check-change listener below.
        target.mRubbishCheck = Utils.findRequiredViewAsType(source, R.id.clean_qq_rubbish_check, "field 'mRubbishCheck'", CheckBox.class);
        target.mTotalCheckView = Utils.findRequiredViewAsType(source, R.id.clean_qq_totals_check, "field 'mTotalCheckView'", CheckBox.class);
        target.mHeadCheck = Utils.findRequiredViewAsType(source, R.id.clean_qq_head_check, "field 'mHeadCheck'", CheckBox.class);
        target.mImageCheck = Utils.findRequiredViewAsType(source, R.id.clean_qq_image_check, "field 'mImageCheck'", CheckBox.class);
        target.mVideoCheck = Utils.findRequiredViewAsType(source, R.id.clean_qq_video_check, "field 'mVideoCheck'", CheckBox.class);
        // Amount waiting to be cleaned, with its unit shown in a separate label.
        target.mWaitCleanSize = Utils.findRequiredViewAsType(source, R.id.wait_clean_size, "field 'mWaitCleanSize'", RiseNumberTextView.class);
        target.mWaitCleanUnit = Utils.findRequiredViewAsType(source, R.id.wait_clean_unit, "field 'mWaitCleanUnit'", TextView.class);
        // Two Lottie views and the text shown when cleaning is over.
        target.mLottieAnimationView = Utils.findRequiredViewAsType(source, R.id.lottie_animation_view, "field 'mLottieAnimationView'", LottieAnimationView.class);
        target.mLottieAnimationStars = Utils.findRequiredViewAsType(source, R.id.lottie_animation_stars, "field 'mLottieAnimationStars'", LottieAnimationView.class);
        target.mCleanOverText = Utils.findRequiredViewAsType(source, R.id.clean_over_text, "field 'mCleanOverText'", TextView.class);
        // These three are bound as plain View with no type check, and all three are also click
        // targets below.
        target.mAnimationView = Utils.findRequiredView(source, R.id.animation_view, "field 'mAnimationView'");
        target.mAnimImage = Utils.findRequiredViewAsType(source, R.id.clean_anim_image, "field 'mAnimImage'", ImageView.class);
        target.mCleanBG = Utils.findRequiredView(source, R.id.clean_bg, "field 'mCleanBG'");
        target.mFastClean = Utils.findRequiredView(source, R.id.fast_clean, "field 'mFastClean'");
        // Sixteen ids share one forwarding click handler that passes along the clicked view, so
        // the fragment must tell them apart itself. The five checkbox ids appear here and again in
        // the check-change loop.
        for (int id : new int[]{R.id.qq_clean_head, R.id.qq_clean_image, R.id.qq_clean_video, R.id.clean_qq_head_size, R.id.clean_qq_image_size, R.id.clean_qq_video_size, R.id.clean_qq_rubbish_size, R.id.clean_qq_totals_size, R.id.clean_qq_rubbish_check, R.id.clean_qq_head_check, R.id.clean_qq_image_check, R.id.clean_qq_video_check, R.id.clean_qq_totals_check, R.id.fast_clean, R.id.animation_view, R.id.clean_bg}) {
            // DebouncingOnClickListener drops clicks that arrive before the previous one's
            // debounce window ends, so a fast double tap reaches onViewClicked once.
            Utils.findRequiredView(source, id, "method 'onViewClicked'").setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onViewClicked(v);
                }
            });
        }
        // The five checkboxes also report state changes. CompoundButton fires this listener for
        // any real change, including one made in code through setChecked, so programmatic ticks
        // also reach the fragment.
        for (int id : new int[]{R.id.clean_qq_rubbish_check, R.id.clean_qq_totals_check, R.id.clean_qq_head_check, R.id.clean_qq_image_check, R.id.clean_qq_video_check}) {
            ((CompoundButton) Utils.findRequiredView(source, id, "method 'OnCheckedChanged'")).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    target.OnCheckedChanged(buttonView, isChecked);
                }
            });
        }
    }

    @Override
    public void unbind() {
        // A repeated unbind throws instead of passing silently.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Only the view fields are cleared; the listeners set in the constructor remain attached
        // to the views.
        target.mHeaderView = null;
        target.cleanRubbishProgress = null;
        target.cleanTotalProgress = null;
        target.cleanHeadProgress = null;
        target.cleanImageProgress = null;
        target.cleanVideoProgress = null;
        target.mRubbishSize = null;
        target.mTotalSizeView = null;
        target.mHeadSize = null;
        target.mImageSize = null;
        target.mVideoSize = null;
        target.mRubbishCheck = null;
        target.mTotalCheckView = null;
        target.mHeadCheck = null;
        target.mImageCheck = null;
        target.mVideoCheck = null;
        target.mWaitCleanSize = null;
        target.mWaitCleanUnit = null;
        target.mLottieAnimationView = null;
        target.mLottieAnimationStars = null;
        target.mCleanOverText = null;
        target.mAnimationView = null;
        target.mAnimImage = null;
        target.mCleanBG = null;
        target.mFastClean = null;
        // Clearing the target last marks the binding as cleared for the check at the top.
        target = null;
    }
}
