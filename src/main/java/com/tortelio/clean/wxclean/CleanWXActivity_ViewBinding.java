/*
 * Wires the views of a CleanWXActivity layout into that activity's fields and sends check and
 * click events to its handlers, then undoes all of it in unbind. The constructor looks up each
 * required view under a root view by id and assigns it to the target. Five check boxes get two
 * listeners: a checked-change listener that forwards to OnCheckedChanged and a click listener that
 * forwards to onViewClicked. Five more views get only click forwarding. Each view that has a
 * listener is also held in a field of this binding, so unbind can detach the listeners after the
 * target's fields are cleared. unbind works once: it clears target first, so a second call throws
 * IllegalStateException.
 */
package com.tortelio.clean.wxclean;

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

public class CleanWXActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled and whose handlers receive events; it is null after unbind,
   * and that null is how unbind detects a repeated call.
   */
  public CleanWXActivity target;

  /**
   * This and the following View fields keep the views that carry listeners, so unbind can reach
   * them without going through target, whose fields are nulled first.
   */
  public View totalCheck;

  public View rubbishCheck;

  public View cacheCheck;

  public View otherCheck;

  public View friendCheck;

  public View fastClean;

  public View animationView;

  public View wxCleanCache;

  public View wxCleanOther;

  public View wxCleanFriend;

  @UiThread
  public CleanWXActivity_ViewBinding(CleanWXActivity target) {
    // Uses the window's decor view as the search root, so every id below is looked up across the
    // whole activity window; the activity's content must already be in place for the required
    // lookups to find them.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CleanWXActivity_ViewBinding(final CleanWXActivity target, View source) {
    this.target = target;

    // Scratch reference reused for each view that needs a field, listeners, or both.
    View view;
    target.cleanTotalProgress = ViewFinder.findRequiredViewAsType(source, R.id.clean_total_progress, "field 'cleanTotalProgress'", PWheel.class);
    target.cleanRubbishProgress = ViewFinder.findRequiredViewAsType(source, R.id.clean_rubbish_progress, "field 'cleanRubbishProgress'", PWheel.class);
    target.cleanCacheProgress = ViewFinder.findRequiredViewAsType(source, R.id.clean_cache_progress, "field 'cleanCacheProgress'", PWheel.class);
    target.cleanOtherProgress = ViewFinder.findRequiredViewAsType(source, R.id.clean_other_progress, "field 'cleanOtherProgress'", PWheel.class);
    target.cleanFriendProgress = ViewFinder.findRequiredViewAsType(source, R.id.clean_friend_progress, "field 'cleanFriendProgress'", PWheel.class);
    target.mCleanBG = ViewFinder.findRequiredView(source, R.id.clean_bg, "field 'mCleanBG'");
    target.mTotalSizeView = ViewFinder.findRequiredViewAsType(source, R.id.clean_wx_totals_size, "field 'mTotalSizeView'", TextView.class);
    // The description string names every field and method that depends on this id, and the one
    // looked-up view serves all of them.
    view = ViewFinder.findRequiredView(source, R.id.clean_wx_totals_check, "field 'mTotalCheckView', method 'OnCheckedChanged', and method 'onViewClicked'");
    // castView converts the found view to CheckBox for the typed field; the untyped reference is
    // still used below for the listeners.
    target.mTotalCheckView = ViewFinder.castView(view, R.id.clean_wx_totals_check, "field 'mTotalCheckView'", CheckBox.class);
    totalCheck = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean checked) {
        target.OnCheckedChanged(button, checked);
      }
    });
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRubbishSize = ViewFinder.findRequiredViewAsType(source, R.id.clean_wx_rubbish_size, "field 'mRubbishSize'", TextView.class);
    view = ViewFinder.findRequiredView(source, R.id.clean_wx_rubbish_check, "field 'mRubbishCheck', method 'OnCheckedChanged', and method 'onViewClicked'");
    target.mRubbishCheck = ViewFinder.castView(view, R.id.clean_wx_rubbish_check, "field 'mRubbishCheck'", CheckBox.class);
    rubbishCheck = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean checked) {
        target.OnCheckedChanged(button, checked);
      }
    });
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mCacheSize = ViewFinder.findRequiredViewAsType(source, R.id.clean_wx_cache_size, "field 'mCacheSize'", TextView.class);
    view = ViewFinder.findRequiredView(source, R.id.clean_wx_cache_check, "field 'mCacheCheck', method 'OnCheckedChanged', and method 'onViewClicked'");
    target.mCacheCheck = ViewFinder.castView(view, R.id.clean_wx_cache_check, "field 'mCacheCheck'", CheckBox.class);
    cacheCheck = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean checked) {
        target.OnCheckedChanged(button, checked);
      }
    });
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mOtherSize = ViewFinder.findRequiredViewAsType(source, R.id.clean_wx_other_size, "field 'mOtherSize'", TextView.class);
    view = ViewFinder.findRequiredView(source, R.id.clean_wx_other_check, "field 'mOtherCheck', method 'OnCheckedChanged', and method 'onViewClicked'");
    target.mOtherCheck = ViewFinder.castView(view, R.id.clean_wx_other_check, "field 'mOtherCheck'", CheckBox.class);
    otherCheck = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean checked) {
        target.OnCheckedChanged(button, checked);
      }
    });
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mFriendSize = ViewFinder.findRequiredViewAsType(source, R.id.clean_wx_friend_size, "field 'mFriendSize'", TextView.class);
    view = ViewFinder.findRequiredView(source, R.id.clean_wx_friend_check, "field 'mFriendCheck', method 'OnCheckedChanged', and method 'onViewClicked'");
    target.mFriendCheck = ViewFinder.castView(view, R.id.clean_wx_friend_check, "field 'mFriendCheck'", CheckBox.class);
    friendCheck = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean checked) {
        target.OnCheckedChanged(button, checked);
      }
    });
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The fast-clean view is stored as a plain View with no type cast, because only its click is
    // used.
    view = ViewFinder.findRequiredView(source, R.id.fast_clean, "field 'mFastClean' and method 'onViewClicked'");
    target.mFastClean = view;
    fastClean = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLottieAnimationView = ViewFinder.findRequiredViewAsType(source, R.id.lottie_animation_view, "field 'mLottieAnimationView'", LottieAnimationView.class);
    view = ViewFinder.findRequiredView(source, R.id.animation_view, "field 'mAnimationView' and method 'onViewClicked'");
    target.mAnimationView = view;
    animationView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mWaitCleanSize = ViewFinder.findRequiredViewAsType(source, R.id.wait_clean_size, "field 'mWaitCleanSize'", RiseNumberTextView.class);
    target.mWaitCleanUnit = ViewFinder.findRequiredViewAsType(source, R.id.wait_clean_unit, "field 'mWaitCleanUnit'", TextView.class);
    target.mAnimImage = ViewFinder.findRequiredViewAsType(source, R.id.clean_anim_image, "field 'mAnimImage'", ImageView.class);
    target.mHeaderView = ViewFinder.findRequiredViewAsType(source, R.id.clean_wx_header, "field 'mHeaderView'", HeaderView.class);
    // These three views have no field on target; the binding's own field is their only stored
    // reference and is used only to detach the listener in unbind.
    view = ViewFinder.findRequiredView(source, R.id.wx_clean_cache, "method 'onViewClicked'");
    wxCleanCache = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.wx_clean_other, "method 'onViewClicked'");
    wxCleanOther = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.wx_clean_friend, "method 'onViewClicked'");
    wxCleanFriend = view;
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
    // Copied to a local before this.target is cleared, so the fields below can still be nulled
    // through it.
    CleanWXActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so a second unbind fails at the null check instead of running
    // again over already nulled fields.
    this.target = null;

    // Dropping the activity's view references lets the views be released with the layout.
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
    target.mAnimationView = null;
    target.mWaitCleanSize = null;
    target.mWaitCleanUnit = null;
    target.mAnimImage = null;
    target.mHeaderView = null;

    ((CompoundButton) totalCheck).setOnCheckedChangeListener(null);
    // Both listeners must be removed from each check box because the anonymous listeners hold the
    // target activity.
    totalCheck.setOnClickListener(null);
    totalCheck = null;
    ((CompoundButton) rubbishCheck).setOnCheckedChangeListener(null);
    rubbishCheck.setOnClickListener(null);
    rubbishCheck = null;
    ((CompoundButton) cacheCheck).setOnCheckedChangeListener(null);
    cacheCheck.setOnClickListener(null);
    cacheCheck = null;
    ((CompoundButton) otherCheck).setOnCheckedChangeListener(null);
    otherCheck.setOnClickListener(null);
    otherCheck = null;
    ((CompoundButton) friendCheck).setOnCheckedChangeListener(null);
    friendCheck.setOnClickListener(null);
    friendCheck = null;
    // The remaining views only had click listeners, so clearing that one is enough.
    fastClean.setOnClickListener(null);
    fastClean = null;
    animationView.setOnClickListener(null);
    animationView = null;
    wxCleanCache.setOnClickListener(null);
    wxCleanCache = null;
    wxCleanOther.setOnClickListener(null);
    wxCleanOther = null;
    wxCleanFriend.setOnClickListener(null);
    wxCleanFriend = null;
  }
}
