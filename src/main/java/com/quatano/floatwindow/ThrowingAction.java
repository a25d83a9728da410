package com.quatano.floatwindow;

import io.reactivex.rxjava3.functions.Action;

/** RxJava 3's Action under the name the virus scan views use. */
public interface ThrowingAction extends Action {
}
