/*
 * An empty final class with no fields, constructors or methods of its own.
 */
package com.quatano.floatwindow;

public final class ReactiveEmpty {
}
