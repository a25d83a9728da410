package app.clean.ui;

import androidx.viewpager.widget.ViewPager;

import com.quatano.floatwindow.StatusBarUtil;

/** Keeps the bottom bar, the status bar mode and the home tab's timers in step with the shown page. */
public class HomePageChangeListener implements ViewPager.OnPageChangeListener {
    public final HomeActivity activity;

    public HomePageChangeListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        if (activity.bottomNavigationView != null) {
            activity.bottomNavigationView.selectTabAt(position);
        }
        StatusBarUtil.setLightMode(activity, activity.fragments.get(position) != activity.videoFragment);
        if (activity.homeFragment != null) {
            if (activity.fragments.indexOf(activity.homeFragment) == position) {
                activity.homeFragment.onShow();
            } else {
                activity.homeFragment.onHide();
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
