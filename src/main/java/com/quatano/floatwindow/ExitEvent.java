package com.quatano.floatwindow;

/**
 * Bus event posted when a list screen is left.
 */
public class ExitEvent {
}
