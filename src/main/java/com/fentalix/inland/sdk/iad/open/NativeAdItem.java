package com.fentalix.inland.sdk.iad.open;

/**
 * Params of one native ad source: the slot id ("id"); the platform is kept in index.
 */
public class NativeAdItem extends AdItem {
}
