/*
 * Passes all three view constructors straight to BaseFrameLayout, so subclasses can be created
 * from code or inflated from XML, with or without a default style attribute.
 */
package app.clean.ui;

import android.content.Context;
import android.util.AttributeSet;

import com.tortelio.clean.residual.BaseFrameLayout;

/** FrameLayout base that inflates its content and binds it with ButterKnife: the residual module's BaseFrameLayout. */
public abstract class BaseButterFrameLayout extends BaseFrameLayout {

    public BaseButterFrameLayout(Context context) {
        super(context);
    }

    public BaseButterFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseButterFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
