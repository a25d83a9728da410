/*
 * Binds a NetworkBoostView to BasePresenter and adds no behaviour of its own.
 */
package com.quatano.floatwindow;

/**
 * Presenter of the network boost page: the page measures and animates by itself.
 */
public class NetworkBoostPresenter extends BasePresenter<NetworkBoostView> {

    public NetworkBoostPresenter(NetworkBoostView view) {
        super(view);
    }
}
