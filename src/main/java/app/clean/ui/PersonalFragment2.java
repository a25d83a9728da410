package app.clean.ui;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.quatano.floatwindow.RouterBuilder;
import com.tortelio.clean.R;

/**
 * The personal tab: settings and feedback, sharing, the privacy policy and terms, and the
 * version. It takes the rows of com.tortelio.clean.fragment.PersonalFragment; the switches of
 * that older version live on the settings page.
 */
public class PersonalFragment2 extends Fragment implements View.OnClickListener {
    public static final int REQUEST_SETTINGS = 300;

    public TextView versionView;

    public static PersonalFragment2 newInstance() {
        PersonalFragment2 fragment = new PersonalFragment2();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_personal2, container, false);
        view.findViewById(R.id.personal_setting).setOnClickListener(this);
        view.findViewById(R.id.personal_feedback).setOnClickListener(this);
        view.findViewById(R.id.personal_share).setOnClickListener(this);
        view.findViewById(R.id.personal_privacy_policy).setOnClickListener(this);
        view.findViewById(R.id.personal_term_of_use).setOnClickListener(this);
        versionView = view.findViewById(R.id.tv_personal_version);
        versionView.setText(getString(R.string.personal_version, versionName()));
        return view;
    }

    private String versionName() {
        try {
            PackageInfo info = requireContext().getPackageManager().getPackageInfo(requireContext().getPackageName(), 0);
            return info.versionName == null ? "" : info.versionName;
        } catch (Exception e) {
            return "";
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.personal_setting) {
            RouterBuilder.getInstance().build("/clean/personal/setting").navigate(getActivity(), REQUEST_SETTINGS);
        } else if (id == R.id.personal_feedback) {
            RouterBuilder.getInstance().build("/clean/personal/feedback").navigate(getActivity());
        } else if (id == R.id.personal_share) {
            shareApp();
        } else if (id == R.id.personal_privacy_policy) {
            openWeb(R.string.privacy_policy_html, R.string.personal_privacy_policy);
        } else if (id == R.id.personal_term_of_use) {
            openWeb(R.string.term_of_use_html, R.string.personal_term_of_use);
        }
    }

    private void shareApp() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.personal_share));
        intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.personal_share_content) + getString(R.string.app_name));
        startActivity(Intent.createChooser(intent, getString(R.string.personal_share)));
    }

    /** The web page screen takes the page through the "html" and "title" extras. */
    private void openWeb(int htmlRes, int titleRes) {
        RouterBuilder.getInstance().build("/clean/push/web/rx")
                .withString("html", getString(htmlRes))
                .withString("title", getString(titleRes))
                .navigate(getActivity());
    }

    /** Back from the settings page (code 300, handed on by HomeActivity): the version row is refreshed. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_SETTINGS && versionView != null && isAdded()) {
            versionView.setText(getString(R.string.personal_version, versionName()));
        }
    }
}
