/*
 * Shows a full-width dialog at the bottom of the screen with a tip whose key phrase is bold and a
 * description holding two tappable links. Each link starts WebActivity with an html and a title
 * extra read from string resources. The two buttons report to the dialog listener: btn_look calls
 * cancel and btn_agree calls confirm. initView must run before initData, because initData writes
 * into the text views that initView looks up.
 */
package com.quatano.floatwindow;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.clean.ui.WebActivity;
import com.tortelio.clean.R;

/**
 * 协议弹窗
 */
public class ProtocolDialog extends BaseDialog implements View.OnClickListener {

    public Button lookButton;

    public Button agreeButton;

    public TextView tipText;

    public TextView descText;

    public ProtocolDialog(@NonNull Context context) {
        super(context, R.style.CustomDialog);
    }

    /**
     * This and the next seven accessors all return the same context; the link click handlers below
     * reach the dialog's context through them.
     */
    public static Context getDialogContext1(ProtocolDialog dialog) {
        return dialog.context;
    }

    public static Context getDialogContext2(ProtocolDialog dialog) {
        return dialog.context;
    }

    public static Context getDialogContext3(ProtocolDialog dialog) {
        return dialog.context;
    }

    public static Context getDialogContext4(ProtocolDialog dialog) {
        return dialog.context;
    }

    public static Context getDialogContext5(ProtocolDialog dialog) {
        return dialog.context;
    }

    public static Context getDialogContext6(ProtocolDialog dialog) {
        return dialog.context;
    }

    public static Context getDialogContext7(ProtocolDialog dialog) {
        return dialog.context;
    }

    public static Context getDialogContext8(ProtocolDialog dialog) {
        return dialog.context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_protocol_tips_new;
    }

    @Override
    public void initData() {
       applyBoldTip();
       setupProtocolLinks();
    }

    @Override
    public void initWindow() {
        // A tap outside the window dismisses the dialog.
        this.setCanceledOnTouchOutside(true);
        // Clearing the decor view's padding lets the content span the full screen width set below.
        this.getWindow().getDecorView().setPadding(0, 0, 0, 0);
        Window window = this.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void initView() {
        lookButton = findViewById(R.id.btn_look);
        agreeButton = findViewById(R.id.btn_agree);
        tipText = findViewById(R.id.tv_protocol_tip);
        descText = findViewById(R.id.tv_protocol_desc);
        lookButton.setOnClickListener(this);
        agreeButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_look){
            // With no listener set, neither button does anything here.
            if (getDialogListener() != null){
                getDialogListener().cancel();
            }
        }else if (id == R.id.btn_agree){
            if (getDialogListener() != null){
                getDialogListener().confirm();
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only delegates, so back-key handling is whatever the superclass does.
        return super.onKeyDown(keyCode, event);
    }


    private void applyBoldTip() {
        String tipString = context.getResources().getString(R.string.protocol_tip_new);
        String boldTextString = context.getResources().getString(R.string.protocol_tip_new_bold);

        final StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
        // Only the first occurrence is bolded. Example: tip "abc XYZ def" with bold text "XYZ"
        // gives start 4 and end 7. When the bold text is absent, start is -1 and the span is
        // skipped.
        final int startIndex = tipString.indexOf(boldTextString);
        final int endIndex = tipString.indexOf(boldTextString) + boldTextString.length();

        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(tipString);
        if (startIndex > -1) {
            // EXCLUSIVE_EXCLUSIVE keeps text later inserted at either edge out of the bold range.
            stringBuilder.setSpan(boldSpan, startIndex , endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        tipText.setText(stringBuilder);
    }

    private void setupProtocolLinks() {
        String descString = context.getResources().getString(R.string.protocol_desc_new);

        // Each tap builds a fresh explicit intent to WebActivity carrying the privacy policy
        // strings under the keys html and title.
        final ClickableSpan privacySpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent();
                intent.putExtra("html", getDialogContext1(ProtocolDialog.this).getString(R.string.privacy_policy_html));
                intent.putExtra("title", getDialogContext2(ProtocolDialog.this).getString(R.string.personal_privacy_policy));
                intent.setClass(getDialogContext3(ProtocolDialog.this), WebActivity.class);
                getDialogContext4(ProtocolDialog.this).startActivity(intent);
            }
        };

        SpannableStringBuilder descBuilder = new SpannableStringBuilder(descString);
        int privacyStart = descString.indexOf("《隐私政策》");
        // The 6 is the marker's length, both brackets included, so the span covers exactly the
        // marker; when it is absent, start is -1 and nothing is applied.
        int privacyEnd = descString.indexOf("《隐私政策》") + 6;
        if (privacyStart > -1){
            descBuilder.setSpan(privacySpan, privacyStart, privacyEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The color span covers the same range as the clickable span and is added only when
            // the marker is found.
            descBuilder.setSpan(new ForegroundColorSpan(
                    context.getResources().getColor(R.color.color_3F87FF)
            ), privacyStart, privacyEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        final ClickableSpan usersSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent();
                intent.putExtra("html", getDialogContext5(ProtocolDialog.this).getString(R.string.term_of_use_html));
                intent.putExtra("title", getDialogContext6(ProtocolDialog.this).getString(R.string.personal_term_of_use));
                intent.setClass(getDialogContext7(ProtocolDialog.this), WebActivity.class);
                getDialogContext8(ProtocolDialog.this).startActivity(intent);
            }
        };
        // The terms link follows the same rule: only the first occurrence of its six-character
        // marker is linked, and a missing marker leaves the text plain.
        int usersStart = descString.indexOf("《用户协议》");
        int userEnd = descString.indexOf("《用户协议》") + 6;

        if (usersStart > -1){
            descBuilder.setSpan(usersSpan, usersStart, userEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            descBuilder.setSpan(new ForegroundColorSpan(
                    context.getResources().getColor(R.color.color_3F87FF)
            ), usersStart, userEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // Without LinkMovementMethod the text view does not deliver taps to ClickableSpan, so the
        // links would show but not respond.
        descText.setMovementMethod(LinkMovementMethod.getInstance());
        descText.setText(descBuilder);
    }

}
