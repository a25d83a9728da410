/*
 * Passes every check change of the float-view switch to the presenter, including changes made in
 * code through setChecked or toggle.
 */
package app.clean.ui;

import android.widget.CompoundButton;

public class FloatViewCheckedListener implements CompoundButton.OnCheckedChangeListener {

    public final PersonalSettingActivity activity;

    public FloatViewCheckedListener(PersonalSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        PersonalSettingActivity.getFloatViewPresenter(activity).setFloatViewEnabled(b);
    }
}
