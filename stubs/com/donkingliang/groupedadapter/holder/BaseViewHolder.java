// Stand-in for GroupedRecyclerViewAdapter's view holder (com.donkingliang.groupedadapter.holder.BaseViewHolder),
// which Maven Central does not serve: a plain RecyclerView.ViewHolder; the project only passes it around.
package com.donkingliang.groupedadapter.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }
}
