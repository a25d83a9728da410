package com.fentalix.inland.sdk.iad.open;

/**
 * Params of one double-splash source: slot id ("id") and timeout ("timeout", 3000 ms by default).
 */
public class AdSourceParams extends TimeoutConfig {
}
