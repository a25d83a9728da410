package app.clean.ui;

import com.tortelio.clean.R;

/**
 * The styleable attribute sets the custom views read by index.
 */
public class StyleableAttrs {

    /** [0] desc: the empty-list text. */
    public static final int[] ListEmptyView = R.styleable.ListEmptyView;

    /** [0] text color, [1] text size. */
    public static final int[] BSView = R.styleable.BSView;

    /** [0] width ratio, [1] height ratio. */
    public static final int[] HeightRatioImageView = R.styleable.HeightRatioImageView;
}
