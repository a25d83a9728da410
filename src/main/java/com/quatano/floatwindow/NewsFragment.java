/*
 * Creates a bare FrameLayout with a fixed id and, once that view exists, adds the content SDK's
 * news fragment into it as a child under the tag "news". After recreation it reuses the child the
 * manager already holds. Visibility hints given to this tab are passed on to that child.
 */
package com.quatano.floatwindow;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.fentalix.inland.sdk.adcontent.open.IAdContentSDK;
import com.tortelio.clean.R;

/**
 * The home screen's news tab: holds the content SDK's news page for the app's news unit ids and
 * passes the tab's visibility on to it, so it loads when the tab is first shown.
 */
public class NewsFragment extends Fragment {

    public static final String NEWS_LIST_ID = "221001";
    public static final String NEWS_FIRST_ID = "221002";
    public static final String NEWS_SECOND_ID = "221003";

    public Fragment newsFragment;

    public static NewsFragment newInstance() {
        return new NewsFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        FrameLayout layout = new FrameLayout(inflater.getContext());
        // The id is required because the child transaction adds the fragment by container id.
        layout.setId(R.id.iad_tab_news_container);
        return layout;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // After a configuration change the child manager restores the earlier fragment, so looking
        // it up by tag avoids adding a second copy.
        newsFragment = getChildFragmentManager().findFragmentByTag("news");
        if (newsFragment == null) {
            newsFragment = IAdContentSDK.News.loadNewsFragment(NEWS_LIST_ID, NEWS_FIRST_ID, NEWS_SECOND_ID);
            // The current hint is copied here because a hint set before the child existed could
            // not be forwarded.
            newsFragment.setUserVisibleHint(getUserVisibleHint());
            // The commit runs synchronously, so newsFragment is attached before this method
            // returns. It also goes through after the state has been saved.
            getChildFragmentManager().beginTransaction().add(view.getId(), newsFragment, "news").commitNowAllowingStateLoss();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Before onViewCreated there is no child, so super only records the hint, and it is copied
        // over when the child is created.
        if (newsFragment != null) {
            newsFragment.setUserVisibleHint(isVisibleToUser);
        }
    }
}
