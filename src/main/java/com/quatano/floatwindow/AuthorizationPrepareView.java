package com.quatano.floatwindow;

/** The accessibility preparation page. */
public interface AuthorizationPrepareView extends ActivityProvider {
}
