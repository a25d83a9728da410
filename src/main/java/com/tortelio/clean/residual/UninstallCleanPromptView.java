/*
 * A prompt whose clean button counts down three seconds and then calls the listener's onClean on
 * its own. Tapping cancel or clean stops the countdown and calls onCancel or onClean instead. The
 * timer starts inside construction through initData, so a listener set afterwards must arrive
 * before the countdown ends to receive the automatic onClean. The content text is rendered from
 * HTML.
 */
package com.tortelio.clean.residual;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.Html;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortelio.clean.R;

public class UninstallCleanPromptView extends BaseFrameLayout {

    @BindView(R.id.mContentTextView)
    public TextView mContentTextView;
    @BindView(R.id.mCancelTextView)
    public Button mCancelTextView;
    @BindView(R.id.mCleanTextView)
    public Button mCleanTextView;

    /**
     * Null-checked on every use. With no listener set, taps only stop the countdown and the
     * timer's end does nothing.
     */
    public PromptListener listener;

    private CountDownTimer mCountDownTimer;

    public UninstallCleanPromptView(Context context) {
        this(context, null);
    }

    public UninstallCleanPromptView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UninstallCleanPromptView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initViews() {
        // Inflates and binds through BaseFrameLayout, so the button fields exist by the time
        // initData runs.
        setContentView(R.layout.view_uninsall_prompt);
    }

    @Override
    public void initData() {

        // Shows "(3s)" straight away so the label is filled before the first tick arrives.
        mCleanTextView.setText(context.getString(R.string.clean_single_clean) + "(3s)");
        // 3000 ms in total with 1000 ms ticks. The label uses integer division, so 2998 ms
        // remaining shows "2s" and anything under 1000 ms shows "0s".
        mCountDownTimer = new CountDownTimer(3000, 1000) {

            public void onTick(long millisUntilFinished) {
                // This check guards a tick that arrives after unbind has nulled the button.
                if (mCleanTextView != null) {
                    mCleanTextView.setText(context.getString(R.string.clean_single_clean) + "(" + millisUntilFinished / 1000 + "s)");
                }
            }

            // Reaching the end counts as choosing clean, so it calls the same onClean as a tap.
            public void onFinish() {
                if (listener != null) {
                    listener.onClean();
                }
            }
        }.start();
    }

    @Override
    public void initListeners() {

    }

    @OnClick(R.id.mCancelTextView)
    public void onClickCancelTextView() {
        if (mCountDownTimer != null) {
            // Cancelling first stops any later onFinish, so onCancel is never followed by an
            // automatic onClean.
            mCountDownTimer.cancel();
        }
        if (listener != null) {
            listener.onCancel();
        }
    }

    @OnClick(R.id.mCleanTextView)
    public void onClickCleanTextView() {
        if (mCountDownTimer != null) {
            // Stopping the timer before calling onClean keeps a tap from producing a second
            // onClean when the countdown ends.
            mCountDownTimer.cancel();
        }
        if (listener != null) {
            listener.onClean();
        }
    }

    public void setContentTextViewHTMLValue(String htmlStr) {
        if (mContentTextView != null) {
            // Uses the one-argument Html.fromHtml form, so tags in htmlStr become styled text.
            mContentTextView.setText(Html.fromHtml(htmlStr));
        }
    }

    public void setListener(PromptListener listener) {
        this.listener = listener;
    }

    public interface PromptListener {

        void onCancel();

        void onClean();

    }

}
