package com.quatano.floatwindow;

import androidx.annotation.NonNull;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.util.Preconditions;

/**
 * A simple {@link Resource} implementation that wraps an object directly
 * and performs no pooling or any other actions on the wrapped object.
 *
 * @param <T> The type of object wrapped.
 */
public class SingleResource<T> implements Resource<T> {
  public final T value;

  public SingleResource(@NonNull T value) {
    this.value = Preconditions.checkNotNull(value);
  }

  @NonNull
  @Override
  public Class<T> getResourceClass() {
    // Unchecked cast; this is the value's runtime class, which may be a subclass of T.
    return (Class<T>) value.getClass();
  }

  @NonNull
  @Override
  public final T get() {
    return value;
  }

  @Override
  public final int getSize() {
    // Always reports a size of 1, whatever the wrapped value is.
    return 1;
  }

  @Override
  public void recycle() {
    // Do nothing.
  }
}
