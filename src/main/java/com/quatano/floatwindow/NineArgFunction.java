package com.quatano.floatwindow;

/**
 * A functional interface (callback) that computes a value based on nine arguments.
 *
 * @param <T1> the first argument type
 * @param <R> the return type
 *
 */
public interface NineArgFunction<T1, T2, T3, T4, T5, T6, T7, T8, T9, R> {
    /**
     * Calculate a value based on the input arguments.
     * @param t1 the first argument
     * @return the result of the function
     */
    @NonNullParam R invoke(@NonNullParam T1 t1, @NonNullParam T2 t2, @NonNullParam T3 t3, @NonNullParam T4 t4, @NonNullParam T5 t5, @NonNullParam T6 t6, @NonNullParam T7 t7, @NonNullParam T8 t8, @NonNullParam T9 t9)    throws Exception;
}
