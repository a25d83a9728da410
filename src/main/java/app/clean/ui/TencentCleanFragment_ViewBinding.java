/*
 * Wires TencentCleanFragment to its layout in the ButterKnife style. The constructor fills the
 * fragment's view fields from the source view, then attaches one debounced click listener per
 * clickable id and one checked-change listener per checkbox, all routed to two fragment methods.
 * The fields are usable only between the constructor and unbind, which nulls them all and drops
 * the target. ViewBindings finds this class by its name and its (TencentCleanFragment, View)
 * constructor.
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
 * Binds the views, clicks and check changes that TencentCleanFragment declares.
 */
public class TencentCleanFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; its null value is what marks the binding as
     * cleared.
     */
    public TencentCleanFragment target;

    /**
     * Every lookup is required: a missing id throws IllegalStateException naming the field from
     * the quoted text, so the source view must contain all of these ids.
     */
    public TencentCleanFragment_ViewBinding(final TencentCleanFragment target, View source) {
        this.target = target;
        // Plain findRequiredView does no type check; mCleanBG, mFastClean and mAnimationView are
        // bound this way and so accept any view class.
        target.mCleanBG = Utils.findRequiredView(source, R.id.clean_bg, "field 'mCleanBG'");
        // The AsType lookups also check the class and throw IllegalStateException if the view with
        // that id is of another type, e.g. if clean_tc_header were a plain LinearLayout rather
        // than a HeaderView.
        target.mHeaderView = Utils.findRequiredViewAsType(source, R.id.clean_tc_header, "field 'mHeaderView'", HeaderView.class);
        target.mTwoItemImg = Utils.findRequiredViewAsType(source, R.id.img_two_item_head, "field 'mTwoItemImg'", ImageView.class);
        target.mTwoItemTitleView = Utils.findRequiredViewAsType(source, R.id.tv_two_item_title, "field 'mTwoItemTitleView'", TextView.class);
        target.mTwoItemContentView = Utils.findRequiredViewAsType(source, R.id.tv_two_item_content, "field 'mTwoItemContentView'", TextView.class);
        target.mThreeItemImg = Utils.findRequiredViewAsType(source, R.id.img_three_item_head, "field 'mThreeItemImg'", ImageView.class);
        target.mThreeTitleView = Utils.findRequiredViewAsType(source, R.id.tv_three_item_title, "field 'mThreeTitleView'", TextView.class);
        target.mThreeContentView = Utils.findRequiredViewAsType(source, R.id.tv_three_item_content, "field 'mThreeContentView'", TextView.class);
        // The img_four_item_* and tv_four_item_* views fill the mLast* fields.
        target.mLastItemImg = Utils.findRequiredViewAsType(source, R.id.img_four_item_head, "field 'mLastItemImg'", ImageView.class);
        target.mLastTitleView = Utils.findRequiredViewAsType(source, R.id.tv_four_item_title, "field 'mLastTitleView'", TextView.class);
        target.mLastContentView = Utils.findRequiredViewAsType(source, R.id.tv_four_item_content, "field 'mLastContentView'", TextView.class);
        target.mFastClean = Utils.findRequiredView(source, R.id.fast_clean, "field 'mFastClean'");
        target.mRubbishSize = Utils.findRequiredViewAsType(source, R.id.clean_tc_rubbish_size, "field 'mRubbishSize'", TextView.class);
        // The five CheckBox fields are bound here and again in both listener loops below, so each
        // gets a click listener and a checked-change listener.
        target.mRubbishCheck = Utils.findRequiredViewAsType(source, R.id.clean_tc_rubbish_check, "field 'mRubbishCheck'", CheckBox.class);
        target.mTotalCheckView = Utils.findRequiredViewAsType(source, R.id.clean_tc_totals_check, "field 'mTotalCheckView'", CheckBox.class);
        target.mTotalSizeView = Utils.findRequiredViewAsType(source, R.id.clean_tc_totals_size, "field 'mTotalSizeView'", TextView.class);
        target.mCacheSize = Utils.findRequiredViewAsType(source, R.id.clean_tc_cache_size, "field 'mCacheSize'", TextView.class);
        target.mCacheCheck = Utils.findRequiredViewAsType(source, R.id.clean_tc_cache_check, "field 'mCacheCheck'", CheckBox.class);
        // The clean_last_* ids back the mFriend* fields and, below, cleanFriendProgress.
        target.mFriendCheck = Utils.findRequiredViewAsType(source, R.id.clean_last_check, "field 'mFriendCheck'", CheckBox.class);
        target.mFriendSize = Utils.findRequiredViewAsType(source, R.id.clean_last_size, "field 'mFriendSize'", TextView.class);
        target.mOtherSize = Utils.findRequiredViewAsType(source, R.id.clean_tc_other_size, "field 'mOtherSize'", TextView.class);
        target.mOtherCheck = Utils.findRequiredViewAsType(source, R.id.clean_tc_other_check, "field 'mOtherCheck'", CheckBox.class);
        // One PWheel per category: rubbish, total, cache, other and the clean_last row.
        target.cleanRubbishProgress = Utils.findRequiredViewAsType(source, R.id.clean_rubbish_progress, "field 'cleanRubbishProgress'", PWheel.class);
        target.cleanTotalProgress = Utils.findRequiredViewAsType(source, R.id.clean_total_progress, "field 'cleanTotalProgress'", PWheel.class);
        target.cleanCacheProgress = Utils.findRequiredViewAsType(source, R.id.clean_cache_progress, "field 'cleanCacheProgress'", PWheel.class);
        target.cleanOtherProgress = Utils.findRequiredViewAsType(source, R.id.clean_other_progress, "field 'cleanOtherProgress'", PWheel.class);
        target.cleanFriendProgress = Utils.findRequiredViewAsType(source, R.id.clean_last_progress, "field 'cleanFriendProgress'", PWheel.class);
        target.mAnimImage = Utils.findRequiredViewAsType(source, R.id.clean_anim_image, "field 'mAnimImage'", ImageView.class);
        target.mAnimationView = Utils.findRequiredView(source, R.id.animation_view, "field 'mAnimationView'");
        target.mLottieAnimationStars = Utils.findRequiredViewAsType(source, R.id.lottie_animation_stars, "field 'mLottieAnimationStars'", LottieAnimationView.class);
        target.mLottieAnimationView = Utils.findRequiredViewAsType(source, R.id.lottie_animation_view, "field 'mLottieAnimationView'", LottieAnimationView.class);
        // Declared as RiseNumberTextView, so the layout must use that widget for wait_clean_size.
        target.mWaitCleanSize = Utils.findRequiredViewAsType(source, R.id.wait_clean_size, "field 'mWaitCleanSize'", RiseNumberTextView.class);
        target.mWaitCleanUnit = Utils.findRequiredViewAsType(source, R.id.wait_clean_unit, "field 'mWaitCleanUnit'", TextView.class);
        target.mCleanOverText = Utils.findRequiredViewAsType(source, R.id.clean_over_text, "field 'mCleanOverText'", TextView.class);
        // Sixteen ids share onViewClicked: the checkboxes, the rows tc_clean_cache, tc_clean_other
        // and ll_clean_last that have no field, the fast-clean button, the animation view, the
        // background and the size labels. The fragment must tell them apart by v.getId().
        for (int id : new int[]{R.id.clean_tc_totals_check, R.id.clean_tc_rubbish_check, R.id.clean_tc_cache_check, R.id.clean_tc_other_check, R.id.clean_last_check, R.id.tc_clean_cache, R.id.tc_clean_other, R.id.ll_clean_last, R.id.fast_clean, R.id.animation_view, R.id.clean_bg, R.id.clean_tc_totals_size, R.id.clean_tc_rubbish_size, R.id.clean_tc_cache_size, R.id.clean_tc_other_size, R.id.clean_last_size}) {
            // DebouncingOnClickListener ignores a click that arrives before the previous click's
            // posted re-enable has run, and that gate is shared by all its instances, so two quick
            // taps on different views here give one call.
            Utils.findRequiredView(source, id, "method 'onViewClicked'").setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onViewClicked(v);
                }
            });
        }
        // For a CompoundButton a tap toggles the state before the click listeners run, so
        // OnCheckedChanged fires before onViewClicked for the same tap; setChecked from code fires
        // only OnCheckedChanged.
        for (int id : new int[]{R.id.clean_tc_rubbish_check, R.id.clean_tc_cache_check, R.id.clean_tc_other_check, R.id.clean_last_check, R.id.clean_tc_totals_check}) {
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
        // A second unbind fails loudly instead of doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulls every field set in the constructor so the fragment holds no view references after
        // unbind; code running later must check them for null.
        target.mCleanBG = null;
        target.mHeaderView = null;
        target.mTwoItemImg = null;
        target.mTwoItemTitleView = null;
        target.mTwoItemContentView = null;
        target.mThreeItemImg = null;
        target.mThreeTitleView = null;
        target.mThreeContentView = null;
        target.mLastItemImg = null;
        target.mLastTitleView = null;
        target.mLastContentView = null;
        target.mFastClean = null;
        target.mRubbishSize = null;
        target.mRubbishCheck = null;
        target.mTotalCheckView = null;
        target.mTotalSizeView = null;
        target.mCacheSize = null;
        target.mCacheCheck = null;
        target.mFriendCheck = null;
        target.mFriendSize = null;
        target.mOtherSize = null;
        target.mOtherCheck = null;
        target.cleanRubbishProgress = null;
        target.cleanTotalProgress = null;
        target.cleanCacheProgress = null;
        target.cleanOtherProgress = null;
        target.cleanFriendProgress = null;
        target.mAnimImage = null;
        target.mAnimationView = null;
        target.mLottieAnimationStars = null;
        target.mLottieAnimationView = null;
        target.mWaitCleanSize = null;
        target.mWaitCleanUnit = null;
        target.mCleanOverText = null;
        // Clearing the target is what arms the guard above.
        target = null;
    }
}
