/*
 * Passes each check change of the desktop-only switch to the presenter's setInDeskEnabled, whether
 * the user made it or setChecked and toggle did in code.
 */
package app.clean.ui;

import android.widget.CompoundButton;

public class FloatWindowInDeskCheckedListener implements CompoundButton.OnCheckedChangeListener {

    public final PersonalSettingActivity activity;

    public FloatWindowInDeskCheckedListener(PersonalSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        PersonalSettingActivity.getInDeskPresenter(activity).setInDeskEnabled(b);
    }
}
