// Stand-in for the ByteDance analytics SDK (com.bytedance.applog), which no registry serves: records and sends nothing.
package com.bytedance.applog;

public class InitConfig {

    public InitConfig(String appId, String channel) {
    }

    public void setUriConfig(int uriConfig) {
    }

    public void setEnablePlay(boolean enable) {
    }
}
