/*
 * Base activity for presenter-driven screens. onCreate fixes the order: the CREATE lifecycle
 * event, then onStartUp, then the layout and view binding, then the presenter, then initView,
 * initData, loadData and show. Each lifecycle callback also emits an event on lifecycleSubject,
 * which backs the RxLifecycle transformers that subclasses use to end their streams. onDestroy
 * tears down in the reverse direction: the DESTROY event, the presenter, then the view bindings.
 */
package app.clean.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.quatano.floatwindow.CleanPresenter;
import com.quatano.floatwindow.LifecycleEvent;
import com.quatano.floatwindow.LifecycleProvider;
import com.quatano.floatwindow.LifecycleSubject;
import com.trello.rxlifecycle2.LifecycleTransformer;

import butterknife.Unbinder;
import io.reactivex.Observable;

/**
 * Base of the app's MVP screens: sets the layout from {@link #getLayoutId()}, binds the views,
 * creates the presenter, then runs initView, initData and loadData.
 */
public abstract class BaseActivity<P extends CleanPresenter> extends BaseActivity2
        implements LifecycleProvider<LifecycleEvent> {

    public P presenter;
    /**
     * The same object as presenter; both are set together in onCreate.
     */
    public P mPresenter;
    public Context mContext;
    public Unbinder unbinder;
    public final LifecycleSubject lifecycleSubject = new LifecycleSubject();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // CREATE is emitted before any view exists, so subscribers bound to it are set up ahead of
        // initView.
        lifecycleSubject.emit(LifecycleEvent.CREATE);
        onStartUp();
        // A layout id of 0 skips both setContentView and binding, which leaves unbinder null;
        // onDestroy checks for that.
        if (getLayoutId() != 0) {
            setContentView(getLayoutId());
            unbinder = ViewBindings.bind(this);
        }
        // The default createPresenter returns null, so presenter may be null for screens without
        // one; only onDestroy guards against that here.
        presenter = createPresenter();
        mPresenter = presenter;
        // The hooks run after binding, so bound views are already filled when initView runs, and
        // loadData comes after initData.
        initView();
        initData();
        loadData();
        show();
    }

    public abstract int getLayoutId();

    public P createPresenter() {
        return null;
    }

    /** Runs before the layout is set. */
    public void onStartUp() {
    }

    public void initView() {
    }

    public void initData() {
    }

    public void loadData() {
    }

    /** Runs once the screen is set up. */
    public void show() {
    }

    public Activity getActivity() {
        return this;
    }

    public void setStatusBarColor(int color) {
        getWindow().setStatusBarColor(color);
    }

    public void setStatusBarColorRes(int colorRes) {
        setStatusBarColor(getResources().getColor(colorRes));
    }

    @Override
    protected void onStart() {
        super.onStart();
        lifecycleSubject.emit(LifecycleEvent.START);
    }

    @Override
    protected void onResume() {
        super.onResume();
        lifecycleSubject.emit(LifecycleEvent.RESUME);
    }

    @Override
    protected void onPause() {
        // PAUSE and STOP are emitted before the super call, so streams bound to them end before
        // the framework pauses or stops the activity. START and RESUME are emitted after the super
        // call.
        lifecycleSubject.emit(LifecycleEvent.PAUSE);
        super.onPause();
    }

    @Override
    protected void onStop() {
        lifecycleSubject.emit(LifecycleEvent.STOP);
        super.onStop();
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

    @Override
    protected void onDestroy() {
        // DESTROY is emitted first so lifecycle-bound streams end before the presenter is
        // destroyed. The views are unbound last, after super.onDestroy.
        lifecycleSubject.emit(LifecycleEvent.DESTROY);
        if (presenter != null) {
            presenter.onDestroy();
        }
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
