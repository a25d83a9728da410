// Stand-in for the Adsgreat ad SDK (com.adsgreat.base), which no registry serves: loads answer "no fill".
package com.adsgreat.base.callback;

import com.adsgreat.base.core.AGNative;
import com.adsgreat.base.vo.AdsVO;

public interface AdEventListener {
    void onReceiveAdSucceed(AGNative ad);

    void onReceiveAdVoSucceed(AdsVO vo);

    void onReceiveAdFailed(AGNative ad);

    void onAdClicked(AGNative ad);

    void onLandPageShown(AGNative ad);

    void onAdClosed(AGNative ad);
}
