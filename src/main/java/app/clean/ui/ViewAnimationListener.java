/*
 * Adds nothing to ViewHideAnimationListener; it only passes the fragment and view to its
 * constructor.
 */
package app.clean.ui;

import android.view.View;

/**
 * The hint-hiding listener of TencentCleanFragment under the name it uses.
 */
public class ViewAnimationListener extends ViewHideAnimationListener {
    public ViewAnimationListener(TencentCleanFragment fragment, View view) {
        super(fragment, view);
    }
}
