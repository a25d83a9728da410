package com.quatano.floatwindow;

/** The authorization (one-tap repair) screen. */
public interface AuthorizationView extends AuthorizationResult {
}
