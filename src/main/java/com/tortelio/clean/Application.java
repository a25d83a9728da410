/*
 * Gives static access to the application context by returning the BaseApplication instance.
 */
package com.tortelio.clean;

import android.content.Context;

import com.fentalix.sdk.join.BaseApplication;

/** The application context under the name the older receivers use. */
public class Application {

    public static Context getContext() {
        return BaseApplication.getInstance();
    }
}
