/*
 * Latch-based result holder. setValue only stores the value, while setError clears any stored
 * value, records the throwable and counts the latch down so waiters are released.
 */
package com.quatano.floatwindow;

public final class BlockingResult<T> extends LatchObserver<T> {
    @Override
    public void setValue(T value) {
        this.value = value;
    }

    @Override
    public void setError(Throwable e) {
        this.value = null;
        this.error = e;
        countDown();
    }
}
