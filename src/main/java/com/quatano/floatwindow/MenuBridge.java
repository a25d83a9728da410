/*
 * Wraps a SwipeMenuBridge and forwards closeMenu, the direction and the position to it unchanged;
 * it holds no state of its own.
 */
package com.quatano.floatwindow;

import com.yanzhenjie.recyclerview.SwipeMenuBridge;

/** Hands on to SwipeRecyclerView's SwipeMenuBridge. */
public class MenuBridge {
    public final SwipeMenuBridge bridge;

    public MenuBridge(SwipeMenuBridge bridge) {
        this.bridge = bridge;
    }

    public void closeMenu() {
        bridge.closeMenu();
    }

    public int getDirection() {
        return bridge.getDirection();
    }

    public int getPosition() {
        return bridge.getPosition();
    }
}
