package com.quatano.floatwindow;

/**
 * Callback that receives an index.
 */

public interface IndexCallback extends IndexListener {

    /**
     * Called with an index.
     *
     * @param subItemIndex the index
     */
    void onIndex(int subItemIndex);
}
