/*
 * The fragment runs a fixed set-up order. onAttach keeps the context, onCreate reads the arguments
 * and then makes the presenter, and onCreateView inflates and binds. onViewCreated then runs the
 * three initView variants, the onViewCreated(View) hook, initData and loadData. Every lifecycle
 * callback also emits its event into lifecycleSubject, which backs the stream-binding methods.
 * Teardown unbinds the views and destroys the presenter.
 */
package com.quatano.floatwindow;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.trello.rxlifecycle2.LifecycleTransformer;

import app.clean.ui.ViewBindings;
import butterknife.Unbinder;
import io.reactivex.Observable;

/**
 * Base of the app's MVP fragments: creates the presenter, inflates {@link #getLayoutId()}, binds
 * the views, then runs the set-up hooks (each fragment overrides the one it names) and
 * initData/loadData. Streams can be bound to its lifecycle.
 */
public abstract class BaseMvpFragment<P extends BasePresenter, V> extends Fragment
        implements LifecycleProvider<LifecycleEvent> {

    public String TAG = getClass().getSimpleName();
    public P presenter;
    public Context context;
    public View rootView;
    public Unbinder unbinder;
    public final LifecycleSubject lifecycleSubject = new LifecycleSubject();

    public abstract int getLayoutId();

    /**
     * This default gives no presenter, so presenter stays null and onDestroy skips it.
     */
    public P createPresenter() {
        return null;
    }

    public P getPresenter() {
        return presenter;
    }

    /** Reads the fragment's arguments before the presenter is made. */
    public void loadArguments() {
    }

    public void initView() {
    }

    public void initView(View view) {
    }

    public void initViews(View view) {
    }

    /** Runs after the set-up hooks, with the inflated view. */
    public void onViewCreated(View view) {
    }

    public void initData() {
    }

    public void loadData() {
    }

    public void showLoading() {
    }

    public void hideLoading() {
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
        lifecycleSubject.emit(LifecycleEvent.ATTACH);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycleSubject.emit(LifecycleEvent.CREATE);
        // Arguments are read first so that createPresenter can use them.
        loadArguments();
        presenter = createPresenter();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view itself;
        // passing container still gives the root its layout params.
        rootView = inflater.inflate(getLayoutId(), container, false);
        // The unbinder is kept for onDestroyView, where the bound views are released.
        unbinder = ViewBindings.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        lifecycleSubject.emit(LifecycleEvent.CREATE_VIEW);
        // All three hooks run in this order, so a subclass may override any of them. The data
        // hooks run last, when the views are already bound.
        initView();
        initView(view);
        initViews(view);
        onViewCreated(view);
        initData();
        loadData();
    }

    @Override
    public void onStart() {
        super.onStart();
        lifecycleSubject.emit(LifecycleEvent.START);
    }

    @Override
    public void onResume() {
        super.onResume();
        lifecycleSubject.emit(LifecycleEvent.RESUME);
    }

    @Override
    public void onPause() {
        // Ending events go out before super and starting events after it, so a stream bound until
        // PAUSE ends before the fragment pauses.
        lifecycleSubject.emit(LifecycleEvent.PAUSE);
        super.onPause();
    }

    @Override
    public void onStop() {
        lifecycleSubject.emit(LifecycleEvent.STOP);
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        lifecycleSubject.emit(LifecycleEvent.DESTROY_VIEW);
        // Views are unbound whenever the view goes, even if the fragment lives on and builds a new
        // view. Nulling the unbinder makes sure it runs only once per view.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        lifecycleSubject.emit(LifecycleEvent.DESTROY);
        // In BasePresenter, onDestroy detaches the view from the presenter.
        if (presenter != null) {
            presenter.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        lifecycleSubject.emit(LifecycleEvent.DETACH);
        super.onDetach();
    }

    @Override
    public Observable<LifecycleEvent> lifecycle() {
        return lifecycleSubject.lifecycle();
    }

    @Override
    public <T> LifecycleTransformer<T> bindUntilEvent(LifecycleEvent event) {
        return lifecycleSubject.bindUntilEvent(event);
    }

    @Override
    public <T> LifecycleTransformer<T> bindToLifecycle() {
        return lifecycleSubject.bindToLifecycle();
    }
}
