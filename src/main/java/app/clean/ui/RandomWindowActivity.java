/*
 * Shows an item's icon, title, description and button text alongside an ad, with a short countdown
 * before the window can be closed. initView records the show time and reads the action type from
 * the intent; loadData then asks the presenter for the item and the ad and fills the views. The
 * main-thread handler ticks countdownSeconds down, starting from each resume. Until the countdown
 * reveals the close button, the close-like views ignore taps; afterwards they and the back key go
 * to presenter.onBackRequested, while the item's button runs its action and finishes. finish
 * releases the presenter first.
 */
package app.clean.ui;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.quatano.floatwindow.FunctionItemBuilder;
import com.quatano.floatwindow.RandomWindowPresenter;
import com.quatano.floatwindow.RandomWindowTracker;
import com.quatano.floatwindow.RandomWindowView;
import com.fentalix.inland.sdk.iad.open.IAdSDK;
import com.tortelio.clean.R;

public class RandomWindowActivity extends BaseActivity<RandomWindowPresenter> implements
    RandomWindowView, View.OnClickListener {
  public static final String TAG = RandomWindowActivity.class.getName();

  /**
   * Handler message code for one countdown tick; onResume, each tick and onDestroy all use it.
   */
  public static final int COUNTDOWN_MESSAGE = 101;
  @BindView(R.id.exit_clean_image) public ImageView mContenImageView;
  @BindView(R.id.tv_exit_clean_title) public TextView mTitleView;
  @BindView(R.id.exit_clean_desc) public TextView mDescView;
  @BindView(R.id.exit_clean) public TextView mToCleanBtn;
  @BindView(R.id.exit_clean_close) public ImageView mExitView;
  @BindView(R.id.tv_countdown) public TextView tvCountdown;
  @BindView(R.id.iv_close) public ImageView ivClose;
  @BindView(R.id.layout_ad_content) public LinearLayout layoutAdContent;
  @BindView(R.id.layout_ad) public RelativeLayout layoutAd;
  @BindView(R.id.rl_countdown_layout) public RelativeLayout rlCountdownLayout;
  /**
   * Read from the intent in initView, -1 when the extra is absent; loadData passes it to the
   * presenter, so initView has to run first.
   */
  public int cleanActionType;
  /**
   * Item built by the presenter in loadData; when null, the views stay unfilled and get no click
   * listeners.
   */
  public FunctionItemBuilder adInfo;
  /**
   * Seconds still to wait, and never reset, so once it reaches 0 any later resume shows the close
   * button on the first tick. From 3, ticks show 2, 1 and 0 a second apart, and the next tick,
   * about three seconds after resume, shows the close button.
   */
  public int countdownSeconds = 3;
  // Counts down once per second, then reveals the close button.
  public Handler handler = new Handler(Looper.getMainLooper()) {
    @Override public void handleMessage(Message msg) {
      super.handleMessage(msg);
      switch (msg.what) {
        case COUNTDOWN_MESSAGE:
          if (countdownSeconds > 0) {
            countdownSeconds--;
            tvCountdown.setText(countdownSeconds + "");
            Message message = obtainMessage(COUNTDOWN_MESSAGE);
            sendMessageDelayed(message, 1000L);
          } else {
            ivClose.setVisibility(View.VISIBLE);
            rlCountdownLayout.setVisibility(View.GONE);
            // Drops any tick still queued.
            removeMessages(COUNTDOWN_MESSAGE);
          }
          break;
      }
    }
  };

  @Override public RandomWindowPresenter createPresenter() {
    return new RandomWindowPresenter(this);
  }

  @Override public int getLayoutId() {
    return R.layout.activity_random_window;
  }

  @Override public Activity getActivity() {
    return this;
  }

  @Override public void initView() {
    Log.e("RandomActivity", "initView");
    // Stores the current time as the moment this window was shown.
    RandomWindowTracker.record(this, System.currentTimeMillis());
    cleanActionType = getIntent().getIntExtra("random_clean_action_type", -1);

  }

  @Override public void loadData() {
    adInfo = presenter.loadItem(this, cleanActionType);
    presenter.loadAd();
    // The views are filled only after adInfo is set, because fitSystemWindows reads it.
    fitSystemWindows();
  }

  /**
   * Copies adInfo into the item views and makes this activity the click listener of the four
   * clickable views; with a null adInfo, none of them gets a listener.
   */
  private void fitSystemWindows() {

    if (adInfo == null) return;

    mContenImageView.setImageResource(adInfo.getIconRes());
    mTitleView.setText(adInfo.getTitle());
    mDescView.setText(adInfo.getDesc());
    mToCleanBtn.setText(adInfo.getButtonText());
    mToCleanBtn.setOnClickListener(this);
    mExitView.setOnClickListener(this);
    ivClose.setOnClickListener(this);
    rlCountdownLayout.setOnClickListener(this);
  }

  /**
   * Both ad containers are shown or hidden together.
   */
  @Override public void setAdVisible(boolean isShow) {
    if (isShow) {
      layoutAd.setVisibility(View.VISIBLE);
      layoutAdContent.setVisibility(View.VISIBLE);
    } else {
      layoutAd.setVisibility(View.GONE);
      layoutAdContent.setVisibility(View.GONE);
    }
  }

  @Override public void finish() {
    // Releasing before super.finish also covers closeWindow, which routes here.
    presenter.release();
    super.finish();
  }

  @Override public ViewGroup getAdContainer() {
    return layoutAd;
  }

  @Override public ViewGroup getAdContentContainer() {
    return layoutAdContent;
  }

  @Override public void closeWindow() {
    finish();
  }

  @Override public void onBackPressed() {
    super.onBackPressed();

  }

  @Override public void onClick(View v) {
    switch (v.getId()) {
      case R.id.exit_clean:
        // The item's action listener may be absent; the window finishes either way, after calling
        // it with 0 when present.
        if (adInfo.getActionListener() != null) {
          adInfo.getActionListener().onAction(0);
        }
        finish();
        break;
      case R.id.iv_close:
      case R.id.exit_clean_close:
      case R.id.rl_countdown_layout:
        // These views act only once the countdown has made the close button visible; before that,
        // the tap is ignored.
        if (ivClose.getVisibility() == View.VISIBLE) {
          presenter.onBackRequested();
        }
        break;
    }
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Log.e(RandomWindowActivity.TAG, "onCreate---");
  }

  @Override public void onDestroy() {
    super.onDestroy();
    IAdSDK.Native.destroy(this, "YOUR_NATIVE_AD_POSITION_ID");
    // Removing the pending tick keeps the handler from touching the views after destroy.
    handler.removeMessages(COUNTDOWN_MESSAGE);
  }

  // Back is swallowed while the close button is still hidden.
  @Override public boolean onKeyDown(int keyCode, KeyEvent event) {
    if (keyCode == KeyEvent.KEYCODE_BACK && ivClose.getVisibility() == View.GONE) {
      return true;
    } else if (keyCode == KeyEvent.KEYCODE_BACK) {
      presenter.onBackRequested();
      return true;
    }
    return super.onKeyDown(keyCode, event);
  }

  @Override public void onPause() {
    super.onPause();
    // No countdown message is removed here, so ticks keep running while the activity is paused.
    presenter.pause();
  }

  @Override public void onResume() {
    super.onResume();
    // Starts or restarts the countdown; with time left each tick waits one second, and once it is
    // 0 the close button shows at once. A queued tick is removed first, so only one chain runs.
    handler.removeMessages(COUNTDOWN_MESSAGE);
    Message message = handler.obtainMessage(COUNTDOWN_MESSAGE);
    handler.sendMessage(message);
  }
}
