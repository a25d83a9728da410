// Stand-in for the ByteDance news content SDK (com.bytedance.sdk.dp), which no registry serves: the news widget has no content.
package com.bytedance.sdk.dp;

public interface IDPWidgetFactory {
    IDPWidget createNewsTabs(DPWidgetNewsParams params);
}
