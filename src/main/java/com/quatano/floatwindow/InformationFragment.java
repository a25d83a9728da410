/*
 * Inflates the information layout and fills in the installed version name read from the package
 * manager. It forwards the confirm button's click to a listener the host sets.
 */
package com.quatano.floatwindow;

import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.tortelio.clean.R;

/** The app's name and version; its button tells the host the user has read it. */
public class InformationFragment extends Fragment {

    /** The user confirmed the information. */
    public interface ConfirmListener {
        void onConfirm();
    }

    /**
     * The listener is read at click time, so it may be set before or after the view exists. With
     * no listener set, the click does nothing.
     */
    public ConfirmListener confirmListener;

    public void setConfirmListener(ConfirmListener listener) {
        confirmListener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_information, container, false);
        // The version stays empty if the package lookup throws, so the text still shows, with a
        // blank version.
        String version = "";
        try {
            PackageInfo info = requireContext().getPackageManager()
                    .getPackageInfo(requireContext().getPackageName(), 0);
            // A package without a version name also gives an empty string instead of null.
            version = info.versionName == null ? "" : info.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        ((TextView) view.findViewById(R.id.tv_info_version)).setText(getString(R.string.personal_version, version));
        view.findViewById(R.id.btn_info_confirm).setOnClickListener(v -> {
            if (confirmListener != null) {
                confirmListener.onConfirm();
            }
        });
        return view;
    }
}
