/*
 * A Runnable that calls AppRouter.getInstance().init(app) on whichever thread executes it, holding
 * the application only for that call.
 */
package app.clean.ui;

import com.quatano.floatwindow.AppRouter;

/** Warms up the router's path table off the main thread at start-up. */
public class SdkInitTask implements Runnable {
    public final MainApplication app;

    public SdkInitTask(MainApplication app) {
        this.app = app;
    }

    @Override
    public void run() {
        AppRouter.getInstance().init(app);
    }
}
