package com.quatano.floatwindow;

/**
 * {@link CryptoHelper} under the name the ad tracker uses.
 */
public class ProtocolCrypto extends CryptoHelper {
}
