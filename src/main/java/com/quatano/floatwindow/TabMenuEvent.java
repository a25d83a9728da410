/*
 * The callback the bottom bar calls each time a tab is selected.
 */
package com.quatano.floatwindow;

/** Tab click callback of the bottom bar: the tab's position in the bar. */
public interface TabMenuEvent {
    void onTabSelected(int index);
}
