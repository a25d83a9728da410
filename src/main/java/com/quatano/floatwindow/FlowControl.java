/*
 * Two constants, SKIP and TERMINATE; the enum has no behavior.
 */
package com.quatano.floatwindow;

public enum FlowControl {
    SKIP,
    TERMINATE
}
