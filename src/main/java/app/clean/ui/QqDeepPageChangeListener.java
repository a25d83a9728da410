/*
 * Forwards each newly selected page of the deep-clean pager, by index, to a static helper on the
 * activity it was built with.
 */
package app.clean.ui;

import androidx.viewpager.widget.ViewPager;

/**
 * Highlights the deep-clean tab of the page shown.
 */
public class QqDeepPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    public final QqDeepCleanActivity activity;

    public QqDeepPageChangeListener(QqDeepCleanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        QqDeepCleanActivity.selectPageFor(activity, position);
    }
}
