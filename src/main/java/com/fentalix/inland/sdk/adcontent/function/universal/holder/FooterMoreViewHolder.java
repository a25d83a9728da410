/*
 * Holds the load-more footer row of a list, made of a progress bar and a text line. bind shows the
 * bar while loading and sets it GONE otherwise, which frees its space, and sets the text in both
 * cases.
 */
package com.fentalix.inland.sdk.adcontent.function.universal.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.recyclerview.widget.RecyclerView;

import com.fentalix.inland.sdk.adcontent.R;

public class FooterMoreViewHolder extends RecyclerView.ViewHolder {

    public ProgressBar progressBar;
    public TextView moreText;

    public FooterMoreViewHolder(View view) {
        super(view);
        initView(view);
    }

    private void initView(View view) {
        progressBar = view.findViewById(R.id.iad_pb_loading);
        moreText = view.findViewById(R.id.iad_tv_more);
    }

    @Keep
    public static FooterMoreViewHolder newInstance(Context context, ViewGroup group) {
        View view = LayoutInflater.from(context).inflate(R.layout.iad_content_holder_load_more, group, false);
        return new FooterMoreViewHolder(view);
    }

    public void bind(Context context, boolean loading, String str) {
        if (loading) {
            progressBar.setVisibility(View.VISIBLE);
        } else {
            progressBar.setVisibility(View.GONE);
        }
        // The text is set whatever the loading state, so callers pass the message for both the
        // loading footer and the idle footer.
        moreText.setText(str);
    }
}
