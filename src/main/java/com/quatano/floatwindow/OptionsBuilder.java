/*
 * Declares a chainable options builder: every setter, along with reset, clearAll and build,
 * returns an OptionsBuilder so calls can be strung together, while getConfig and getState are
 * declared to return non-null values.
 */
package com.quatano.floatwindow;

import androidx.annotation.NonNull;

public interface OptionsBuilder {
    OptionsBuilder setRows(int rows);

    OptionsBuilder setVisible(boolean visible);

    OptionsBuilder setSpacing(int spacing);

    OptionsBuilder setPadding(int padding);

    OptionsBuilder setEnabled(boolean enabled);

    OptionsBuilder setFocusable(boolean focusable);

    OptionsBuilder setClickable(boolean clickable);

    OptionsBuilder setColumns(int columns);

    /**
     * Takes a column index and an enabled flag for that single column.
     */
    OptionsBuilder setColumnsEnabled(int column, boolean enabled);

    OptionsBuilder reset();

    OptionsBuilder clearAll();

    OptionsBuilder build();

    @NonNull
    OptionsConfig getConfig();

    @NonNull
    OptionsState getState();

    OptionsBuilder setLayout(@NonNull OptionsLayout layout);
}
