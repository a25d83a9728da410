/*
 * attach is the single path for both constructors and for attachView. It stores the owner as the
 * view with an unchecked cast, and it takes the owner's lifecycle and context when the owner
 * provides them. detachView clears only the view references and leaves context and
 * lifecycleProvider as they were.
 */
package com.quatano.floatwindow;

import android.content.Context;

/**
 * Base of the app's presenters: holds the view (the screen that made it) and, where that screen
 * offers one, its lifecycle for binding streams.
 */
@SuppressWarnings("unchecked")
public class BasePresenter<V> {

    public V view;
    /**
     * mView always equals view: the two are set and cleared together.
     */
    public V mView;
    public Context context;
    public LifecycleProvider<LifecycleEvent> lifecycleProvider;

    public BasePresenter() {
    }

    /** {@code owner} is the view; a screen or fragment also gives its context and lifecycle. */
    public BasePresenter(Object owner) {
        attach(owner);
    }

    public void attachView(V view) {
        attach(view);
    }

    private void attach(Object owner) {
        // A null owner changes nothing, so attachView(null) does not detach.
        if (owner == null) {
            return;
        }
        // The cast is unchecked, so an owner of the wrong type fails only where the view is used
        // as V.
        this.view = (V) owner;
        this.mView = this.view;
        if (owner instanceof LifecycleProvider) {
            lifecycleProvider = (LifecycleProvider<LifecycleEvent>) owner;
        }
        if (owner instanceof Context) {
            context = (Context) owner;
        } else if (owner instanceof androidx.fragment.app.Fragment) {
            // A fragment that is not yet attached gives null here, and context stays null.
            context = ((androidx.fragment.app.Fragment) owner).getContext();
        }
    }

    public void detachView() {
        view = null;
        mView = null;
    }

    public V getView() {
        return view;
    }

    public boolean isViewAttached() {
        return view != null;
    }

    public LifecycleProvider<LifecycleEvent> getLifecycleProvider() {
        return lifecycleProvider;
    }

    /** Called once the screen is set up. */
    public void initialize() {
    }

    public void onDestroy() {
        detachView();
    }
}
