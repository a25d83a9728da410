/*
 * Request parameters that carry one integer index and travel as BaseAdParams.
 */
package com.fentalix.inland.sdk.iad.open;

public class AdIndexParams extends BaseAdParams {
    public int index;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
