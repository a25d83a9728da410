/*
 * Binds a fragment's views from a source view and later releases them. The constructor looks up
 * each id and stores the typed views in the fragment's fields. It hooks clicks to the fragment's
 * onViewClicked, and the five check boxes also forward check changes to OnCheckedChanged. Every
 * view that gets a listener is also kept in a field of this binding. This lets unbind null the
 * fragment's fields first and then detach each listener through these kept references.
 */
package app.clean.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.quatano.floatwindow.ButterKnifeUtils;
import com.quatano.floatwindow.ViewClickListener;
import com.tortelio.clean.R;
import com.tortelio.clean.widget.HeaderView;
import com.tortelio.clean.widget.PWheel;
import com.tortelio.clean.widget.RiseNumberTextView;

public class WechatCleanFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the binding as already
   * released.
   */
  public WechatCleanFragment target;

  /**
   * Each view field keeps the uncast view that received a listener, so unbind can still detach it
   * after the fragment's own typed field has been nulled.
   */
  public View viewCleanBg;

  public View viewTotalsSize;

  public View viewTotalsCheck;

  public View viewRubbishSize;

  public View viewRubbishCheck;

  public View viewCacheSize;

  public View viewCacheCheck;

  public View viewOtherSize;

  public View viewOtherCheck;

  public View viewFriendSize;

  public View viewFriendCheck;

  public View viewFastClean;

  public View viewAnimation;

  public View viewCleanCache;

  public View viewCleanOther;

  public View viewCleanFriend;

  /**
   * Must run on the UI thread. Each listener is an anonymous class that captures the final target
   * parameter, so the source views hold the fragment until unbind removes those listeners.
   */
  @UiThread
  public WechatCleanFragment_ViewBinding(final WechatCleanFragment target, View source) {
    this.target = target;

    View view;
    // The five progress wheels are only looked up and typed; they get no listener, so unbind just
    // nulls them.
    target.cleanTotalProgress = ButterKnifeUtils.findRequiredViewAsType(source, R.id.clean_total_progress, "field 'cleanTotalProgress'", PWheel.class);
    target.cleanRubbishProgress = ButterKnifeUtils.findRequiredViewAsType(source, R.id.clean_rubbish_progress, "field 'cleanRubbishProgress'", PWheel.class);
    target.cleanCacheProgress = ButterKnifeUtils.findRequiredViewAsType(source, R.id.clean_cache_progress, "field 'cleanCacheProgress'", PWheel.class);
    target.cleanOtherProgress = ButterKnifeUtils.findRequiredViewAsType(source, R.id.clean_other_progress, "field 'cleanOtherProgress'", PWheel.class);
    target.cleanFriendProgress = ButterKnifeUtils.findRequiredViewAsType(source, R.id.clean_friend_progress, "field 'cleanFriendProgress'", PWheel.class);
    // A field typed as plain View needs no cast, so the same lookup result goes both to the
    // fragment and to this binding.
    view = ButterKnifeUtils.findRequiredView(source, R.id.clean_bg, "field 'mCleanBG' and method 'onViewClicked'");
    target.mCleanBG = view;
    viewCleanBg = view;
    // Clicks go through ViewClickListener's doClick. Every clickable view here ends in the same
    // onViewClicked, which receives the clicked view to tell them apart.
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Lookup and cast are separate steps: the typed TextView goes to the fragment, while the
    // uncast view is kept here for unbind. The description string labels which field and methods
    // the id serves.
    view = ButterKnifeUtils.findRequiredView(source, R.id.clean_wx_totals_size, "field 'mTotalSizeView' and method 'onViewClicked'");
    target.mTotalSizeView = ButterKnifeUtils.castView(view, R.id.clean_wx_totals_size, "field 'mTotalSizeView'", TextView.class);
    viewTotalsSize = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Check boxes get two listeners. A tap toggles the box and fires OnCheckedChanged first, and
    // then CompoundButton's click handling runs onViewClicked. A setChecked call from code fires
    // only OnCheckedChanged.
    view = ButterKnifeUtils.findRequiredView(source, R.id.clean_wx_totals_check, "field 'mTotalCheckView', method 'OnCheckedChanged', and method 'onViewClicked'");
    target.mTotalCheckView = ButterKnifeUtils.castView(view, R.id.clean_wx_totals_check, "field 'mTotalCheckView'", CheckBox.class);
    viewTotalsCheck = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.OnCheckedChanged(buttonView, isChecked);
      }
    });
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The rubbish, cache, other and friend rows repeat the totals pattern: a size text with a
    // click listener, then a check box with both listeners.
    view = ButterKnifeUtils.findRequiredView(source, R.id.clean_wx_rubbish_size, "field 'mRubbishSize' and method 'onViewClicked'");
    target.mRubbishSize = ButterKnifeUtils.castView(view, R.id.clean_wx_rubbish_size, "field 'mRubbishSize'", TextView.class);
    viewRubbishSize = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = ButterKnifeUtils.findRequiredView(source, R.id.clean_wx_rubbish_check, "field 'mRubbishCheck', method 'OnCheckedChanged', and method 'onViewClicked'");
    target.mRubbishCheck = ButterKnifeUtils.castView(view, R.id.clean_wx_rubbish_check, "field 'mRubbishCheck'", CheckBox.class);
    viewRubbishCheck = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.OnCheckedChanged(buttonView, isChecked);
      }
    });
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = ButterKnifeUtils.findRequiredView(source, R.id.clean_wx_cache_size, "field 'mCacheSize' and method 'onViewClicked'");
    target.mCacheSize = ButterKnifeUtils.castView(view, R.id.clean_wx_cache_size, "field 'mCacheSize'", TextView.class);
    viewCacheSize = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = ButterKnifeUtils.findRequiredView(source, R.id.clean_wx_cache_check, "field 'mCacheCheck', method 'OnCheckedChanged', and method 'onViewClicked'");
    target.mCacheCheck = ButterKnifeUtils.castView(view, R.id.clean_wx_cache_check, "field 'mCacheCheck'", CheckBox.class);
    viewCacheCheck = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.OnCheckedChanged(buttonView, isChecked);
      }
    });
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = ButterKnifeUtils.findRequiredView(source, R.id.clean_wx_other_size, "field 'mOtherSize' and method 'onViewClicked'");
    target.mOtherSize = ButterKnifeUtils.castView(view, R.id.clean_wx_other_size, "field 'mOtherSize'", TextView.class);
    viewOtherSize = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = ButterKnifeUtils.findRequiredView(source, R.id.clean_wx_other_check, "field 'mOtherCheck', method 'OnCheckedChanged', and method 'onViewClicked'");
    target.mOtherCheck = ButterKnifeUtils.castView(view, R.id.clean_wx_other_check, "field 'mOtherCheck'", CheckBox.class);
    viewOtherCheck = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.OnCheckedChanged(buttonView, isChecked);
      }
    });
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = ButterKnifeUtils.findRequiredView(source, R.id.clean_wx_friend_size, "field 'mFriendSize' and method 'onViewClicked'");
    target.mFriendSize = ButterKnifeUtils.castView(view, R.id.clean_wx_friend_size, "field 'mFriendSize'", TextView.class);
    viewFriendSize = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = ButterKnifeUtils.findRequiredView(source, R.id.clean_wx_friend_check, "field 'mFriendCheck', method 'OnCheckedChanged', and method 'onViewClicked'");
    target.mFriendCheck = ButterKnifeUtils.castView(view, R.id.clean_wx_friend_check, "field 'mFriendCheck'", CheckBox.class);
    viewFriendCheck = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.OnCheckedChanged(buttonView, isChecked);
      }
    });
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Like the background view, the fast-clean view is stored uncast, so the fragment and the
    // binding share one reference.
    view = ButterKnifeUtils.findRequiredView(source, R.id.fast_clean, "field 'mFastClean' and method 'onViewClicked'");
    target.mFastClean = view;
    viewFastClean = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The two animation views, like the later size, unit, image, header and over-text views, are
    // bound without listeners and have no matching field in this binding.
    target.mLottieAnimationView = ButterKnifeUtils.findRequiredViewAsType(source, R.id.lottie_animation_view, "field 'mLottieAnimationView'", LottieAnimationView.class);
    target.mLottieAnimationStars = ButterKnifeUtils.findRequiredViewAsType(source, R.id.lottie_animation_stars, "field 'mLottieAnimationStars'", LottieAnimationView.class);
    view = ButterKnifeUtils.findRequiredView(source, R.id.animation_view, "field 'mAnimationView' and method 'onViewClicked'");
    target.mAnimationView = view;
    viewAnimation = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mWaitCleanSize = ButterKnifeUtils.findRequiredViewAsType(source, R.id.wait_clean_size, "field 'mWaitCleanSize'", RiseNumberTextView.class);
    target.mWaitCleanUnit = ButterKnifeUtils.findRequiredViewAsType(source, R.id.wait_clean_unit, "field 'mWaitCleanUnit'", TextView.class);
    target.mAnimImage = ButterKnifeUtils.findRequiredViewAsType(source, R.id.clean_anim_image, "field 'mAnimImage'", ImageView.class);
    target.mHeaderView = ButterKnifeUtils.findRequiredViewAsType(source, R.id.clean_wx_header, "field 'mHeaderView'", HeaderView.class);
    target.mCleanOverText = ButterKnifeUtils.findRequiredViewAsType(source, R.id.clean_over_text, "field 'mCleanOverText'", TextView.class);
    // These three ids carry only a click listener and have no fragment field; the view is kept
    // solely so unbind can detach the listener.
    view = ButterKnifeUtils.findRequiredView(source, R.id.wx_clean_cache, "method 'onViewClicked'");
    viewCleanCache = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = ButterKnifeUtils.findRequiredView(source, R.id.wx_clean_other, "method 'onViewClicked'");
    viewCleanOther = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = ButterKnifeUtils.findRequiredView(source, R.id.wx_clean_friend, "method 'onViewClicked'");
    viewCleanFriend = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * A subclass overriding this must call it, or the fragment's fields stay set and the listeners
   * stay attached.
   */
  @Override
  @CallSuper
  public void unbind() {
    WechatCleanFragment target = this.target;
    // Calling unbind a second time throws here, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before anything else, so a later retry fails fast at the check above
    // instead of repeating half the work.
    this.target = null;

    // Nulling these drops only the fragment's references to its views; the listeners still
    // attached to those views are removed below.
    target.cleanTotalProgress = null;
    target.cleanRubbishProgress = null;
    target.cleanCacheProgress = null;
    target.cleanOtherProgress = null;
    target.cleanFriendProgress = null;
    target.mCleanBG = null;
    target.mTotalSizeView = null;
    target.mTotalCheckView = null;
    target.mRubbishSize = null;
    target.mRubbishCheck = null;
    target.mCacheSize = null;
    target.mCacheCheck = null;
    target.mOtherSize = null;
    target.mOtherCheck = null;
    target.mFriendSize = null;
    target.mFriendCheck = null;
    target.mFastClean = null;
    target.mLottieAnimationView = null;
    target.mLottieAnimationStars = null;
    target.mAnimationView = null;
    target.mWaitCleanSize = null;
    target.mWaitCleanUnit = null;
    target.mAnimImage = null;
    target.mHeaderView = null;
    target.mCleanOverText = null;

    // Removing each listener breaks the chain from view to listener to the captured fragment; the
    // binding's own reference is nulled right after.
    viewCleanBg.setOnClickListener(null);
    viewCleanBg = null;
    viewTotalsSize.setOnClickListener(null);
    viewTotalsSize = null;
    ((CompoundButton) viewTotalsCheck).setOnCheckedChangeListener(null);
    viewTotalsCheck.setOnClickListener(null);
    viewTotalsCheck = null;
    viewRubbishSize.setOnClickListener(null);
    viewRubbishSize = null;
    ((CompoundButton) viewRubbishCheck).setOnCheckedChangeListener(null);
    viewRubbishCheck.setOnClickListener(null);
    viewRubbishCheck = null;
    viewCacheSize.setOnClickListener(null);
    viewCacheSize = null;
    ((CompoundButton) viewCacheCheck).setOnCheckedChangeListener(null);
    viewCacheCheck.setOnClickListener(null);
    viewCacheCheck = null;
    viewOtherSize.setOnClickListener(null);
    viewOtherSize = null;
    ((CompoundButton) viewOtherCheck).setOnCheckedChangeListener(null);
    viewOtherCheck.setOnClickListener(null);
    viewOtherCheck = null;
    viewFriendSize.setOnClickListener(null);
    viewFriendSize = null;
    ((CompoundButton) viewFriendCheck).setOnCheckedChangeListener(null);
    viewFriendCheck.setOnClickListener(null);
    viewFriendCheck = null;
    viewFastClean.setOnClickListener(null);
    viewFastClean = null;
    viewAnimation.setOnClickListener(null);
    viewAnimation = null;
    viewCleanCache.setOnClickListener(null);
    viewCleanCache = null;
    viewCleanOther.setOnClickListener(null);
    viewCleanOther = null;
    viewCleanFriend.setOnClickListener(null);
    viewCleanFriend = null;
  }
}
