/*
 * Connects a PersonalFragment to the views of its inflated layout. The constructor looks up each
 * view by id, casts it to the field's type and stores it in the fragment. For the nine clickable
 * rows it also adds a listener that passes the clicked view to onViewClicked. The row views are
 * kept here so unbind can later remove their listeners. unbind works only once: it clears target
 * first and throws on a second call, then nulls each bound fragment field and removes each stored
 * listener.
 */
package com.tortelio.clean.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.tortelio.clean.R;
import com.tortelio.clean.widget.HeaderView;
import com.wikiopen.obf.ClickListener;
import com.wikiopen.obf.ViewFinder;

public class PersonalFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound; it is null after unbind, which is how a repeated unbind is
     * detected.
     */
    public PersonalFragment target;

    /**
     * The nine row views that received click listeners are kept only so unbind can set those
     * listeners back to null.
     */
    public View personalShareView;
    public View personalUpdateView;
    public View personalAboutView;
    public View personalPrivacyPolicyView;
    public View personalTermOfUseView;
    public View personalNotificationView;
    public View floatViewInDeskView;
    public View personalLockView;
    public View floatViewSettingView;

    @UiThread
    public PersonalFragment_ViewBinding(final PersonalFragment fragment, View source) {
        this.target = fragment;

        fragment.headerView = ViewFinder.findRequiredViewAsType(source, R.id.personal_header, "field 'headerView'", HeaderView.class);
        // Each clickable row follows one pattern: find the view, cast it for the field, keep it
        // for unbind, then attach the listener. The same view variable is reused for every row, so
        // it must be kept before the next lookup overwrites it.
        View view = ViewFinder.findRequiredView(source, R.id.personal_share, "field 'personalShare' and method 'onViewClicked'");
        fragment.personalShare = ViewFinder.castView(view, R.id.personal_share, "field 'personalShare'", RelativeLayout.class);
        this.personalShareView = view;
        view.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View clicked) {
                // Passes the view that was clicked, so onViewClicked can branch on its id.
                fragment.onViewClicked(clicked);
            }
        });
        view = ViewFinder.findRequiredView(source, R.id.personal_update, "field 'personalUpdate' and method 'onViewClicked'");
        fragment.personalUpdate = ViewFinder.castView(view, R.id.personal_update, "field 'personalUpdate'", RelativeLayout.class);
        this.personalUpdateView = view;
        view.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View clicked) {
                fragment.onViewClicked(clicked);
            }
        });
        view = ViewFinder.findRequiredView(source, R.id.personal_about, "field 'personalAbout' and method 'onViewClicked'");
        fragment.personalAbout = ViewFinder.castView(view, R.id.personal_about, "field 'personalAbout'", RelativeLayout.class);
        this.personalAboutView = view;
        view.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View clicked) {
                fragment.onViewClicked(clicked);
            }
        });
        view = ViewFinder.findRequiredView(source, R.id.personal_privacy_policy, "field 'personalPrivacyPolicy' and method 'onViewClicked'");
        fragment.personalPrivacyPolicy = ViewFinder.castView(view, R.id.personal_privacy_policy, "field 'personalPrivacyPolicy'", RelativeLayout.class);
        this.personalPrivacyPolicyView = view;
        view.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View clicked) {
                fragment.onViewClicked(clicked);
            }
        });
        // Views with no click handler are found and cast in one call and need nothing kept for
        // unbind.
        fragment.ivTermOfUse = ViewFinder.findRequiredViewAsType(source, R.id.iv_term_of_use, "field 'ivTermOfUse'", ImageView.class);
        view = ViewFinder.findRequiredView(source, R.id.personal_term_of_use, "field 'personalTermOfUse' and method 'onViewClicked'");
        fragment.personalTermOfUse = ViewFinder.castView(view, R.id.personal_term_of_use, "field 'personalTermOfUse'", RelativeLayout.class);
        this.personalTermOfUseView = view;
        view.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View clicked) {
                fragment.onViewClicked(clicked);
            }
        });
        view = ViewFinder.findRequiredView(source, R.id.personal_notification, "field 'personalNotification' and method 'onViewClicked'");
        fragment.personalNotification = ViewFinder.castView(view, R.id.personal_notification, "field 'personalNotification'", RelativeLayout.class);
        this.personalNotificationView = view;
        view.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View clicked) {
                fragment.onViewClicked(clicked);
            }
        });
        fragment.tvNotification = ViewFinder.findRequiredViewAsType(source, R.id.tv_notification, "field 'tvNotification'", TextView.class);
        fragment.scLock = ViewFinder.findRequiredViewAsType(source, R.id.sc_lock, "field 'scLock'", SwitchCompat.class);
        fragment.scFloatView = ViewFinder.findRequiredViewAsType(source, R.id.sc_float_view, "field 'scFloatView'", SwitchCompat.class);
        fragment.scFloatViewInDesk = ViewFinder.findRequiredViewAsType(source, R.id.sc_float_window_in_desk, "field 'scFloatViewInDesk'", SwitchCompat.class);
        view = ViewFinder.findRequiredView(source, R.id.personal_float_window_in_desk, "field 'floatViewInDeskLayout' and method 'onViewClicked'");
        fragment.floatViewInDeskLayout = ViewFinder.castView(view, R.id.personal_float_window_in_desk, "field 'floatViewInDeskLayout'", RelativeLayout.class);
        this.floatViewInDeskView = view;
        view.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View clicked) {
                fragment.onViewClicked(clicked);
            }
        });
        view = ViewFinder.findRequiredView(source, R.id.personal_lock, "field 'personalLockLayout' and method 'onViewClicked'");
        fragment.personalLockLayout = ViewFinder.castView(view, R.id.personal_lock, "field 'personalLockLayout'", RelativeLayout.class);
        this.personalLockView = view;
        view.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View clicked) {
                fragment.onViewClicked(clicked);
            }
        });
        // mFloatViewSetting is declared as a plain View, so the found view is stored without a
        // cast.
        view = ViewFinder.findRequiredView(source, R.id.personal_float_view, "field 'mFloatViewSetting' and method 'onViewClicked'");
        fragment.mFloatViewSetting = view;
        this.floatViewSettingView = view;
        view.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View clicked) {
                fragment.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is read into a local and the field is nulled before any other work. A second
        // call therefore fails with IllegalStateException instead of touching views that were
        // already released.
        PersonalFragment fragment = this.target;
        if (fragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Every fragment field set in the constructor is cleared, so the fragment holds no view
        // references after unbind.
        fragment.headerView = null;
        fragment.personalShare = null;
        fragment.personalUpdate = null;
        fragment.personalAbout = null;
        fragment.personalPrivacyPolicy = null;
        fragment.ivTermOfUse = null;
        fragment.personalTermOfUse = null;
        fragment.personalNotification = null;
        fragment.tvNotification = null;
        fragment.scLock = null;
        fragment.scFloatView = null;
        fragment.scFloatViewInDesk = null;
        fragment.floatViewInDeskLayout = null;
        fragment.personalLockLayout = null;
        fragment.mFloatViewSetting = null;
        // Each listener is removed before its reference is dropped. The constructor stored every
        // row view, so none of them is null on the first call.
        this.personalShareView.setOnClickListener(null);
        this.personalShareView = null;
        this.personalUpdateView.setOnClickListener(null);
        this.personalUpdateView = null;
        this.personalAboutView.setOnClickListener(null);
        this.personalAboutView = null;
        this.personalPrivacyPolicyView.setOnClickListener(null);
        this.personalPrivacyPolicyView = null;
        this.personalTermOfUseView.setOnClickListener(null);
        this.personalTermOfUseView = null;
        this.personalNotificationView.setOnClickListener(null);
        this.personalNotificationView = null;
        this.floatViewInDeskView.setOnClickListener(null);
        this.floatViewInDeskView = null;
        this.personalLockView.setOnClickListener(null);
        this.personalLockView = null;
        this.floatViewSettingView.setOnClickListener(null);
        this.floatViewSettingView = null;
    }
}
