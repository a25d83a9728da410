package com.fentalix.inland.sdk.iad.open;

/**
 * 默认的单个广告配置
 */
public class DefaultAdItem extends AdItem {
}
