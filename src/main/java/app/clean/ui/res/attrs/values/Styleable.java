package app.clean.ui.res.attrs.values;

import com.tortelio.clean.R;

/** The styleable attribute sets CWButton and FTextView read by index. */
public class Styleable {

    /** [0] start radius, [1] end radius, [2] color, [3] duration ms, [4] ms between ripples. */
    public static final int[] CWButton = R.styleable.CWButton;

    /** [0] autoFit, [1] min text size, [2] max text size, [3] font type, [4] force font type. */
    public static final int[] FTextView = R.styleable.FTextView;
}
