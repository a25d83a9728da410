/*
 * Acts as the entry screen: copies up to four known extras from the launching intent into a new
 * intent for HomeActivity, starts it, and finishes at once so the splash does not stay in the back
 * stack.
 */
package app.clean.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * The launcher: opens the home screen with the extras it was started with (the app widget and
 * the notifications send "param", "where", "title" and "from_app_widget_key"), then closes.
 */
public class SplashActivity extends Activity {

    public static final String[] FORWARDED_EXTRAS = {"param", "where", "title", "from_app_widget_key"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent home = new Intent(this, HomeActivity.class);
        Intent start = getIntent();
        Bundle extras = start == null ? null : start.getExtras();
        if (extras != null) {
            for (String key : FORWARDED_EXTRAS) {
                if (extras.containsKey(key)) {
                    Object value = extras.get(key);
                    // Booleans keep their type; any other non-null value is turned into text, so
                    // an Integer 5 under "param" arrives as "5". A key whose value is null is
                    // dropped.
                    if (value instanceof Boolean) {
                        home.putExtra(key, (Boolean) value);
                    } else if (value != null) {
                        home.putExtra(key, String.valueOf(value));
                    }
                }
            }
        }
        startActivity(home);
        finish();
    }
}
