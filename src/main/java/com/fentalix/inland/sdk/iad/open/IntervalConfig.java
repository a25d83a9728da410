/*
 * Gives AdLoadResult typed with IAdClubParams.Interval its own name; it adds no members.
 */
package com.fentalix.inland.sdk.iad.open;

import com.fentalix.inland.sdk.adclub.open.IAdClubParams;

public class IntervalConfig extends AdLoadResult<IAdClubParams.Interval> {
}
