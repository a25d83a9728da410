/*
 * Single-method contract mapping a non-null Request to a non-null Response.
 */
package com.quatano.floatwindow;

public interface ResponseMapper {

    @RxNonNull
    Response map(@RxNonNull Request request);
}
