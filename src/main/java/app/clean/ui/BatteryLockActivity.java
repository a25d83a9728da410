/*
 * Activity that can show over the lock screen and displays a single reading of the battery level
 * and charging state, with a close button that finishes it. It is launched through startActivity
 * from any context.
 */
package app.clean.ui;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.tortelio.clean.R;

/** Charging screen shown when the charger is plugged in or out: the battery level and state. */
public class BatteryLockActivity extends AppCompatActivity {

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, BatteryLockActivity.class);
        // NEW_TASK allows the start from a non-activity context, such as a receiver;
        // EXCLUDE_FROM_RECENTS keeps it out of the recent apps list.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // From API 27 the activity method is used; older versions get the same behaviour from the
        // window flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(true);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        }
        setContentView(R.layout.activity_battery_lock);
        findViewById(R.id.iv_close).setOnClickListener(v -> finish());
        Intent battery = registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        // -1 marks a level that could not be read and is shown as "--" rather than a percentage.
        int level = battery == null ? -1 : battery.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = battery == null ? 100 : battery.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
        int plugged = battery == null ? 0 : battery.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0);
        TextView levelText = findViewById(R.id.tv_battery_level);
        TextView stateText = findViewById(R.id.tv_battery_state);
        // The scale is clamped to at least 1 to avoid division by zero; for example, level 80 with
        // scale 100 shows "80%".
        levelText.setText(level < 0 ? "--" : (level * 100 / Math.max(scale, 1)) + "%");
        // Any nonzero plugged value counts as charging, whatever the power source.
        stateText.setText(plugged != 0 ? R.string.battery_lock_charging : R.string.battery_lock_unplugged);
    }
}
