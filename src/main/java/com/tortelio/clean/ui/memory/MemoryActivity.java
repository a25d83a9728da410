/*
 * Drives the memory-cleaning screen, which has two modes chosen from the launch intent: a list of
 * apps that the presenter loads and the user selects, or a cleaning animation. With IS_BEST_STATE
 * it goes straight to the animation; otherwise a spinner shows until the presenter calls
 * refreshApps and refreshTotalSize, and then the clean button or IS_AUTO_CLEAN starts the
 * animation. When the animation ends, clean() is called on CleanManager's cleaner (except in best
 * state) and the result page opens; a sticky CleanResultEvent carrying this class's tag can also
 * open it. Leaving posts a CleanCommandEvent and unregisters from the bus.
 */
package com.tortelio.clean.ui.memory;

import android.animation.Animator;
import android.app.Activity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.tortelio.clean.R;
import com.tortelio.clean.activity.CleanResultActivity;
import com.tortelio.clean.base.BaseActivity;
import com.tortelio.clean.widget.HeaderView;
import com.tortelio.clean.widget.PWheel;
import com.tortelio.clean.widget.RiseNumberTextView;
import com.wikiopen.obf.CleanCommandEvent;
import com.wikiopen.obf.CleanManager;
import com.wikiopen.obf.CleanResultEvent;
import com.wikiopen.obf.EventBus;
import com.wikiopen.obf.EventReporter;
import com.wikiopen.obf.FileSizeFormatter;
import com.wikiopen.obf.MemoryAdapter;
import com.wikiopen.obf.MemoryAppInfo;
import com.wikiopen.obf.MemoryPresenter;
import com.wikiopen.obf.MemoryView;
import com.wikiopen.obf.PageNameUtils;
import com.wikiopen.obf.Subscribe;
import com.wikiopen.obf.ThreadMode;

import java.util.List;

public class MemoryActivity extends BaseActivity<MemoryPresenter, MemoryView> implements MemoryView, View.OnClickListener {
  /**
   * Sent with CleanCommandEvent and compared with incoming CleanResultEvent tags, so results meant
   * for other screens are ignored.
   */
  public static final String TAG = MemoryActivity.class.getSimpleName();

  @BindView(R.id.header_memory) public HeaderView headerView;
  @BindView(R.id.layout_memory) public RelativeLayout layoutMemory;
  @BindView(R.id.lav_memory_clean) public LottieAnimationView lavMemoryClean;
  @BindView(R.id.v_memory_theme) public View vTheme;
  @BindView(R.id.tv_memory_size) public RiseNumberTextView tvMemorySize;
  @BindView(R.id.tv_memory_size_unit) public TextView tvMemorySizeUnit;
  @BindView(R.id.tv_memory_label) public TextView tvMemoryLabel;
  @BindView(R.id.pw_memory_loading) public PWheel pwLoading;
  @BindView(R.id.iv_group_top_all) public ImageView ivGroupTopAll;
  @BindView(R.id.rv_memory) public RecyclerView rvMemory;
  @BindView(R.id.btn_memory_clean) public Button btnMemoryClean;
  public MemoryAdapter adapter;
  /**
   * Flipped on each tap of the select-all icon, separately from the adapter's own isAllSelected.
   */
  public boolean allSelected = false;
  /**
   * Read from IS_BEST_STATE; when true, no list is loaded, clean() is skipped after the animation
   * and the result label uses label_base_state.
   */
  public boolean isBestState = false;

  @Override
  public MemoryPresenter initPresenter() {
    return new MemoryPresenter(this);
  }

  @Override
  public int initLayoutId() {
    return R.layout.activity_memory;
  }

  @Override
  public void initData() {
    isBestState = getIntent().getBooleanExtra("IS_BEST_STATE", false);
    if (isBestState) {
      showCleaning();
    } else {
      showLoading();
    }
  }

  @Override
  public void initView() {
    // Registered here and unregistered in onBackPressed and again in onDestroy, which covers exits
    // that skip the back press.
    EventBus.getDefault().register(this);

    headerView.setTitle(R.string.header_title_memory, this);

    adapter = new MemoryAdapter(this);
    LinearLayoutManager lm = new LinearLayoutManager(this);

    rvMemory.setLayoutManager(lm);
    rvMemory.setItemAnimator(new DefaultItemAnimator());
    rvMemory.setAdapter(adapter);
    // Each row toggle rebuilds the header icon, the selected-count label and the clean button's
    // enabled state from the adapter's current selection.
    adapter.setSelectionListener(new MemoryAdapter.SelectionListener() {
      @Override
      public void onSelectionChanged() {
        updateSelectIcon(adapter.isAllSelected());
        tvMemoryLabel.setText(getString(R.string.label_memory, adapter.getSelectedCount()));
        btnMemoryClean.setEnabled(adapter.canClean());
      }
    });

    ivGroupTopAll.setOnClickListener(this);
    btnMemoryClean.setOnClickListener(this);
  }

  private void showLoading() {
    lavMemoryClean.setVisibility(View.GONE);
    layoutMemory.setVisibility(View.VISIBLE);

    pwLoading.setVisibility(View.VISIBLE);
    rvMemory.setVisibility(View.GONE);
    // The list arrives later through refreshApps, which hides the spinner and shows the list.
    mPresenter.loadData();
  }

  private void showCleaning() {
    layoutMemory.setVisibility(View.GONE);
    lavMemoryClean.setVisibility(View.VISIBLE);
    playCleanAnimation();
  }

  private void showResult() {
    // In best state the label is fixed; otherwise it shows the number of selected apps, read from
    // the adapter when the result is shown.
    String label = isBestState ? getResources().getString(R.string.label_base_state)
            : getResources().getString(R.string.label_memory_result, adapter.getSelectedCount());
    EventReporter.report(this, 106015, PageNameUtils.getPageName(getIntent().getStringExtra("WHERE_ENTER"), TAG));
    CleanResultActivity.startActivity(this, R.string.header_title_memory_result, R.drawable.completed, label);
    // Closing through onBackPressed after starting the result page runs the same exit steps:
    // command event, animation cancel and bus unregister.
    onBackPressed();
  }

  @Override
  public void onBackPressed() {
    // Posted before unregistering, on every path through here, including the one that comes from
    // showResult.
    EventBus.getDefault().post(new CleanCommandEvent(1, TAG));
    if (null != lavMemoryClean && lavMemoryClean.isAnimating()) {
      lavMemoryClean.cancelAnimation();
    }
    EventBus.getDefault().unregister(this);
    super.onBackPressed();
    finish();
  }

  @Override
  protected void onDestroy() {
    EventBus.getDefault().unregister(this);
    super.onDestroy();
  }

  @Override
  public void onClick(View v) {
    if (v.getId() == R.id.btn_memory_clean) {
      showCleaning();
    } else if (v.getId() == R.id.header_left) {
      onBackPressed();
    } else if (v.getId() == R.id.iv_group_top_all) {
      // The select-all tap sets the button from its own flag: enabled after selecting all,
      // disabled after deselecting all.
      allSelected = !allSelected;
      updateSelectIcon(allSelected);
      adapter.selectAll(allSelected);
      btnMemoryClean.setEnabled(allSelected);
      tvMemoryLabel.setText(getString(R.string.label_memory, adapter.getSelectedCount()));
    }
  }

  /**
   * Because the subscription is sticky, an event posted before registration is still delivered;
   * the handler removes it afterwards so it is not delivered again.
   */
  @Subscribe(
    threadMode = ThreadMode.MAIN,
    sticky = true
  )
  public void onEvent(CleanResultEvent event) {
    // Returning here skips the removal below, so the sticky event stays on the bus.
    if (isFinishing()) {
      return;
    }

    int status = event.getCode();
    String tag = event.getTag();
    if (!TAG.equals(tag)) {
      return;
    }

    // These status codes finish the cleaning and lead to the result page
    if (0 == status
            || 3 == status
            || 2 == status
            || -1 == status) {
      showResult();
    }
    // Removed for any status with a matching tag, so statuses that do not open the result page are
    // also consumed once.
    EventBus.getDefault().removeStickyEvent(event);
  }

  @Override
  public Activity getActivity() {
    return this;
  }

  @Override
  public void refreshApps(List<MemoryAppInfo> appList) {
    // Presenter callbacks can arrive after the activity starts finishing; the view updates are
    // skipped then.
    if (getActivity() == null || getActivity().isFinishing()) {
      return;
    }

    pwLoading.setVisibility(View.GONE);
    rvMemory.setVisibility(View.VISIBLE);

    adapter.setData(appList);
    playLayoutAnimation();
    updateSelectIcon(adapter.isAllSelected());
    btnMemoryClean.setEnabled(adapter.canClean());
    tvMemoryLabel.setText(getString(R.string.label_memory, adapter.getSelectedCount()));
    // With IS_AUTO_CLEAN the animation starts as soon as the list is filled, without waiting for
    // the clean button.
    if (getIntent().getBooleanExtra("IS_AUTO_CLEAN", false)) {
      showCleaning();
    }
  }

  @Override
  public void refreshTotalSize(final long totalSize) {
    if (getActivity() == null || getActivity().isFinishing()) {
      return;
    }

    // The byte count is split into a number shown in tvMemorySize and a unit shown in
    // tvMemorySizeUnit.
    final FileSizeFormatter.FormattedSize formatted = FileSizeFormatter.formatParts(totalSize);
    // The rise runs from 0 to the formatted value, but each update writes the final value and
    // refreshes the theme; the text is also set directly below, so it is right even before any
    // update arrives.
    tvMemorySize.startRise(0, Float.valueOf(formatted.value), new RiseNumberTextView.OnRiseListener() {
      @Override
      public void onRiseUpdate(float update) {
        if (getActivity() == null || getActivity().isFinishing()) {
          return;
        }
        if (tvMemorySize != null) {
          tvMemorySize.setText(String.valueOf(formatted.value));
        }
        updateTheme(totalSize);
      }

      @Override
      public void onRiseFinish(float finish, float last) {

      }
    });

    tvMemorySize.setText(String.valueOf(formatted.value));
    tvMemorySizeUnit.setText(String.valueOf(formatted.unit));
    updateTheme(totalSize);
  }

  private void updateSelectIcon(boolean selected) {
    if (selected) {
      ivGroupTopAll.setImageResource(R.drawable.check);
    } else {
      ivGroupTopAll.setImageResource(R.drawable.uncheck);
    }
  }

  private void playLayoutAnimation() {
    LayoutAnimationController lac = AnimationUtils.loadLayoutAnimation(this, R.anim.layout_animation_from_right);
    rvMemory.setLayoutAnimation(lac);
    rvMemory.scheduleLayoutAnimation();
  }

  /**
   * The threshold is 100 * 1024 * 1024 = 104,857,600 bytes, so 80 MB gives health_theme_bg and 150
   * MB gives danger_theme_bg; a null vTheme leaves the background unchanged.
   */
  private void updateTheme(long totalSize) {
    if (vTheme != null) {
      // Below 100 MB the memory use is shown as healthy
      if (totalSize < 100 * 1024 * 1024) {
        vTheme.setBackground(getResources().getDrawable(R.drawable.health_theme_bg));
      } else {
        vTheme.setBackground(getResources().getDrawable(R.drawable.danger_theme_bg));
      }
    }
  }

  private void playCleanAnimation() {
    // The animation and its images are loaded from the app's assets under mem/.
    lavMemoryClean.setAnimation("mem/data.json");
    lavMemoryClean.setImageAssetsFolder("mem/images/");
    lavMemoryClean.addAnimatorListener(new Animator.AnimatorListener() {
      @Override
      public void onAnimationStart(Animator animation) {

      }

      // Only the end callback does work: it calls clean() unless in best state, then opens the
      // result page.
      @Override
      public void onAnimationEnd(Animator animation) {
        if (!isBestState) {
          CleanManager.getInstance(MemoryActivity.this).getCleaner().clean();
        }
        showResult();
      }

      @Override
      public void onAnimationCancel(Animator animation) {

      }

      @Override
      public void onAnimationRepeat(Animator animation) {

      }
    });
    lavMemoryClean.playAnimation();
  }
}
