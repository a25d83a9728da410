/*
 * Binds AdLoadResult to the Splash parameter type, adding no members.
 */
package com.fentalix.inland.sdk.iad.open;

import com.fentalix.inland.sdk.adclub.open.IAdClubParams;

public class SplashAdLoader extends AdLoadResult<IAdClubParams.Splash> {
}
