// Stand-in for the GroMore mediation SDK (com.bytedance.msdk.api), which no registry serves: loads answer "no fill".
package com.bytedance.msdk.api.fullVideo;

import com.bytedance.msdk.api.AdError;

public interface TTFullVideoAdLoadCallback {
    void onFullVideoCached();

    void onFullVideoAdLoad();

    void onFullVideoLoadFail(AdError adError);
}
