package com.quatano.floatwindow;

/**
 * Posted on the bus when the picture browser is left.
 */
public class PageExitEvent {
}
