/*
 * Adds nothing to BasePresenter: both constructors pass straight through, so all behaviour is
 * BasePresenter's.
 */
package com.quatano.floatwindow;

/** A presenter base under the name some screens use: {@link BasePresenter}. */
public class MvpPresenter<V> extends BasePresenter<V> {

    public MvpPresenter() {
    }

    public MvpPresenter(Object owner) {
        super(owner);
    }
}
