package com.quatano.floatwindow;

import android.view.MenuItem;

/**
 * MenuItem的Provider
 */
public abstract class MenuItemProvider {


    @NonNull
    public abstract MenuItem getMenuItem();


}
