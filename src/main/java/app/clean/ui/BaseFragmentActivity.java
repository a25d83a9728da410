/*
 * Base activity that sets the layout from getLayoutId and binds views in onCreate, then calls
 * createPresenter and initViews. switchFragment swaps which fragment is visible in a container,
 * and onDestroy releases the view bindings.
 */
package app.clean.ui;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.Unbinder;

/**
 * Base of the screens that show a job fragment and then a result fragment in turn: sets the layout,
 * binds the views, then runs createPresenter and initViews.
 */
public abstract class BaseFragmentActivity extends BaseActivity2 {

    public Unbinder unbinder;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Unlike BaseActivity there is no check for a 0 id here, so every subclass must return a
        // real layout.
        setContentView(getLayoutId());
        unbinder = ViewBindings.bind(this);
        createPresenter();
        initViews();
    }

    public abstract int getLayoutId();

    public void createPresenter() {
    }

    public void initViews() {
    }

    /** Called when the result page's ad step is over; the screens decide whether to finish. */
    public void onAdResult(boolean result) {
    }

    /**
     * Shows {@code to} in the container {@code containerId}, hiding {@code from}; {@code to} is added
     * under {@code tag} the first time.
     */
    public void switchFragment(int containerId, Fragment from, Fragment to, String tag) {
        // A null target, or an activity already finishing, leaves the fragments untouched.
        if (to == null || isFinishing()) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // The old fragment is hidden only when it is added and is a different object from the
        // target. Switching to the fragment already shown therefore only shows it.
        if (from != null && from != to && from.isAdded()) {
            transaction.hide(from);
        }
        // A fragment that is already added is shown again with its state intact; the tag is used
        // only on the first add.
        if (to.isAdded()) {
            transaction.show(to);
        } else {
            transaction.add(containerId, to, tag);
        }
        // Allowing state loss lets a switch made after the activity saved its state commit instead
        // of throwing, at the cost of that change being lost if the state is restored.
        transaction.commitAllowingStateLoss();
    }

    @Override
    protected void onDestroy() {
        // Views are unbound only after super.onDestroy, so fragments tearing down in super can
        // still reach them.
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
