/*
 * A cache that holds nothing: put hands any non-null resource straight to the removal listener and
 * returns null, remove returns null, and both sizes report zero.
 */
package com.quatano.floatwindow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class NoOpMemoryCache implements ResourceCache {
  public ResourceCache.ResourceRemovedListener resourceCallback;

  @Override
  public void setSizeMultiplier(float multiplier) {
    // Do nothing.
  }

  @Override
  @Nullable
  public CachedResource<?> put(@NonNull CacheKey key, @Nullable CachedResource<?> resource) {
    if (resource != null) {
      // A non-null put needs setResourceRemovedListener to have run first; otherwise
      // resourceCallback is null here and the call throws NullPointerException.
      resourceCallback.onResourceRemoved(resource);
    }
    return null;
  }

  @Nullable
  @Override
  public CachedResource<?> remove(@NonNull CacheKey key) {
    return null;
  }

  @Override
  public void trimMemory(int trimMemoryLevel) {
    // Do nothing.
  }

  @Override
  public void clearMemory() {
    // Do nothing.
  }

  @Override
  public long getMaxSize() {
    return 0;
  }

  @Override
  public long getCurrentSize() {
    return 0;
  }

  @Override
  public void setResourceRemovedListener(@NonNull ResourceCache.ResourceRemovedListener listener) {
    resourceCallback = listener;
  }
}
