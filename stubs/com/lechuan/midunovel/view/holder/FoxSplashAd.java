// Stand-in for the Fox ad SDK (com.lechuan.midunovel), which no registry serves: loads answer "no fill".
package com.lechuan.midunovel.view.holder;

import android.view.View;
import android.widget.ImageView;

public interface FoxSplashAd {
    void setScaleType(ImageView.ScaleType scaleType);

    View getView();
}
