package resources.generated.values.attrs.styleable.widget;

import com.tortelio.clean.R;

/** The styleable attribute set the virus scan views read by index. */
public class StyleableAttrs {

    /** [1] title. */
    public static final int[] VirusScanView = R.styleable.VirusScanView;
}
