/*
 * Path-based screen launcher. A shared RouterBuilder hands out a new Postcard for each build call.
 * The Postcard gathers extras into its Bundle, resolves the path to a class through AppRouter when
 * an Intent is needed, and starts that class. Every navigate variant returns false when the path
 * is unknown, and the variants without a usable Activity start from the application with
 * FLAG_ACTIVITY_NEW_TASK.
 */
package com.quatano.floatwindow;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import java.io.Serializable;

/**
 * Starts a screen by its path: {@code build(path)} gives a postcard whose extras go into the
 * started Intent; {@code navigate()} starts it, {@code navigate(activity, code)} for a result.
 */
public class RouterBuilder {

    private static final String TAG = "RouterBuilder";
    /**
     * Eagerly created singleton that holds no state, since every build returns a fresh Postcard.
     */
    private static final RouterBuilder INSTANCE = new RouterBuilder();

    public static RouterBuilder getInstance() {
        return INSTANCE;
    }

    public Postcard build(String path) {
        return new Postcard(path);
    }

    public static class Postcard {
        public final String path;
        public final Bundle extras = new Bundle();

        public Postcard(String path) {
            this.path = path;
        }

        public Postcard with(Bundle bundle) {
            // A null bundle is ignored; keys already present are overwritten.
            if (bundle != null) {
                extras.putAll(bundle);
            }
            return this;
        }

        /**
         * Chooses the typed Bundle put by the value's runtime class. The order matters because
         * String and the boxed numbers are Serializable too and would otherwise be stored as
         * serializables. For example, with("n", 3) stores an int, a Date goes in as a
         * serializable, and an object that is neither becomes its String.valueOf text.
         */
        public Postcard with(String key, Object value) {
            if (value == null) {
                // A null value is kept as a null string under the key.
                extras.putString(key, null);
            } else if (value instanceof String) {
                extras.putString(key, (String) value);
            } else if (value instanceof Integer) {
                extras.putInt(key, (Integer) value);
            } else if (value instanceof Boolean) {
                extras.putBoolean(key, (Boolean) value);
            } else if (value instanceof Long) {
                extras.putLong(key, (Long) value);
            } else if (value instanceof Float) {
                extras.putFloat(key, (Float) value);
            } else if (value instanceof Double) {
                extras.putDouble(key, (Double) value);
            } else if (value instanceof Bundle) {
                extras.putBundle(key, (Bundle) value);
            } else if (value instanceof Serializable) {
                extras.putSerializable(key, (Serializable) value);
            } else {
                extras.putString(key, String.valueOf(value));
            }
            return this;
        }

        public Postcard withString(String key, String value) {
            extras.putString(key, value);
            return this;
        }

        public Postcard withBoolean(String key, boolean value) {
            extras.putBoolean(key, value);
            return this;
        }

        public Postcard withInt(String key, int value) {
            extras.putInt(key, value);
            return this;
        }

        public Postcard withLong(String key, long value) {
            extras.putLong(key, value);
            return this;
        }

        public Postcard withFloat(String key, float value) {
            extras.putFloat(key, value);
            return this;
        }

        /** No interceptors run here; kept for the callers that ask to skip them. */
        public Postcard noInterceptor() {
            return this;
        }

        /**
         * Like noInterceptor, direct and prepare only return the same postcard.
         */
        public Postcard direct() {
            return this;
        }

        public Postcard prepare() {
            return this;
        }

        /** The Intent for this path, or null when no screen is registered for it. */
        public Intent toIntent(Context context) {
            // The path is looked up again on every call, so each navigate uses whatever
            // AppRouter.find returns at that moment.
            Class<?> target = AppRouter.getInstance().find(path);
            if (target == null) {
                Log.w(TAG, "No screen for path " + path);
                return null;
            }
            Intent intent = new Intent(context, target);
            intent.putExtras(extras);
            return intent;
        }

        /** Starts the screen from the application, as a new task. */
        public boolean navigate() {
            // Uses the application context held by AppRouter, so this returns false until that
            // context is set.
            Context context = AppRouter.getInstance().application;
            if (context == null) {
                Log.w(TAG, "Router not initialised, cannot open " + path);
                return false;
            }
            Intent intent = toIntent(context);
            if (intent == null) {
                return false;
            }
            // Starting an activity from a context that is not an activity needs a new task, hence
            // the flag.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return true;
        }

        public boolean navigate(Context context) {
            // Any context that is not an Activity falls back to navigate() and the application
            // context.
            if (!(context instanceof Activity)) {
                return navigate();
            }
            Intent intent = toIntent(context);
            if (intent == null) {
                return false;
            }
            context.startActivity(intent);
            return true;
        }

        /** Starts the screen from {@code activity}. */
        public boolean navigateFrom(Activity activity) {
            return navigate(activity);
        }

        /** Starts the screen from {@code activity} for a result with {@code requestCode}. */
        public boolean navigate(Activity activity, int requestCode) {
            // A null activity degrades to navigate(), which cannot deliver a result.
            if (activity == null) {
                return navigate();
            }
            Intent intent = toIntent(activity);
            if (intent == null) {
                return false;
            }
            activity.startActivityForResult(intent, requestCode);
            return true;
        }
    }
}
