/*
 * Looks up a binding class reflectively from the target's class upward and returns its Unbinder; a
 * target with none gets Unbinder.EMPTY.
 */
package app.clean.ui;

import android.app.Activity;
import android.view.View;

import java.lang.reflect.Constructor;

import butterknife.Unbinder;

/**
 * Finds and runs the hand-written {@code <Target>_ViewBinding(target, View)} class of a screen or
 * one of its superclasses, as ButterKnife.bind does.
 */
public final class ViewBindings {
    private ViewBindings() {
    }

    public static Unbinder bind(Activity target) {
        // The decor view holds the whole window, so this must run after setContentView or required
        // lookups throw.
        return bind(target, target.getWindow().getDecorView());
    }

    public static Unbinder bind(Object target, View source) {
        for (Class<?> cls = target.getClass(); cls != null; cls = cls.getSuperclass()) {
            String name = cls.getName();
            // Framework classes never have such bindings, so the walk stops at the first one.
            if (name.startsWith("android.") || name.startsWith("androidx.") || name.startsWith("java.")) {
                break;
            }
            Constructor<?> constructor;
            try {
                // E.g. a TencentCleanFragment target loads
                // app.clean.ui.TencentCleanFragment_ViewBinding and needs its public
                // (TencentCleanFragment, View) constructor; a subclass binding is found before a
                // superclass one.
                constructor = Class.forName(name + "_ViewBinding", true, cls.getClassLoader())
                        .getConstructor(cls, View.class);
            } catch (ClassNotFoundException | NoSuchMethodException e) {
                continue;
            }
            try {
                return (Unbinder) constructor.newInstance(target, source);
            } catch (ReflectiveOperationException e) {
                // Unwraps InvocationTargetException so an IllegalStateException from a missing
                // view surfaces as itself; checked causes are wrapped.
                Throwable cause = e.getCause() != null ? e.getCause() : e;
                if (cause instanceof RuntimeException) {
                    throw (RuntimeException) cause;
                }
                throw new RuntimeException("Unable to bind views for " + name, cause);
            }
        }
        return Unbinder.EMPTY;
    }
}
