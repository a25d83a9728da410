/*
 * Immutable event carrying the attached View, with data-class style equality, hashing, copy and
 * component access, all based on its single view field.
 */
package com.quatano.floatwindow;

import android.view.View;

public final class ViewAttachAttachedEvent extends ViewAttachEvent {

    @NonNull2
    public final View view;

    @Override
    @NonNull2
    public View getView() {
        return this.view;
    }

    /**
     * If bit 0 of mask is set, the copy keeps this event's view and ignores the argument. So mask
     * 1 copies the same view, and mask 0 uses the given one.
     */
    public static ViewAttachAttachedEvent copy$default(ViewAttachAttachedEvent event, View view, int mask, Object marker) {
        return event.copy((mask & 1) != 0 ? event.getView() : view);
    }

    @NonNull2
    public final View component1() {
        return getView();
    }

    @NonNull2
    public final ViewAttachAttachedEvent copy(@NonNull2 View view) {
        Intrinsics.f(view, "view");
        return new ViewAttachAttachedEvent(view);
    }

    @Override
    public boolean equals(@Nullable2 Object obj) {
        if (this != obj) {
            // Two events are equal when their views are equal, which is why hashCode uses the
            // view's hash.
            return (obj instanceof ViewAttachAttachedEvent) && Intrinsics.areEqual(getView(), ((ViewAttachAttachedEvent) obj).getView());
        }
        return true;
    }

    @Override
    public int hashCode() {
        View view = getView();
        if (view != null) {
            return view.hashCode();
        }
        return 0;
    }

    public ViewAttachAttachedEvent(@NonNull2 View view) {
        super(null);
        Intrinsics.f(view, "view");
        this.view = view;
    }

    @Override
    @NonNull2
    public String toString() {
        return "ViewAttachAttachedEvent(view=" + getView() + ")";
    }
}
