/*
 * This activity shows a CPU temperature screen that either scans running apps or goes straight to
 * a cooling animation, and then opens a result page. initData reads IS_BEST_STATE from the intent:
 * true jumps to startCleaning, and false runs startScan, which asks the presenter for apps while
 * the scan animation plays. The presenter answers through the CpuCoolerView callbacks refreshApps
 * and refreshCpuTemperature. When the scan animation ends, the list and temperature are revealed,
 * and the button or IS_AUTO_CLEAN starts cleaning; the end of the cooling animation calls
 * openResult. A matching CleanResultEvent from the event bus can also open the result, while the
 * cleaning and bestState flags gate what the callbacks may still do.
 */
package com.tortelio.clean.ui.cpu;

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
import com.wikiopen.obf.AdManager;
import com.wikiopen.obf.AppInfoItem;
import com.wikiopen.obf.CleanCommandEvent;
import com.wikiopen.obf.CleanResultEvent;
import com.wikiopen.obf.CpuCoolerAdapter;
import com.wikiopen.obf.CpuCoolerPresenter;
import com.wikiopen.obf.CpuCoolerView;
import com.wikiopen.obf.EventBus;
import com.wikiopen.obf.EventReporter;
import com.wikiopen.obf.PageNameUtils;
import com.wikiopen.obf.Subscribe;
import com.wikiopen.obf.ThreadMode;

import java.util.List;

public class CpuCoolerActivity extends BaseActivity<CpuCoolerPresenter, CpuCoolerView> implements CpuCoolerView,
    View.OnClickListener {

  /**
   * Identifies this screen on the event bus: it is sent in CleanCommandEvent, and onEvent ignores
   * any CleanResultEvent whose tag differs.
   */
  public static final String TAG = CpuCoolerActivity.class.getSimpleName();

  @BindView(R.id.header_cpu_cooler) public HeaderView headerView;
  @BindView(R.id.layout_cpu_cooler) public RelativeLayout layoutCpuCooler;
  @BindView(R.id.lav_cpu_cooler_clean) public LottieAnimationView lavClean;
  @BindView(R.id.lav_cpu_cooler_scan) public LottieAnimationView lavScan;
  @BindView(R.id.v_cpu_cooler_theme) public View vTheme;
  @BindView(R.id.tv_cpu_degree) public RiseNumberTextView tvCpuDegree;
  @BindView(R.id.tv_cpu_degree_label) public TextView tvCpuDegreeLabel;
  @BindView(R.id.pw_cpu_cooler_loading) public PWheel pwLoading;
  @BindView(R.id.iv_group_top_all) public ImageView ivGroupTopAll;
  @BindView(R.id.rv_cpu_cooler) public RecyclerView rvCpuCooler;
  @BindView(R.id.btn_cpu_cooler) public Button btnCpuCooler;

  /**
   * Last temperature value handed in by the presenter; it is the start of the next rise animation
   * and is compared against 40 in setContentFitsWindows.
   */
  public double cpuTemperature = 0;
  /**
   * Toggled only by the header select-all icon; per-row taps update the icon from the adapter's
   * own state instead.
   */
  public boolean allSelected = false;
  /**
   * Once set by startCleaning, it stays set, and refreshCpuTemperature drops any further presenter
   * readings.
   */
  public boolean cleaning = false;
  /**
   * When true, the scan is skipped, the scan-end reveal returns early, no ad is shown, and the
   * result text uses label_base_state.
   */
  public boolean bestState = false;

  public CpuCoolerAdapter adapter;

  @Override
  public int initLayoutId() {
    return R.layout.activity_cpu_cooler;
  }

  @Override
  public void initData() {
    cleaning = false;
    // A missing extra counts as false, so the normal scan path runs.
    bestState = getIntent().getBooleanExtra("IS_BEST_STATE", false);
    if (bestState) {
      startCleaning();
    } else {
      startScan();
    }
  }

  @Override
  public void initView() {
    // Registered here and unregistered in onBackPressed, or in onDestroy if the activity is
    // destroyed without going through onBackPressed.
    EventBus.getDefault().register(this);
    headerView.setup(R.string.header_title_cup_cooler, this);
    adapter = new CpuCoolerAdapter(this);
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
    rvCpuCooler.setLayoutManager(linearLayoutManager);
    rvCpuCooler.setItemAnimator(new DefaultItemAnimator());
    rvCpuCooler.setAdapter(adapter);
    // Each row tap keeps the select-all icon and the button's enabled state in line with the
    // adapter, e.g. unticking one of three rows shows the unchecked icon.
    adapter.setOnSelectionChangedListener(new CpuCoolerAdapter.OnSelectionChangedListener() {
      @Override
      public void onSelectionChanged() {
        updateSelectAllIcon(adapter.isAllSelected());
        btnCpuCooler.setEnabled(adapter.hasSelection());
      }
    });

    ivGroupTopAll.setOnClickListener(this);
    btnCpuCooler.setOnClickListener(this);
  }

  @Override
  public CpuCoolerPresenter initPresenter() {
    return new CpuCoolerPresenter(this);
  }

  @Override
  public void onBackPressed() {
    // Posts command code 1 tagged with this screen before the animations are cancelled and the bus
    // registration is dropped.
    EventBus.getDefault().post(new CleanCommandEvent(1, TAG));
    // Null checks are needed because these fields can be cleared by the view binding's unbind.
    if (lavScan != null && lavScan.isAnimating()) {
      lavScan.cancelAnimation();
    }
    if (lavClean != null && lavClean.isAnimating()) {
      lavClean.cancelAnimation();
    }
    // Unregistering here leaves onDestroy's isRegistered check with nothing to do.
    EventBus.getDefault().unregister(this);
    super.onBackPressed();
    finish();
  }

  @Override
  protected void onDestroy() {
    // The guard avoids a second unregister when onBackPressed has already removed this subscriber.
    if (EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().unregister(this);
    }
    super.onDestroy();
  }

  @Override
  public void onClick(View v) {
    if (v.getId() == R.id.btn_cpu_cooler) {
      startCleaning();
    } else if (v.getId() == R.id.header_left) {
      onBackPressed();
    } else if (v.getId() == R.id.iv_group_top_all) {
      // Starting from false, the first tap ticks the icon, selects every row and enables the
      // button; the next tap reverses all three.
      allSelected = !allSelected;
      updateSelectAllIcon(allSelected);
      adapter.selectAll(allSelected);
      btnCpuCooler.setEnabled(allSelected);
    }
  }

  @Override public Activity getActivity() {
    return this;
  }

  /**
   * Because the subscription is sticky, a result posted before registration is still delivered, on
   * the main thread.
   */
  @Subscribe(sticky = true, threadMode = ThreadMode.MAIN) public void onEvent(CleanResultEvent event) {
    if (isFinishing()) {
      return;
    }

    int resultCode = event.getResultCode();
    String tag = event.getTag();
    // Events tagged for another screen return here and stay sticky for their owner.
    if (!TAG.equals(tag)) {
      return;
    }

    // Codes 0, 2, 3 and -1 open the result page; any other code only clears the sticky event.
    if ((0 == resultCode ) ||
        (3 == resultCode ) ||
        (2 == resultCode) ||
        (-1 == resultCode)) {
      openResult();
    }
    // Removing the handled event stops it from being delivered again on a later registration.
    EventBus.getDefault().removeStickyEvent(event);
  }

  @Override
  public void refreshApps(List<AppInfoItem> appList) {
    // A presenter callback can arrive after the user has left, so a finishing screen is left
    // untouched.
    if (getActivity() == null || getActivity().isFinishing()) return;
    pwLoading.setVisibility(View.GONE);
    rvCpuCooler.setVisibility(View.VISIBLE);
    // The loading wheel is swapped for the list before the data is set, and the entry animation
    // plays on the new rows.
    adapter.setData(appList);
    playListAnimation();
  }

  @Override
  public void refreshCpuTemperature(final double temperature) {
    // Once cleaning has started, the temperature display is frozen.
    if (cleaning || getActivity().isFinishing()) {
      return;
    }
    // Animates from the previously shown value to the new one; the first reading rises from 0,
    // e.g. 0 to 45.
    tvCpuDegree.startRise((float) cpuTemperature, (float) temperature, new RiseNumberTextView.Listener() {
      @Override
      public void onEnd(float start, float end) {
      }

      @Override
      public void onUpdate(float currentValue) {
        if (getActivity() == null || getActivity().isFinishing()) {
          return;
        }
        // Every tick writes the target value, not currentValue, to the field, the text and the
        // theme.
        cpuTemperature = temperature;
        tvCpuDegree.setText(String.valueOf((float) cpuTemperature));
        setContentFitsWindows();
      }
    });
  }

  private void startCleaning() {
    // The flag is raised before anything else so that temperature callbacks arriving during the
    // switch are dropped.
    cleaning = true;
    lavScan.setVisibility(View.GONE);
    layoutCpuCooler.setVisibility(View.GONE);
    lavClean.setVisibility(View.VISIBLE);
    // Starts the cooling animation, whose end opens the result page.
    setTransparentStatusBar();
  }

  private void playListAnimation() {
    LayoutAnimationController animationController = AnimationUtils
        .loadLayoutAnimation(this, R.anim.layout_animation_from_right);
    rvCpuCooler.setLayoutAnimation(animationController);
    // The layout animation is set and scheduled again on every refresh, so each new list slides in
    // from the right.
    rvCpuCooler.scheduleLayoutAnimation();
  }

  private void openResult() {
    String resultContent;
    if(bestState) {
      resultContent = getResources().getString(R.string.label_base_state);
    }  else {
      resultContent = getResources().getString(R.string.label_cpu_cooler_result);
    }
    // Reports event 106015 with a page name built from the WHERE_ENTER extra and this screen's
    // TAG.
    EventReporter.reportEvent(this, 106015,
        PageNameUtils.getPageName(getIntent().getStringExtra("WHERE_ENTER"), TAG));

    CleanResultActivity.startActivity(CpuCoolerActivity.this, R.string.header_title_cup_cooler_result,
        R.drawable.cpu_cooler_completed, resultContent);
    // Going through onBackPressed after launching the result posts the command event, cancels
    // animations, unregisters and finishes this screen.
    onBackPressed();
  }

  private void updateSelectAllIcon(boolean allSelected) {
    if (allSelected) {
      ivGroupTopAll.setImageResource(R.drawable.check);
    } else {
      ivGroupTopAll.setImageResource(R.drawable.uncheck);
    }
  }

  private void playScanAnimation() {
    lavScan.setAnimation("csc/data.json");
    lavScan.setImageAssetsFolder("csc/images/");
    // A new listener is added to lavScan on each call; startScan is the only caller.
    lavScan.addAnimatorListener(new Animator.AnimatorListener() {
      @Override public void onAnimationStart(Animator animation) {
      }

      @Override public void onAnimationEnd(Animator animation) {
        // In best state, the cooling animation is already showing, so the list is not revealed.
        if (bestState) {
          return;
        }
        lavScan.setVisibility(View.GONE);
        layoutCpuCooler.setVisibility(View.VISIBLE);
        lavClean.setVisibility(View.GONE);
        updateSelectAllIcon(adapter.isAllSelected());
        btnCpuCooler.setEnabled(adapter.hasSelection());

        // Counts up from 0 to the temperature recorded while the scan ran.
        tvCpuDegree.startRise(0f, (float) cpuTemperature, new RiseNumberTextView.Listener() {
          @Override
          public void onEnd(float start, float end) {
          }

          @Override
          public void onUpdate(float currentValue) {
            if (getActivity() == null || getActivity().isFinishing()) {
              return;
            }
            tvCpuDegree.setText(String.valueOf((float) cpuTemperature));
            setContentFitsWindows();
          }
        });

        // With IS_AUTO_CLEAN, cleaning starts right after the reveal, without waiting for the
        // button.
        if (getIntent().getBooleanExtra("IS_AUTO_CLEAN", false)) {
          startCleaning();
        }
      }

      @Override public void onAnimationCancel(Animator animation) {
      }

      @Override public void onAnimationRepeat(Animator animation) {
      }
    });
    lavScan.playAnimation();
  }

  // Switches the theme background and label between the healthy and the danger look
  private void setContentFitsWindows() {
    // Example: 39.9 gets the health look, while 40.0 and above get the danger look.
    if (cpuTemperature < 40) {
      vTheme.setBackground(getResources().getDrawable(R.drawable.health_theme_bg));
      tvCpuDegreeLabel.setText(R.string.health_cpu_degree_label);
    } else {
      vTheme.setBackground(getResources().getDrawable(R.drawable.danger_theme_bg));
      tvCpuDegreeLabel.setText(R.string.danger_cpu_degree_label);
    }
  }

  private void startScan() {
    lavScan.setVisibility(View.VISIBLE);
    layoutCpuCooler.setVisibility(View.GONE);
    lavClean.setVisibility(View.GONE);
    // The loading wheel stays visible until refreshApps hides it and shows the list.
    pwLoading.setVisibility(View.VISIBLE);
    rvCpuCooler.setVisibility(View.GONE);
    // The scan request is made before the animation starts, and its results come back through
    // refreshApps and refreshCpuTemperature.
    mPresenter.scanApps();
    playScanAnimation();
  }

  // Plays the cooling animation and opens the result page when it ends
  private void setTransparentStatusBar() {
    lavClean.setAnimation("coo/data.json");
    lavClean.setImageAssetsFolder("coo/images/");
    lavClean.addAnimatorListener(new Animator.AnimatorListener() {
      @Override public void onAnimationStart(Animator animation) {
      }

      @Override public void onAnimationEnd(Animator animation) {
        // The ad is shown only outside best state, and just before the result page opens.
        if (!bestState) {
          AdManager.getInstance(CpuCoolerActivity.this).getAdController().show();
        }
        openResult();
      }

      @Override public void onAnimationCancel(Animator animation) {
      }

      @Override public void onAnimationRepeat(Animator animation) {
      }
    });
    // The status bar colour is set before the cooling animation starts playing.
    setStatusBar(R.color.danger_status_bar);
    lavClean.playAnimation();
  }
}
