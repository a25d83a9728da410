/*
 * Dialog-style activity for cleaning up after an uninstall. initView reads a CleanData from the
 * "data" extra and finishes immediately if it is absent. Otherwise it waits for the dialog body's
 * first layout pass before asking UninstallCleanPresenter to load the data. The presenter then
 * calls back through UninstallCleanView to set the title, add or remove views and report the ad
 * result. Every dismiss path ends in finish, and pause and destroy are forwarded to the presenter.
 */
package com.tortelio.clean.residual;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortelio.clean.R;
import com.tortelio.clean.base.BaseActivity;
import com.quatano.floatwindow.BasePresenter;
import com.wikiopen.obf.CleanData;
import com.wikiopen.obf.UninstallCleanPresenter;
import com.wikiopen.obf.UninstallCleanView;

public class UninstallCleanDialogActivity
		extends
		BaseActivity<UninstallCleanPresenter, UninstallCleanView>
		implements
		UninstallCleanView {

	/**
	 * Set once in initView from the intent and read later by the layout listener.
	 */
	public CleanData cleanData;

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
	@BindView(R.id.layout_ad)
    public RelativeLayout mLayoutAd;

    /**
     * Bound to the main looper. Everything still pending on it is cleared in onDestroy.
     */
    public Handler handler = new Handler(Looper.getMainLooper());

	@Override
	public UninstallCleanPresenter initPresenter() {
		return new UninstallCleanPresenter(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		mPresenter.onPause();
	}

    @Override
    public void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
        mPresenter.onDestroy();
    }

	@Override
	public void initData() {

	}

	@Override
	public int initLayoutId() {
		return R.layout.activity_dialog;
	}

	@Override
	public void initView() {

		// A missing extra gives null. A Serializable of another class would throw
		// ClassCastException on this cast.
		cleanData = (CleanData) getIntent().getSerializableExtra("data");
		if (cleanData == null) {
			// The return matters: it keeps the listener and click handler from being registered on
			// an activity that is already finishing.
			finish();
			return;
		}

		overridePendingTransition(0, R.anim.page_in);
		// Loading waits until mDialogLinearLayout has been measured and laid out, so views the
		// presenter adds go into a sized container.
		mDialogLinearLayout.getViewTreeObserver().addOnGlobalLayoutListener(
				new ViewTreeObserver.OnGlobalLayoutListener() {
					@Override
					public void onGlobalLayout() {
						// The listener removes itself on its first call, so loadCleanData runs
						// once instead of on every later layout pass.
						mDialogLinearLayout
								.getViewTreeObserver()
								.removeGlobalOnLayoutListener(this);
						((UninstallCleanPresenter) getPresenter(UninstallCleanDialogActivity.this))
								.loadCleanData(cleanData);

					}
				});

		closeImageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismissDialog(UninstallCleanDialogActivity.this);
			}
		});

	}

	/**
	 * Returns the presenter typed as BasePresenter, which is why the listener above casts it back
	 * to UninstallCleanPresenter.
	 */
	public static BasePresenter getPresenter(
			UninstallCleanDialogActivity activity)
	{
		return activity.mPresenter;
	}


	public static void dismissDialog(UninstallCleanDialogActivity dialog) {
        dialog.setContentFitsWindows();
    }

    @Override
    public synchronized void addView(View view) {
        try {
            // A view that already has a parent is skipped, because adding it would throw. Any
            // other exception is printed and the view is left out.
            if (view != null &&  view.getParent() == null) {
                mDialogLinearLayout.addView(view);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
	}
	
    @Override
    public void removeView(View view) {
        // Only a parented view is removed, and always from mDialogLinearLayout.
        if (view != null && view.getParent() != null) {
			mDialogLinearLayout.removeView(view);
		}
	}

    @Override
   	public Activity getActivity() {
   		return this;
   	}

   	@Override
	public void onBackPressed() {
		setContentFitsWindows();
	}

   	@OnClick(R.id.mBaseLinearLayout)
   	public void onClickBaseLinearLayout() {
		setContentFitsWindows();
	}

	@Override
	public ViewGroup getAdLayout() {
		return mLayoutAd;
	}

	@Override
	public void setDialogTitleTextViewValue(String name) {
		if (mDialogTitleTextView != null) {
			mDialogTitleTextView.setText(name);
		}
	}
	
	@Override
	public void setAdVisibility(boolean isSuccess) {
		// A failed ad load closes the dialog; only success shows the ad content container.
		if (isSuccess) {
			mLayoutAdContent.setVisibility(View.VISIBLE);
		} else {
		    closeDialog();
		}
	}

	@Override
	public void closeDialog() {
	    setContentFitsWindows();
	}

    private void setContentFitsWindows() {
        finish();
    }

	@Override
    public void finish() {
        super.finish();
    }
}
