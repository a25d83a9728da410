/*
 * Empty base type for ad request parameters. Controllers accept it and downcast to the subtype
 * they need, as SplashAdController does with SplashViewParams.
 */
package com.fentalix.inland.sdk.iad.open;

public class BaseAdParams {
}
