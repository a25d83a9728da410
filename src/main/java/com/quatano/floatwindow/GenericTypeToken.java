package com.quatano.floatwindow;

import com.google.gson.reflect.TypeToken;

/**
 * Gson's TypeToken under the name ImageCompressUtils uses.
 */
public class GenericTypeToken<T> extends TypeToken<T> {
    protected GenericTypeToken() {
        super();
    }
}
