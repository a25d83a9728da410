/*
 * Immutable value event pairing a parent ViewGroup with a child View. The base class receives
 * null, while the parent and child are exposed through getParent and getView. equals, hashCode and
 * copy all use those two views, which gives the event value semantics.
 */
package com.quatano.floatwindow;

import android.view.View;
import android.view.ViewGroup;

public final class ViewGroupChildRemoveEvent extends ViewChangeEvent {
	@NonNull2
	public final ViewGroup view;
	@NonNull2
	public final View child;

	public ViewGroupChildRemoveEvent(@NonNull2 ViewGroup view, @NonNull2 View child) {
		super(null);
		ParamChecks.checkNotNullParam(view, "view");
		ParamChecks.checkNotNullParam(child, "child");
		this.view = view;
		this.child = child;
	}

	@Override
	@NonNull2
	public View getView() {
		return this.child;
	}

	@Override
	@NonNull2
	public ViewGroup getParent() {
		return this.view;
	}

	/**
	 * Mask bit 1 keeps the current parent and bit 2 the current child. For example, mask 2 with a
	 * new ViewGroup copies that new parent together with the existing child.
	 */
	public static ViewGroupChildRemoveEvent copy$default(ViewGroupChildRemoveEvent event, ViewGroup view, View child, int mask, Object unused) {
		return event.copy((mask & 1) != 0 ? event.getParent() : view, (mask & 2) != 0 ? event.getView() : child);
	}

	@NonNull2
	public final ViewGroupChildRemoveEvent copy(@NonNull2 ViewGroup view, @NonNull2 View child) {
		ParamChecks.checkNotNullParam(view, "view");
		ParamChecks.checkNotNullParam(child, "child");
		return new ViewGroupChildRemoveEvent(view, child);
	}

	@NonNull2
	public final ViewGroup getViewGroup() {
		return this.getParent();
	}

	@NonNull2
	public final View getChildView() {
		return this.getView();
	}

	@Override
	public boolean equals(@MaybeNull2 Object object) {
		if (this == object) {
			return true;
		} else if (!(object instanceof ViewGroupChildRemoveEvent)) {
			return false;
		} else {
			ViewGroupChildRemoveEvent other = (ViewGroupChildRemoveEvent) object;
			// Equality compares parent and child through ParamChecks.isEqual, which matches
			// hashCode's use of the same two views.
			return ParamChecks.isEqual(this.getParent(), other.getParent()) && ParamChecks.isEqual(this.getView(), other.getView());
		}
	}

	@NonNull2
	public String toString() {
		return "ViewGroupHierarchyChildViewRemoveEvent(view=" + this.getParent() + ", child=" + this.getView() + ")";
	}

	@Override
	public int hashCode() {
		ViewGroup parent = this.getParent();
		// Parent hash times 31 plus child hash, with 0 standing in for either view when it is
		// null.
		int result = (parent != null ? parent.hashCode() : 0) * 31;
		View childView = this.getView();
		return result + (childView != null ? childView.hashCode() : 0);
	}
}
