/*
 * Fixes the order of screen set-up for subclasses, which supply the layout, presenter, view set-up
 * and data loading. It also releases the view bindings when the screen is destroyed.
 */
package com.tortelio.clean.base;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import app.clean.ui.ViewBindings;
import butterknife.Unbinder;

/**
 * Base of the older screens: sets the layout from initLayoutId, binds the views, creates the
 * presenter (V is the view type the presenter talks to), then runs initView and initData.
 */
public abstract class BaseActivity<P, V> extends AppCompatActivity {
    public P mPresenter;
    public Unbinder unbinder;

    public abstract int initLayoutId();

    public abstract P initPresenter();

    public abstract void initView();

    public abstract void initData();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(initLayoutId());
        // Binding has to follow setContentView, since it looks the views up in the layout just
        // set; the presenter and initView come after, so both can use bound views.
        unbinder = ViewBindings.bind(this);
        mPresenter = initPresenter();
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
            // Cleared after unbinding so that unbind runs only once per binding.
            unbinder = null;
        }
    }
}
