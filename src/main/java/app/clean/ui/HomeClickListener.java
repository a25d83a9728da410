/*
 * Dispatches clicks on the home header and its two animation views, dropping rapid repeats through
 * FastClickUtil. The header's left button moves the host HomeActivity's pager to its personal
 * page. The first animation view logs an event carrying the header's action type and then branches
 * on that type. The second animation view logs an event and starts a clean tagged "home".
 */
package app.clean.ui;

import android.content.Intent;
import android.view.View;

import com.quatano.floatwindow.ClickTracker;
import com.quatano.floatwindow.FastClickUtil;
import com.tortelio.clean.R;

import java.util.HashMap;

public class HomeClickListener implements View.OnClickListener {

    public final HomeFragment fragment; // 持有parent fragment的引用以进行回调 Holds reference to parent fragment for callbacks

    public HomeClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (FastClickUtil.isFastClick()) return;
        switch (v.getId()) {
            case R.id.header_left:
                // Acts only when the host is a HomeActivity, and it looks up the page index from
                // that activity's fragment list on each click.
                if (fragment.getActivity() instanceof HomeActivity) ((HomeActivity) fragment.getActivity()).mainViewPager.setCurrentItem(((HomeActivity) fragment.getActivity()).fragments.indexOf(((HomeActivity) fragment.getActivity()).personalFragment));
                break;
            case R.id.lottie_animation_view1:
                String name = fragment.homeHeader.getActionType(fragment.getActivity());
                HashMap<String, String> map = new HashMap<>();
                map.put("name", name);
                ClickTracker.onEvent(fragment.getActivity(), 191001, map);
                // Any action type other than the three listed does nothing beyond the event logged
                // above.
                switch (name) {
                    case "A":
                        HomeFragment.notifyHostActivityFor(fragment);
                        break;
                    case "B":
                        fragment.homeViewActions.openVideoPage();
                        break;
                    case "C":
                        fragment.getActivity();
                        break;
                }
                break;
            case R.id.lottie_animation_view2:
                ClickTracker.onEvent(fragment.getContext(), 101020);
                fragment.homeViewActions.startClean("home");
                break;
        }
    }
}
