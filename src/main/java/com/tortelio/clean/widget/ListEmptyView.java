/*
 * Empty-state view for lists. It inflates a layout into itself and shows a description, taken from
 * an XML attribute or a built-in default, which setEmptyDesc can replace at run time.
 */
package com.tortelio.clean.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tortelio.clean.R;

import app.clean.ui.StyleableAttrs;

/**
 * ListView的空数据页
 */
public class ListEmptyView extends FrameLayout {
    public static final String DEFAULT_DESC = "暂无数据";

    public TextView descView;

    public ListEmptyView(@NonNull Context context) {
        this(context, null);
    }

    public ListEmptyView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ListEmptyView(@NonNull Context context, @Nullable AttributeSet attrs,
                         int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    /**
     * 初始化控件
     *
     * @param context
     * @param attrs
     */
    private void initView(@NonNull Context context, AttributeSet attrs) {
        // Because a root is passed, inflate attaches the layout to this view and returns this view
        // itself. The params and the lookup below therefore apply to the ListEmptyView.
        View view = View.inflate(getContext(), R.layout.layout_list_empty_view, this);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        view.setLayoutParams(params);
        descView = view.findViewById(R.id.tv_desc);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableAttrs.ListEmptyView);
        String desc = typedArray.getString(0);
        // A missing or empty attribute (index 0) falls back to DEFAULT_DESC.
        String resultDesc = TextUtils.isEmpty(desc) ? DEFAULT_DESC : desc;
        descView.setText(resultDesc);
    }

    public void setEmptyDesc(String desc) {
        // There is no fallback here: the given text is shown as is, even when empty.
        descView.setText(desc);
    }
}
