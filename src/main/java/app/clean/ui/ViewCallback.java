/*
 * Declares a load-result callback and a destroy callback for authorization screens.
 */
package app.clean.ui;

import com.quatano.floatwindow.AuthorizationResult;

public interface ViewCallback {
    void onLoaded(AuthorizationResult result);

    void onDestroy();
}
