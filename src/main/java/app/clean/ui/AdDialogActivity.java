/*
 * Shows an ad dialog for a package name passed in the launching intent. loadData gives that name
 * to AdDialogPresenter.load, and the presenter then drives the screen back through the
 * AdDialogView callbacks: addView, setTitle, setAdVisible, dismiss and the two ad layout getters.
 * Every way out goes through fitSystemWindows, which finishes the activity: the close icon, a tap
 * on the base layout, Back, dismiss and setAdVisible(false). onPause and onDestroy are forwarded
 * to the presenter, and onDestroy also clears anything posted on the main-thread handler.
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

import com.quatano.floatwindow.AdDialogPresenter;
import com.quatano.floatwindow.AdDialogView;
import com.tortelio.clean.R;

public class AdDialogActivity extends BaseActivity<AdDialogPresenter> implements AdDialogView {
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

    @Override
    public void loadData() {
        // A missing "packageName" extra gives null, which is passed to the presenter unchanged.
        String packageName = getIntent().getStringExtra("packageName");
        mDialogTitleTextView.setTextSize(15);
        // Without a presenter nothing can fill the dialog, so it closes at once.
        if (presenter != null) {
            presenter.load(packageName);
        } else {
            dismiss();
        }
    }

    @Override
    public void initView() {
        overridePendingTransition(0, R.anim.page_in);
        // The close icon is wired here in code, while the base layout's click comes from the
        // binding class.
        closeImageView.setOnClickListener(this::closeActivity);
    }

    private void closeActivity(View v) {
        fitSystemWindows();
    }

    /**
     * Adds a presenter-supplied view only when it has no parent, because adding a view that
     * already has a parent throws. Any other exception from addView is printed and swallowed, so
     * the dialog stays open.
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
        // A visible ad only reveals the content layout; a hidden ad closes the whole dialog
        // instead of hiding a layout.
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
    public AdDialogPresenter createPresenter() {
        return new AdDialogPresenter(this);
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
     * Shared close path: dismiss, Back, the close icon and base-layout taps all end here and
     * finish the activity.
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
        // Passing null removes every pending callback and message, so nothing posted on the
        // handler runs after destruction.
        handler.removeCallbacksAndMessages(null);
        presenter.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.onPause();
    }

    /**
     * Handler bound to the main looper; its queue is emptied in onDestroy.
     */
    public Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void removeView(View view) {
        // Removes only attached views, but does not check that the parent is mDialogLinearLayout.
        if (view != null && view.getParent() != null) {
            mDialogLinearLayout.removeView(view);
        }
    }
}
