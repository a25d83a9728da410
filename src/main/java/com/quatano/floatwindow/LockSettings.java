/*
 * Stores one flag through PrefsUtil under KEY_BLACKED, which reads false when it was never set.
 * Each call reads or writes the stored value directly, with no cached copy.
 */
package com.quatano.floatwindow;

import com.fentalix.sdk.join.BaseApplication;

/** Lock state kept across starts: whether the ROM reported the app as blacklisted. */
public class LockSettings {
    public static final String KEY_BLACKED = "key_lock_blacked";

    public boolean isBlacked() {
        return PrefsUtil.getBoolean(BaseApplication.getInstance(), KEY_BLACKED, false);
    }

    public void setBlacked(boolean blacked) {
        PrefsUtil.putBoolean(BaseApplication.getInstance(), KEY_BLACKED, blacked);
    }
}
