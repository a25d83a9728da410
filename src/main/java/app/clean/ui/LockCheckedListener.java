/*
 * Passes check changes of the lock switch to the presenter, with the activity as context alongside
 * the new state. A tap on the lock row also reaches here through toggle.
 */
package app.clean.ui;

import android.widget.CompoundButton;

import com.quatano.floatwindow.PersonalSettingPresenter;

public class LockCheckedListener implements CompoundButton.OnCheckedChangeListener {

    public final PersonalSettingActivity activity;

    public LockCheckedListener(PersonalSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        PersonalSettingPresenter presenter = PersonalSettingActivity.getLockPresenter(activity);
        presenter.setLockEnabled(activity.getActivity(), b);
    }
}
