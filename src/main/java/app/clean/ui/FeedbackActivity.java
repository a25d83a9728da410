/*
 * Collects feedback text and contact info and checks that both are non-empty. It sends them as one
 * JSON string through FeedbackRequester while a loading dialog shows. FeedbackCallback then hides
 * the dialog and either reports a network error or thanks the user and closes the page. The
 * header's left button also closes the page, and touches that reach the activity hide the soft
 * keyboard.
 */
package app.clean.ui;

import android.app.Activity;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.quatano.floatwindow.ActivityProvider;
import com.quatano.floatwindow.FeedbackPresenter;
import com.quatano.floatwindow.FeedbackRequester;
import com.quatano.floatwindow.LoadingDialog;
import com.quatano.floatwindow.Route;
import com.quatano.floatwindow.ToastUtils;
import com.tortelio.clean.R;
import com.tortelio.clean.widget.HeaderView;

import org.json.JSONObject;

@Route(path = "/clean/personal/feedback")
public class FeedbackActivity extends BaseActivity implements ActivityProvider, View.OnClickListener {

    /**
     * submitFeedback writes these same key strings literally into its JSON.
     */
    public static final String CONTENT_KEY = "content";

    public static final String CONTACT_INFO_KEY = "contact_info";

    @BindView(R.id.feedback_header)
    HeaderView feedbackHeader;

    @BindView(R.id.et_feedback)
    EditText etFeedback;

    @BindView(R.id.et_feedback_contact)
    EditText etFeedbackContact;

    @BindView(R.id.btn_commit)
    Button btnCommit;

    private LoadingDialog loadingDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        setStatusBarColor(R.color.common_white);

        feedbackHeader.setup(R.string.feedback_title, this);
    }

    @Override
    public FeedbackPresenter createPresenter() {
        return new FeedbackPresenter(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.header_left) {
            finish();
        }
    }

    /**
     * Satisfies ActivityProvider by returning this activity.
     */
    @Override
    public Activity getActivity() {
        return this;
    }

    /**
     * Activity.onTouchEvent only receives touches no child view consumed. The keyboard is hidden
     * through the content field's window token, which the contact field shares, and the event is
     * passed on.
     */
    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(etFeedback.getWindowToken(), 0);
        imm.hideSoftInputFromWindow(etFeedback.getWindowToken(), 0);
        return super.onTouchEvent(motionEvent);
    }

    /**
     * Checks run in order, so an empty content field shows its prompt and the contact field is not
     * checked.
     */
    @OnClick(R.id.btn_commit)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.btn_commit) {
            if (TextUtils.isEmpty(etFeedback.getText())) {
                ToastUtils.show(R.string.feedback_prompt_content);

                return;
            }

            if (TextUtils.isEmpty(etFeedbackContact.getText())) {
                ToastUtils.show(R.string.feedback_prompt_contact);

                return;
            }

            submitFeedback();
        }
    }

    private void submitFeedback() {
        // JSONObject.quote adds quotes and escapes the text, so content say "hi" becomes "say
        // \"hi\"" and the result stays valid JSON.
        String contentString = "{\"content\":" + JSONObject.quote(etFeedback.getText().toString()) + ",\"contact_info\":" + JSONObject.quote(etFeedbackContact.getText().toString()) + "}";

        // The dialog is shown before the request, so the callback's hideProgress has something to
        // dismiss.
        showProgress();
        FeedbackRequester.getInstance().submit(this, contentString, new FeedbackCallback(this));
    }

    private void showLoadingDialog() {
        // Created on first use and reused on later submissions.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }

        loadingDialog.show();
    }

    void showProgress() {
        showLoadingDialog();
    }

    void hideProgress() {
        // Still null if no submission was ever started.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }
}
