// Stand-in for the "win" ad SDK (com.win.opensdk), which no registry serves: loads answer "no fill".
package com.win.opensdk;

import android.content.Context;
import android.widget.FrameLayout;

public class PBMediaView extends FrameLayout {

    public PBMediaView(Context context) {
        super(context);
    }
}
