/*
 * A View subclass with no behavior of its own, offering the constructors used for XML inflation
 * and for creation in code.
 */
package app.clean.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class BlankView extends View {
    public BlankView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BlankView(Context context) {
        super(context);
    }
}
