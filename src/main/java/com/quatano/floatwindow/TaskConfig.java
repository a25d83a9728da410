/*
 * Holds a named task's target, an optional callback and an enabled flag that starts as true.
 */
package com.quatano.floatwindow;

public final class TaskConfig {
    public static interface Callback { }
    public Callback callback;
    public boolean enabled = true;
    public String name;
    public TaskTarget target;
    public TaskConfig(String name, TaskTarget target, Callback callback) {
        this.name = name;
        this.target = target;
        this.callback = callback;
    }
}
