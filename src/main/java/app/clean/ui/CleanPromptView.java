/*
 * Prompt view with a message, a clean button and a cancel button, which reports the user's choice
 * through a PromptActionListener. initData starts a 3-second CleanCountDownTimer that relabels the
 * clean button each second. When the timer ends it calls onClean, so the clean action fires on
 * expiry as well as on a tap. Clicks and expiry reach the listener only if one has been set.
 */
package app.clean.ui;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortelio.clean.R;

public class CleanPromptView extends BaseButterFrameLayout {

    @BindView(R.id.mContentTextView)
    public TextView mContentTextView;

    @BindView(R.id.mCleanTextView)
    public Button mCleanTextView;

    @BindView(R.id.mCancelTextView)
    public Button mCancelTextView;

    public CleanPromptView(Context context) {
        this(context, null);
    }

    public CleanPromptView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CleanPromptView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initViews() {
        // The bound fields refer to ids inside view_uninsall_prompt.
        setContentView(R.layout.view_uninsall_prompt);
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void initData() {
        // The "(3s)" label is shown at once, and the timer's ticks then overwrite it.
        mCleanTextView.setText(context.getString(R.string.clean_single_clean)+"(3s)");
        // Counts 3000 ms in 1000 ms steps; the timer keeps a reference to this view, but the view
        // keeps none to the timer.
        new CleanCountDownTimer(this,3000, 1000).start();
    }

    public void setContentTextViewHTMLValue(String value) {
        if (mContentTextView != null) {
            // The value is parsed as HTML, so tags in it are rendered rather than shown as text.
            mContentTextView.setText(Html.fromHtml(value));
        }
    }

    @OnClick(R.id.mCleanTextView)
    public void onClickCleanTextView() {
        if (listener != null) {
            listener.onClean();
        }
    }

    @OnClick(R.id.mCancelTextView)
    public void onClickCancelTextView() {
        if (listener != null) {
            listener.onCancel();
        }
    }


    public PromptActionListener listener;

    /**
     * Static accessor used by CleanCountDownTimer; it returns null when no listener is set.
     */
    public static PromptActionListener getListener(CleanPromptView cleanPromptView) {
        return cleanPromptView.listener;
    }

    public void setListener(PromptActionListener listener) {
        this.listener = listener;
    }

}
