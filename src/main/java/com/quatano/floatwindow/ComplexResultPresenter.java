/*
 * Only passes the view to BasePresenter; it adds no state, loading or calls of its own.
 */
package com.quatano.floatwindow;

/**
 * Presenter of the one-shot clean page: the page plays its numbers from its extras, so there is
 * nothing to load.
 */
public class ComplexResultPresenter extends BasePresenter<ComplexResultView> {

    public ComplexResultPresenter(ComplexResultView view) {
        super(view);
    }
}
