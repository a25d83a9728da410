/*
 * Dialog-style activity for an installed package. initData reads the "packageName" extra and hands
 * it to InstallCleanPresenter. The presenter then calls back through the InstallCleanView methods
 * to set the title, add or remove views in the dialog body, and report whether the ad loaded.
 * Every close path ends in finish: the close icon, back, a tap on the outer layout, a failed ad,
 * or a missing presenter. Pause and destroy are forwarded to the presenter.
 */
package com.tortelio.clean.residual;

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

import com.tortelio.clean.R;
import com.tortelio.clean.base.BaseActivity;
import com.wikiopen.obf.InstallCleanPresenter;
import com.wikiopen.obf.InstallCleanView;

public class InstallCleanDialogActivity extends BaseActivity<InstallCleanPresenter, InstallCleanView> implements InstallCleanView {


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
     * Bound to the main looper. Everything still pending on it is dropped in onDestroy.
     */
    public Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public int initLayoutId() {
        return R.layout.activity_dialog;
    }

    @Override
    public void finish() {
        super.finish();
    }


    @Override
	public InstallCleanPresenter initPresenter() {
		return new InstallCleanPresenter(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		mPresenter.onPause();
	}

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Passing null removes every pending callback and message on this handler, whatever its
        // token.
        handler.removeCallbacksAndMessages(null);
        mPresenter.onDestroy();
    }

    @Override
	public void initData() {
		String pkgName = getIntent().getStringExtra("packageName");
        // The one-argument setTextSize takes scaled pixels, so the title is 15sp.
        mDialogTitleTextView.setTextSize(15);

		// Without a presenter nothing can load, so the dialog closes at once.
		if (mPresenter != null) {
			mPresenter.loadPackage(pkgName);
		} else {
            closeDialog();
		}
	}

    @Override
    public void initView() {


        // No enter animation (0); page_in is passed as the exit animation.
        overridePendingTransition(0, R.anim.page_in);

        closeImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog(InstallCleanDialogActivity.this);
            }
        });
    }

    public static void dismissDialog(InstallCleanDialogActivity dialog) {
        dialog.setContentFitsWindows();
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void onBackPressed() {
        // Back goes through the same finish path as every other dismiss action.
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
        // Only a successful ad load reveals the ad container. A failure closes the whole dialog
        // rather than leaving an empty frame.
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

    @Override
    public synchronized void addView(View view) {
        try {
            if (view != null &&  view.getParent() == null) {
                mDialogLinearLayout.addView(view);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void removeView(View view) {
        // Only a view that has a parent is removed, and the removal always targets
        // mDialogLinearLayout.
        if (view != null && view.getParent() != null) {
            mDialogLinearLayout.removeView(view);
        }
    }

    private void setContentFitsWindows() {
        finish();
    }
}
