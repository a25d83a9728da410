package app.clean.ui;

/**
 * The clean animation listener of TencentCleanFragment under the name it uses.
 */
public class LottieAnimatorListener extends ProgressAnimatorListener {
    public LottieAnimatorListener(TencentCleanFragment fragment) {
        super(fragment);
    }
}
