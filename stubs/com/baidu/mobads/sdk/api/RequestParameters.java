// Stand-in for the Baidu ad SDK (com.baidu.mobads.sdk.api), which no registry serves: loads answer "no fill".
package com.baidu.mobads.sdk.api;

public class RequestParameters {

    public static class Builder {
        public Builder addExtra(String key, String value) {
            return this;
        }

        public Builder downloadAppConfirmPolicy(int policy) {
            return this;
        }

        public RequestParameters build() {
            // Keeps none of the extras set above.
            return new RequestParameters();
        }
    }
}
