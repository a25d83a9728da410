/*
 * Holds the percent the speed page shows at the end. It is drawn once, when the presenter is
 * built.
 */
package com.quatano.floatwindow;

/**
 * Presenter of the speed page: the percent it shows at the end, picked once (65..75).
 */
public class SpeedPresenter extends CleanPresenter<SpeedView> {

    /**
     * Fixed for each presenter, so every getPercent call returns the same value.
     */
    public final int percent = RandomUtil.randomInt(65, 75);

    public SpeedPresenter(SpeedView view) {
        super(view);
    }

    public int getPercent() {
        return percent;
    }
}
