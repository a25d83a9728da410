/*
 * Shows a prompt dialog for a PromptData passed in the "data" intent extra. initView reads the
 * data and registers a DialogLayoutListener, so PromptDialogPresenter.load receives it only after
 * the dialog layout has been laid out. The presenter then fills the dialog through the
 * PromptDialogView callbacks. Every way out goes through fitSystemWindows, which finishes the
 * activity: the close icon, a base-layout tap, Back, dismiss and setAdVisible(false). onPause and
 * onDestroy are forwarded to the presenter.
 */
package app.clean.ui;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quatano.floatwindow.CleanPresenter;
import com.quatano.floatwindow.PromptData;
import com.quatano.floatwindow.PromptDialogPresenter;
import com.quatano.floatwindow.PromptDialogView;
import com.tortelio.clean.R;

public class PromptDialogActivity extends BaseActivity<PromptDialogPresenter> implements PromptDialogView {
    @BindView(R.id.mBaseLinearLayout)
    public LinearLayout mBaseLinearLayout;
    @BindView(R.id.close)
    public ImageView closeImageView;
    @BindView(R.id.mDialogLinearLayout)
    public LinearLayout mDialogLinearLayout;
    @BindView(R.id.mDialogTitleTextView)
    public TextView mDialogTitleTextView;

    @BindView(R.id.layout_ad_content)
    public LinearLayout mLayoutAdContent;

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_dialog;
    }

    /**
     * Read in initView and handed to the presenter by DialogLayoutListener.
     */
    public PromptData promptData;

    /**
     * Left empty because loading waits for the first layout pass instead.
     */
    @Override
    public void loadData() {
    }

    @Override
    public void initView() {
        promptData = (PromptData) getIntent().getSerializableExtra("data");
        if (promptData == null) {
            finish();
        }
        overridePendingTransition(0, R.anim.page_in);
        // Delays the presenter's load until mDialogLinearLayout has been laid out; the listener
        // removes itself on its first call.
        mDialogLinearLayout.getViewTreeObserver().addOnGlobalLayoutListener(new DialogLayoutListener(this));


        // The listener calls the static closeActivity, which reaches the private close path.
        closeImageView.setOnClickListener(new CloseClickListener(this));
    }

    /**
     * Static accessor used by DialogLayoutListener; it is typed as CleanPresenter, so callers cast
     * it back to PromptDialogPresenter.
     */
    public static CleanPresenter getPresenter(PromptDialogActivity activity) {
        return activity.presenter;
    }

    /**
     * Static entry used by CloseClickListener to reach the private fitSystemWindows.
     */
    public static void closeActivity(PromptDialogActivity activity) {
        activity.fitSystemWindows();
    }

    /**
     * Adds a presenter-supplied view only when it has no parent, because adding a view that
     * already has a parent throws. Other exceptions are printed and swallowed, so the dialog stays
     * open.
     */
    @Override
    public synchronized void addView(View view) {
        try {
            if (view != null && view.getParent() == null) {
                mDialogLinearLayout.addView(view);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setAdVisible(boolean visible) {
        // A visible ad reveals the content layout, while a hidden ad closes the dialog.
        if (visible) {
            mLayoutAdContent.setVisibility(View.VISIBLE);
        } else {
            dismiss();
        }
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public PromptDialogPresenter createPresenter() {
        return new PromptDialogPresenter(this);
    }

    @Override
    public void setTitle(String title) {
        if (mDialogTitleTextView != null) {
            mDialogTitleTextView.setText(title);
        }
    }

    @BindView(R.id.layout_ad)
    public RelativeLayout mLayoutAd;

    @Override
    public ViewGroup getAdLayout() {
        return mLayoutAd;
    }

    @Override
    public ViewGroup getAdContentLayout() {
        return mLayoutAdContent;
    }

    @Override
    public void dismiss() {
        fitSystemWindows();
    }

    @Override
    public void onBackPressed() {
        fitSystemWindows();
    }

    /**
     * Single close path for dismiss, Back, the close icon and base-layout taps.
     */
    private void fitSystemWindows() {
        finish();
    }

    @OnClick(R.id.mBaseLinearLayout)
    public void onClickBaseLinearLayout() {
        fitSystemWindows();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears every pending callback and message before the presenter is torn down.
        handler.removeCallbacksAndMessages(null);
        presenter.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.onPause();
    }

    /**
     * Main-looper handler whose whole queue is emptied in onDestroy.
     */
    public Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void removeView(View view) {
        // Removes only attached views, without checking that mDialogLinearLayout is the parent.
        if (view != null && view.getParent() != null) {
            mDialogLinearLayout.removeView(view);
        }
    }
}
