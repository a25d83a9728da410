/*
 * Callers implement the single method that takes a MenuBridge, and the library's SwipeMenuBridge
 * method is a default that wraps its bridge and forwards to it.
 */
package com.quatano.floatwindow;

import com.yanzhenjie.recyclerview.SwipeMenuBridge;

/** SwipeRecyclerView's menu click listener, with the bridge under the name the callers use. */
public interface OnItemMenuClickListener extends com.yanzhenjie.recyclerview.OnItemMenuClickListener {
    void onItemClick(MenuBridge menuBridge, int position);

    @Override
    default void onItemClick(SwipeMenuBridge menuBridge, int position) {
        onItemClick(new MenuBridge(menuBridge), position);
    }
}
