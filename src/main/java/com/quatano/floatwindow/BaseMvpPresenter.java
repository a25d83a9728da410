/*
 * Adds nothing to BasePresenter; both constructors forward, and the owner constructor attaches the
 * view, context and lifecycle.
 */
package com.quatano.floatwindow;

/** A presenter base under the name some screens use: {@link BasePresenter}. */
public class BaseMvpPresenter<V> extends BasePresenter<V> {

    public BaseMvpPresenter() {
    }

    public BaseMvpPresenter(Object owner) {
        super(owner);
    }
}
