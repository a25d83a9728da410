/*
 * Adds no behaviour; both constructors pass straight to BasePresenter, the one-argument one with
 * its owner.
 */
package com.quatano.floatwindow;

/** A presenter base under the name some screens use: {@link BasePresenter}. */
public class CleanPresenter<V> extends BasePresenter<V> {

    public CleanPresenter() {
    }

    public CleanPresenter(Object owner) {
        super(owner);
    }
}
