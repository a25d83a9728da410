/*
 * Hosts two fragments in one container. InformationFragment is added under the tag "information"
 * on first create and reused after recreation, and gets a FragmentConfirmListener bound to this
 * activity. switchFragment hides one fragment and shows the other or adds it on first use; the
 * static getters expose both fields to helper classes.
 */
package app.clean.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.quatano.floatwindow.InformationFragment;
import com.tortelio.clean.R;
import com.tortelio.clean.widget.HeaderView;

/** Version information: the app's version first, then, once confirmed, what this version brings. */
public class VersionInfoActivity extends AppCompatActivity {

    /**
     * Non-null after onCreate, either found by tag or newly added.
     */
    public InformationFragment informationFragment;
    /**
     * Not added in onCreate; switchFragment adds it on first use.
     */
    public Fragment contentFragment;

    public static InformationFragment getInformationFragment(VersionInfoActivity host) {
        return host.informationFragment;
    }

    public static Fragment getContentFragment(VersionInfoActivity host) {
        return host.contentFragment;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_version_info);
        ((HeaderView) findViewById(R.id.version_header)).setup(R.string.version_info_title, v -> finish());
        // After a recreation the fragment manager has already restored the fragment, so looking it
        // up by tag avoids adding a second copy.
        informationFragment = (InformationFragment) getSupportFragmentManager().findFragmentByTag("information");
        if (informationFragment == null) {
            informationFragment = new InformationFragment();
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_layout, informationFragment, "information")
                    .commit();
        }
        // Set on both paths because a listener object is not part of the restored fragment state
        // and must point at this activity instance.
        informationFragment.setConfirmListener(new FragmentConfirmListener(this));
        contentFragment = new ContentFragment();
    }

    /** Hides {@code from} and shows {@code to} in the container, adding it on first use. */
    public void switchFragment(int containerId, Fragment from, Fragment to, String tag) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // from may be null or not yet added; hide is skipped then.
        if (from != null && from.isAdded()) {
            transaction.hide(from);
        }
        if (to.isAdded()) {
            transaction.show(to);
        } else {
            // The tag gets "_content" appended, so tag "version" adds the fragment as
            // "version_content".
            transaction.add(containerId, to, tag + "_content");
        }
        // commitAllowingStateLoss lets the switch run even after onSaveInstanceState, at the cost
        // of the change not being saved then.
        transaction.commitAllowingStateLoss();
    }

    /** What this version brings. */
    public static class ContentFragment extends Fragment {
        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                                 @Nullable Bundle savedInstanceState) {
            TextView text = new TextView(inflater.getContext());
            // 16 dp in pixels, truncated: density 2.75 gives 44 px, density 1.5 gives 24.
            int padding = (int) (16 * getResources().getDisplayMetrics().density);
            text.setPadding(padding, padding, padding, padding);
            text.setText(R.string.version_info_content);
            return text;
        }
    }
}
