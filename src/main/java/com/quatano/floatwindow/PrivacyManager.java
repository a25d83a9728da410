/*
 * Holds the process-wide answer to whether the user agreed to the privacy terms, through one eager
 * singleton and its Config. The flag is kept only in memory and starts false in each process.
 */
package com.quatano.floatwindow;

/** Whether the user has agreed to the privacy terms, for the SDK start-up. */
public class PrivacyManager {
    private static final PrivacyManager INSTANCE = new PrivacyManager();
    private final Config config = new Config();

    public static PrivacyManager getInstance() {
        return INSTANCE;
    }

    public Config getConfig() {
        return config;
    }

    public static class Config {
        /**
         * Volatile, so a value set on one thread is seen by reads on others.
         */
        private volatile boolean agreePrivacy;

        public boolean isAgreePrivacy() {
            return agreePrivacy;
        }

        public void setAgreePrivacy(boolean agree) {
            agreePrivacy = agree;
        }
    }
}
