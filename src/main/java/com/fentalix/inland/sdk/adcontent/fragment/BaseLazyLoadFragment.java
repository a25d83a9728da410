/*
 * Turns the scattered signals about whether a fragment is shown into one visible flag. Those
 * signals are activity creation, show/hide, ViewPager user-visible hints, pause/resume and the
 * parent fragment's state. Each change goes through applyVisibility, which ignores repeats. The
 * first visible moment calls onFirstVisible, once per view lifetime. Each change is also passed on
 * to attached, shown child fragments of this type.
 */
package com.fentalix.inland.sdk.adcontent.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.util.List;

/**
 * 懒加载Fragment
 */
public abstract class BaseLazyLoadFragment extends Fragment {
  public View rootView = null;
  public boolean firstLoad = true; // 是否第一次加载数据
  public boolean attached = false;
  public boolean visible = false;

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // Hint changes before this point are ignored. This is where a fragment that is already current
    // first becomes visible.
    attached = true;
    if (isHidden() || !getUserVisibleHint())
      return;
    applyVisibility(true);
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    super.onCreateView(inflater, container, savedInstanceState);
    // The view is inflated only once and reused after the view is destroyed. initViews still runs
    // on every onCreateView and re-binds listeners.
    if (rootView == null)
      rootView = inflater.inflate(getLayoutId(), container, false);
    initViews(rootView);
    return rootView;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    attached = false;
    // The next view creation triggers onFirstVisible again.
    firstLoad = true;
  }

  /**
   * Fragment显示或隐藏
   */
  @Override
  public void onHiddenChanged(boolean hidden) {
    super.onHiddenChanged(hidden);
    if (hidden)
      applyVisibility(false);
    else
      applyVisibility(true);
  }

  @Override
  public void onPause() {
    super.onPause();
    // Pause only hides a fragment that is currently visible and current in its pager.
    if (visible && getUserVisibleHint())
      applyVisibility(false);
  }

  @Override
  public void onResume() {
    super.onResume();
    // Resume only restores visibility after the first load has happened; the first show is left to
    // onActivityCreated or the hint change.
    if (!firstLoad && !isHidden() && !visible && getUserVisibleHint())
      applyVisibility(true);
  }

  /**
   * viewpager中的fragment显示或隐藏
   */
  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    if (attached) {
      if (isVisibleToUser && !visible)
        applyVisibility(true);
      else if (!isVisibleToUser && visible)
        applyVisibility(false);
    }
  }

  /**
   * 更新可见状态，并通知子Fragment
   */
  private void applyVisibility(final boolean visible) {
    // A child cannot become visible while its lazy parent is not visible, so becoming visible goes
    // top down.
    if (visible && isParentHidden())
      return;
    if (this.visible == visible)
      return;

    this.visible = visible;
    if (visible) {
      // When becoming visible, the flag is set before children are told, so their isParentHidden
      // check sees this fragment as visible. Hiding tells children first and then calls
      // onInvisible.
      if (firstLoad) {
        firstLoad = false;
        onFirstVisible();
      }
      onVisible();
      propagateVisibility(true);
    } else {
      propagateVisibility(false);
      onInvisible();
    }
  }

  /**
   * 如果父Fragment隐藏，子Fragment也需要通知
   */
  private void propagateVisibility(boolean parentVisible) {
    List<Fragment> childrenFragments = getChildFragmentManager().getFragments();
    if (childrenFragments.isEmpty())
      return;
    for (Fragment fragment : childrenFragments) {
      if (!(fragment instanceof BaseLazyLoadFragment))
        continue;
      // Skips children that are hidden, not current, or not yet attached. They pick up visibility
      // through their own callbacks.
      if (fragment.isHidden() || !fragment.getUserVisibleHint())
        continue;
      BaseLazyLoadFragment baseFragment = ((BaseLazyLoadFragment) fragment);
      if (!baseFragment.attached)
        continue;
      baseFragment.applyVisibility(parentVisible);
    }
  }

  /**
   * 判断父Fragment是否隐藏
   */
  private boolean isParentHidden() {
    Fragment parent = getParentFragment();
    if (parent instanceof BaseLazyLoadFragment) {
      boolean isParentVisible = ((BaseLazyLoadFragment) parent).isVisibleToUser();
      return !isParentVisible;
    }
    return false;
  }

  /**
   * Fragment是否可见，泛指isHidden()和getUserVisibleHint()的返回值，即在ViewPager中是否是当前页，
   * 且父Fragment没有隐藏
   */
  private boolean isVisibleToUser() {
    return visible;
  }

  /**
   * Fragment内容布局，类似Activity的setContentView()
   */
  public abstract int getLayoutId();

  /**
   * 初始化视图，类似Activity的findViewById()
   */
  public abstract void initViews(View rootView);

  /**
   * 首次可见，可见指isHidden()=false且getUserVisibleHint()=true，即显示出来且在ViewPager中是当前页，
   * 且父Fragment没有隐藏
   */
  public void onFirstVisible() {

  }

  /**
   * 可见，可见指isHidden()=false且getUserVisibleHint()=true，即显示出来且在ViewPager中是当前页，且父Fragment没有隐藏
   */
  public void onVisible() {

  }

  /**
   * 不可见，不可见指isHidden()=true或getUserVisibleHint()=false，即隐藏或在ViewPager中不是当前页，或父Fragment隐藏
   */
  public void onInvisible() {

  }
}
