/*
 * Lets code react to a throwable raised on a particular thread, answering with a boolean.
 */
package com.quatano.floatwindow;

/**
 * CrashHandler 接口
 * 作用：处理线程中抛出的异常
 */
public interface CrashHandler {
    boolean handle(Throwable throwable, Thread thread);
}
