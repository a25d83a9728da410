/*
 * Only stores the tracking server address given to init; this class sends no events.
 */
package com.quatano.floatwindow;

/** Event tracking: keeps the service address; nothing is sent from this build. */
public final class TrackSDK {
    public static String serverUrl;

    private TrackSDK() {
    }

    public static void init(String url) {
        serverUrl = url;
    }
}
