// Stand-in for the GroMore mediation SDK (com.bytedance.msdk.api), which no registry serves: loads answer "no fill".
package com.bytedance.msdk.api;

public interface TTDislikeCallback {
    void onSelected(int position, String value);

    void onCancel();

    void onRefuse();

    void onShow();
}
