// Stand-in for the Fox ad SDK (com.lechuan.midunovel), which no registry serves: loads answer "no fill".
package com.lechuan.midunovel.view.holder;

import android.view.View;

public interface FoxInfoAd {
    View getView();
}
