package com.quatano.floatwindow;

/**
 * Base of the ad service clients: the same JSON POST client as {@link BaseHttpClient}.
 */
public abstract class BaseHttpApi extends BaseHttpClient {
}
