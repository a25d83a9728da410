/*
 * Keeps an ordered list of entries, each pairing a model class and a data class with a factory,
 * and builds fetchers from the entries that match a request. Each factory receives the registry
 * itself, so it may call back into build; the inUse set marks the entry being built, and that
 * nested call skips it instead of recursing. build combines several matches through
 * MultiModelLoaderFactory, returns a lone match as is, returns the shared empty fetcher when
 * nothing matched but a busy entry was skipped, and otherwise throws NoLoaderAvailableException.
 * Every public instance method is synchronized.
 */
package com.quatano.floatwindow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.core.util.Pools;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class ModelLoaderRegistry {
  public static final MultiModelLoaderFactory DEFAULT_FACTORY = new MultiModelLoaderFactory();

  public final MultiModelLoaderFactory factory;
  /**
   * Order is priority order: prepend inserts at index 0, append at the end, and build and
   * getFetchers return fetchers in this order.
   */
  public final List<LoaderEntry<?, ?>> entries = new ArrayList<>();
  /**
   * Entries whose factory is building right now; LoaderEntry defines no equals or hashCode, so
   * membership is by identity.
   */
  public final Set<LoaderEntry<?, ?>> inUse = new HashSet<>();
  public final Pools.Pool<List<Throwable>> pool;

  public ModelLoaderRegistry(@NonNull Pools.Pool<List<Throwable>> pool) {
    this(pool, DEFAULT_FACTORY);
  }

  @VisibleForTesting
  public ModelLoaderRegistry(
      @NonNull Pools.Pool<List<Throwable>> pool, @NonNull MultiModelLoaderFactory factory) {
    this.pool = pool;
    this.factory = factory;
  }

  @NonNull
  public synchronized <Model, Data> ModelFetcher<Model, Data> build(
          @NonNull Class<Model> modelClass, @NonNull Class<Data> dataClass) {
    try {
      List<ModelFetcher<Model, Data>> loaders = new ArrayList<>();
      // Records that a busy entry was skipped, so an empty result from a nested call yields the
      // empty fetcher rather than an exception.
      boolean ignoredAnyEntries = false;
      for (LoaderEntry<?, ?> entry : entries) {
        // Because the methods are synchronized, a busy entry can only belong to an enclosing call
        // on the same thread.
        if (inUse.contains(entry)) {
          ignoredAnyEntries = true;
          continue;
        }
        if (entry.handles(modelClass, dataClass)) {
          // The mark brackets only the factory call; if it throws, the remove is skipped and the
          // catch below clears the set.
          inUse.add(entry);
          loaders.add(this.<Model, Data>buildFetcher(entry));
          inUse.remove(entry);
        }
      }

      // With two matching entries the result is one combined fetcher sharing the throwable list
      // pool; with one, that fetcher itself.
      if (loaders.size() > 1) {
        return factory.build(loaders, pool);
      } else if (loaders.size() == 1) {
        return loaders.get(0);
      } else if (ignoredAnyEntries) {
        return emptyFetcher();
      } else {
        throw new ComponentRegistry.NoLoaderAvailableException(modelClass, dataClass);
      }
    } catch (Throwable t) {
      // Clears every mark, including those left by enclosing calls, so a failed build cannot block
      // later lookups; the error is rethrown unchanged.
      inUse.clear();
      throw t;
    }
  }

  @NonNull
  public synchronized <Model> List<ModelFetcher<Model, ?>> getFetchers(@NonNull Class<Model> modelClass) {
    try {
      List<ModelFetcher<Model, ?>> result = new ArrayList<>();
      for (LoaderEntry<?, ?> entry : entries) {
        if (inUse.contains(entry)) {
          continue;
        }
        // Matches on the model class alone and, unlike build, returns an empty list rather than
        // throwing when nothing matches.
        if (entry.handlesModel(modelClass)) {
          inUse.add(entry);
          result.add(this.<Model, Object>buildFetcher(entry));
          inUse.remove(entry);
        }
      }
      return result;
    } catch (Throwable t) {
      inUse.clear();
      throw t;
    }
  }

  @NonNull
  public synchronized List<Class<?>> getDataClasses(@NonNull Class<?> modelClass) {
    List<Class<?>> result = new ArrayList<>();
    for (LoaderEntry<?, ?> entry : entries) {
      if (!result.contains(entry.dataClass)
          && entry.handlesModel(modelClass)) {
        result.add(entry.dataClass);
      }
    }
    return result;
  }

  public synchronized <Model, Data> void prepend(
      @NonNull Class<Model> modelClass,
      @NonNull Class<Data> dataClass,
      @NonNull ModelFetcherFactory<? extends Model, ? extends Data> factory) {
    insert(modelClass, dataClass, factory, false /*append*/);
  }

  public synchronized <Model, Data> void append(
      @NonNull Class<Model> modelClass,
      @NonNull Class<Data> dataClass,
      @NonNull ModelFetcherFactory<? extends Model, ? extends Data> factory) {
    insert(modelClass, dataClass, factory, true /*append*/);
  }

  private <Model, Data> void insert(
          @NonNull Class<Model> modelClass,
          @NonNull Class<Data> dataClass,
          @NonNull ModelFetcherFactory<? extends Model, ? extends Data> factory,
          boolean append) {
    LoaderEntry<Model, Data> entry = new LoaderEntry<>(modelClass, dataClass, factory);
    // Example: with entries [A, B], prepending C gives [C, A, B], and then appending D gives [C,
    // A, B, D].
    entries.add(append ? entries.size() : 0, entry);
  }

  @NonNull
  public synchronized <Model, Data> List<ModelFetcherFactory<? extends Model, ? extends Data>> remove(
          @NonNull Class<Model> modelClass, @NonNull Class<Data> dataClass) {
    List<ModelFetcherFactory<? extends Model, ? extends Data>> removed = new ArrayList<>();
    Iterator<LoaderEntry<?, ?>> iterator = entries.iterator();
    while (iterator.hasNext()) {
      LoaderEntry<?, ?> entry = iterator.next();
      // Matching uses handles, so removing (String, InputStream) also removes an entry registered
      // for (Object, InputStream).
      if (entry.handles(modelClass, dataClass)) {
        iterator.remove();
        removed.add(this.<Model, Data>getLoader(entry));
      }
    }
    return removed;
  }

  @NonNull
  public synchronized <Model, Data> List<ModelFetcherFactory<? extends Model, ? extends Data>> replace(
          @NonNull Class<Model> modelClass,
          @NonNull Class<Data> dataClass,
          @NonNull ModelFetcherFactory<? extends Model, ? extends Data> factory) {
    // The new entry goes to the end of the list, not to the position of any removed entry.
    List<ModelFetcherFactory<? extends Model, ? extends Data>> removed = remove(modelClass, dataClass);
    append(modelClass, dataClass, factory);
    return removed;
  }

  @NonNull
  private <Model, Data> ModelFetcherFactory<Model, Data> getLoader(@NonNull LoaderEntry<?, ?> entry) {
    return (ModelFetcherFactory<Model, Data>) entry.factory;
  }

  @NonNull
  private <Model, Data> ModelFetcher<Model, Data> buildFetcher(@NonNull LoaderEntry<?, ?> entry) {
    return (ModelFetcher<Model, Data>) Preconditions.checkNotNull(entry.factory.build(this));
  }

  public static class LoaderEntry<Model, Data> {
    public final ModelFetcherFactory<? extends Model, ? extends Data> factory;
    public final Class<Model> modelClass;
    public final Class<Data> dataClass;

    public LoaderEntry(
        @NonNull Class<Model> modelClass,
        @NonNull Class<Data> dataClass,
        @NonNull ModelFetcherFactory<? extends Model, ? extends Data> factory) {
      this.modelClass = modelClass;
      this.dataClass = dataClass;
      this.factory = factory;
    }

    public boolean handles(@NonNull Class<?> modelClass, @NonNull Class<?> dataClass) {
      // A request matches when each registered class is the same as, or a supertype of, the
      // requested class: an entry for (Object, InputStream) handles (String, InputStream).
      return handlesModel(modelClass) && this.dataClass.isAssignableFrom(dataClass);
    }

    public boolean handlesModel(@NonNull Class<?> modelClass) {
      return this.modelClass.isAssignableFrom(modelClass);
    }
  }

  public static class EmptyModelLoader implements ModelFetcher<Object, Object> {
    @Override
    @Nullable
    public ModelFetcher.FetchData<Object> buildFetchData(
        @NonNull Object o, int width, int height, @NonNull LoadOptions options) {
      return null;
    }

    @Override
    public boolean handles(@NonNull Object o) {
      return false;
    }
  }

    @SuppressWarnings("unchecked")
    @NonNull
    public static <Model, Data> ModelFetcher<Model, Data> emptyFetcher() {
        // One shared instance serves every type pair, as it never reads its arguments and returns
        // only null and false.
        return (ModelFetcher<Model, Data>) EMPTY_LOADER;
    }

  public static class MultiModelLoaderFactory {
    @NonNull
    public <Model, Data> MultiModelFetcher<Model, Data> build(
        @NonNull List<ModelFetcher<Model, Data>> fetchers,
        @NonNull Pools.Pool<List<Throwable>> throwableListPool) {
        return new MultiModelFetcher<>(fetchers, throwableListPool);
    }
  }

  public static final ModelFetcher<Object, Object> EMPTY_LOADER = new EmptyModelLoader();
}
