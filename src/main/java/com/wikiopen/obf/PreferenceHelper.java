package com.wikiopen.obf;

import com.quatano.floatwindow.PrefsUtil;

/** The app's preferences under the name the older receivers use. */
public class PreferenceHelper extends PrefsUtil {
}
