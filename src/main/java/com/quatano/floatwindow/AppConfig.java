/*
 * One eagerly built, process-wide instance hands every caller the same request-parameter builder
 * and the same config reader. State set on either one is therefore seen by every request that
 * reads it.
 */
package com.quatano.floatwindow;

/**
 * Holds what every request of {@link BaseHttpClient} needs: the common params and the app id/key.
 */
public class AppConfig {

    private static final AppConfig INSTANCE = new AppConfig();

    private final RequestParamsBuilder paramsBuilder = new RequestParamsBuilder();
    private final ConfigReader preferences = new ConfigReader();

    public static AppConfig getInstance() {
        return INSTANCE;
    }

    public RequestParamsBuilder getParamsBuilder() {
        return paramsBuilder;
    }

    public ConfigReader getPreferences() {
        return preferences;
    }
}
