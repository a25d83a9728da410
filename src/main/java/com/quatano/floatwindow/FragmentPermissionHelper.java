/*
 * Adapts PermissionsHelper to a Fragment host, sending requests and rationale checks through the
 * fragment so that results return to that fragment's onRequestPermissionsResult.
 */
package com.quatano.floatwindow;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * @description: Fragment申请权限
 */
public class FragmentPermissionHelper extends PermissionsHelper<Fragment> {

    public FragmentPermissionHelper(@NonNull Fragment host) {
        super(host);
    }

    @Override
    public void requestPermissions(int requestCode, @NonNull String... permissions) {
        getHost().requestPermissions(permissions, requestCode);
    }

    @Override
    public boolean shouldShowRationale(@NonNull String perm) {

        return getHost().shouldShowRequestPermissionRationale(perm);
    }

    @Override
    public FragmentManager getFragmentManager() {
        // Uses the child manager, so fragments shown through it belong to the host fragment rather
        // than to its activity.
        return getHost().getChildFragmentManager();
    }

    @Override
    public Context getContext() {
        // getActivity() is null while the fragment is not attached, so this can return null.
        return getHost().getActivity();
    }
}
