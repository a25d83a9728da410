/*
 * The protected constructor forces an anonymous subclass, which is how the full generic type gets
 * captured.
 */
package com.quatano.floatwindow;

import com.google.gson.reflect.TypeToken;

/**
 * Gson's TypeToken under the name the news code uses: {@code new JsonTypeToken<List<X>>(){}.getType()}.
 */
public class JsonTypeToken<T> extends TypeToken<T> {
    protected JsonTypeToken() {
        super();
    }
}
