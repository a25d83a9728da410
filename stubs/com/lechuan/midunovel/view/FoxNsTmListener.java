// Stand-in for the Fox ad SDK (com.lechuan.midunovel), which no registry serves: loads answer "no fill".
package com.lechuan.midunovel.view;

public interface FoxNsTmListener {
    void onReceiveAd(String result);

    void onFailedToReceiveAd();

    void onAdActivityClose(String data);
}
