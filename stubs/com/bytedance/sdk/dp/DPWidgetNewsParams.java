// Stand-in for the ByteDance news content SDK (com.bytedance.sdk.dp), which no registry serves: the news widget has no content.
package com.bytedance.sdk.dp;

public class DPWidgetNewsParams {

    public static DPWidgetNewsParams obtain() {
        return new DPWidgetNewsParams();
    }

    public DPWidgetNewsParams adNewsListCodeId(String codeId) {
        return this;
    }

    public DPWidgetNewsParams adNewsFirstCodeId(String codeId) {
        return this;
    }

    public DPWidgetNewsParams adNewsSecondCodeId(String codeId) {
        return this;
    }

    public DPWidgetNewsParams adVideoFirstCodeId(String codeId) {
        return this;
    }

    public DPWidgetNewsParams adVideoSecondCodeId(String codeId) {
        return this;
    }

    /**
     * The listener is dropped, so no item click or refresh callbacks ever arrive.
     */
    public DPWidgetNewsParams listener(IDPNewsListener listener) {
        return this;
    }
}
