/*
 * Binds a list with one row layout: the constructor registers a single delegate that accepts every
 * item and forwards binding to the subclass's convert.
 */
package com.quatano.floatwindow;

import android.content.Context;

import java.util.List;

public abstract class BaseItemAdapter<T> extends MultiTypeAdapter<T> {

    public BaseItemAdapter(Context context, final int layoutId, List<T> data) {
        super(context, data);

        addItemDelegate(new ItemDelegate<T>() {
            @Override
            public int getItemLayoutId() {
                return layoutId;
            }

            @Override
            public void convert(ItemViewHolder holder, T bean, int position) {
                BaseItemAdapter.this.convert(holder, bean, position);
            }

            @Override
            public boolean isForViewType(T item, int position) {
                // Returning true for each item makes this delegate, and layoutId, apply to all
                // rows.
                return true;
            }
        });
    }

    @Override
    public abstract void convert(ItemViewHolder holder, T t, int position);

}
