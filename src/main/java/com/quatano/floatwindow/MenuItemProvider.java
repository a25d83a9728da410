/*
 * Abstract source of one non-null MenuItem, which subclasses supply on demand.
 */
package com.quatano.floatwindow;

import android.view.MenuItem;
import androidx.annotation.NonNull;

/**
 * MenuItem的Provider
 */
public abstract class MenuItemProvider {


    @NonNull
    public abstract MenuItem getMenuItem();


}
