/*
 * Gives AuthorizationActivity a ViewCallback whose both callbacks do nothing, while holding the
 * owner.
 */
package app.clean.ui;

import com.quatano.floatwindow.AuthorizationResult;

public class EmptyViewCallback implements ViewCallback {
    public final AuthorizationActivity owner;

    public EmptyViewCallback(AuthorizationActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onLoaded(AuthorizationResult result) {

    }

    @Override
    public void onDestroy() {

    }
}
