/*
 * A RecyclerView view holder with no fields to fill in; its row comes from the empty-content
 * layout, and newInstance inflates that layout and wraps it.
 */
package com.fentalix.inland.sdk.adcontent.function.universal.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fentalix.inland.sdk.adcontent.R;

public class EmptyHolder extends RecyclerView.ViewHolder {

    public EmptyHolder(@NonNull View itemView) {
        super(itemView);
    }

    @Keep
    public static EmptyHolder newInstance(Context context, ViewGroup group){
        // Passing false leaves attaching the view to RecyclerView; the parent supplies only layout
        // params.
        View view = LayoutInflater.from(context).inflate(R.layout.iad_content_holder_empty,group,false);
        return new EmptyHolder(view);
    }

    public void bind(Context context){

    }
}
