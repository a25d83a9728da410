/*
 * Base class for custom FrameLayouts. Every constructor funnels into the three-argument one, which
 * stores context, attrs and defStyleAttr and then calls initViews, initData and initListeners in
 * that order. A subclass inflates its layout with setContentView inside initViews, which also
 * binds its ButterKnife fields, so those fields are set by the time initData runs. The binding is
 * released when the view is detached from its window.
 */
package com.tortelio.clean.residual;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * <pre>
 *     desc  : FrameLayout基类
 * </pre>
 */
public abstract class BaseFrameLayout extends FrameLayout {

    public Context context;
    public Unbinder unbinder;

    public AttributeSet attrs;
    public int defStyleAttr;

    public BaseFrameLayout(Context context) {
        this(context, null);
    }

    public BaseFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The hooks run inside this constructor, so a subclass's own field initialisers have not
        // run yet. A field that has an initialiser will be reassigned after the hooks return.
        initAttributes(context, attrs, defStyleAttr);
    }

    /**
     * 初始化属性
     *
     * @param context      上下文
     * @param attrs        属性
     * @param defStyleAttr 默认属性
     */
    private void initAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        this.context = context;
        this.attrs = attrs;
        this.defStyleAttr = defStyleAttr;
        initViews();
        initData();
        initListeners();
    }

    public abstract void initViews();

    public abstract void initData();

    public abstract void initListeners();

    @Override
    public void onDetachedFromWindow() {
        try {
            // unbinder is null if setContentView never ran, and a second unbind throws. The catch
            // absorbs both cases, so detaching always reaches the superclass call.
            unbinder.unbind();
        } catch (Exception e) {
            e.printStackTrace();
        }

        super.onDetachedFromWindow();
    }

    //==========
    // UI 相关
    //==========

    /**
     * 设置内容布局，同时完成 {@link ButterKnife} 的绑定
     *
     * @param layoutResId 内容布局 ID
     */
    public void setContentView(int layoutResId) {
        // context is assigned in initAttributes before initViews, so this guard only trips if the
        // method is called before construction finishes.
        if (context == null) {
            return;
        }

        LayoutInflater.from(context).inflate(layoutResId, this);
        // Binding comes after inflation so the layout's ids already exist under this view.
        unbinder = ButterKnife.bind(this, this);
    }
}
