package com.quatano.floatwindow;

/** Marks a class that registers itself on the event bus through EventBusUtil. */
public interface BusSubscriber {
}
