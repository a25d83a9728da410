package com.quatano.floatwindow;

/** A screen whose lifecycle streams can be bound to: RxLifecycle's provider under the app's name. */
public interface LifecycleProvider<E> extends com.trello.rxlifecycle2.LifecycleProvider<E> {
}
