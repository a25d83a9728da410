// Stand-in for the GroMore mediation SDK (com.bytedance.msdk.api), which no registry serves: loads answer "no fill".
package com.bytedance.msdk.api;

public class TTVideoOption {

    public static class Builder {
        public Builder setMuted(boolean muted) {
            return this;
        }

        public Builder setAdmobAppVolume(float volume) {
            return this;
        }

        public Builder setGDTExtraOption(GDTExtraOption option) {
            return this;
        }

        public Builder setBaiduExtraOption(BaiduExtraOptions options) {
            return this;
        }

        public TTVideoOption build() {
            // The built option keeps none of the values set above.
            return new TTVideoOption();
        }
    }
}
