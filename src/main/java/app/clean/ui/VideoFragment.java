/*
 * Wraps the SDK video page in a child fragment: onCreateView makes an empty container with a fixed
 * id, onViewCreated adds the SDK fragment into it once, and setUserVisibleHint forwards each
 * visibility change to that child.
 */
package app.clean.ui;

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
 * The home screen's video tab: holds the content SDK's short-video page for the app's video unit
 * id and passes the tab's visibility on to it, so it loads when the tab is first shown.
 */
public class VideoFragment extends Fragment {

    public static final String VIDEO_UNIT_ID = "222001";

    public Fragment videoFragment;

    public static VideoFragment newInstance() {
        return new VideoFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        FrameLayout layout = new FrameLayout(inflater.getContext());
        // The child transaction below adds into this id, and restored child fragments find their
        // container by it.
        layout.setId(R.id.iad_tab_video_container);
        return layout;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // After recreation the child manager brings back the "video" fragment, so only a first
        // view creation loads a new one.
        videoFragment = getChildFragmentManager().findFragmentByTag("video");
        if (videoFragment == null) {
            videoFragment = IAdContentSDK.Video.loadVideoFragment(VIDEO_UNIT_ID);
            // A pager may set the hint before the view exists, while videoFragment is still null;
            // the stored hint is copied here so the child starts with it.
            videoFragment.setUserVisibleHint(getUserVisibleHint());
            // commitNow attaches the child at once instead of on a later pass.
            getChildFragmentManager().beginTransaction().add(view.getId(), videoFragment, "video").commitNowAllowingStateLoss();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (videoFragment != null) {
            videoFragment.setUserVisibleHint(isVisibleToUser);
        }
    }
}
