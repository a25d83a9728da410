package com.fentalix.inland.sdk.iad.open;

/**
 * Adds nothing to AdItem. It exists as a concrete AdItem type of its own.
 */
public class DefaultAdInfo extends AdItem {

}
