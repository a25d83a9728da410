/*
 * Reads the tip text from the intent and closes on a tap of the root layout.
 */
package app.clean.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.tortelio.clean.R;

/** A see-through tip over a settings page ("title" or "warn_title"); a tap closes it. */
public class UserGuideActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_guide);
        String title = getIntent().getStringExtra("title");
        // isEmpty covers both a missing and an empty "title", e.g. "" falls back to "warn_title";
        // if both are empty the layout's own text stays.
        if (TextUtils.isEmpty(title)) {
            title = getIntent().getStringExtra("warn_title");
        }
        TextView titleView = findViewById(R.id.tv_guide_title);
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }
        findViewById(R.id.ll_guide_root).setOnClickListener(v -> finish());
    }
}
