/*
 * Abstract supplier of a non-null AdapterView; the marker constructor only delegates to the
 * no-argument one.
 */
package com.quatano.floatwindow;

import android.widget.AdapterView;

public abstract class AdapterViewSource {
	public AdapterViewSource() {
	}

	public AdapterViewSource(ConstructorMarker marker) {
		this();
	}

	@NonNull2
	public abstract AdapterView<?> getAdapterView();
}
