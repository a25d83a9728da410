package com.fentalix.inland.sdk.iad.open;

/**
 * Params of one full-screen video source: the slot id ("id"); the platform is kept in index.
 */
public class AdItemConfig extends AdItem {
}
