package com.quatano.floatwindow;

/**
 * The request executor a {@link ResultCallback} is answered for; its callers use it as a type only.
 */
public interface Target2 {
}
