/*
 * Shows VideoFragment as its only content, in a container built in code, passing on the unit id
 * from the "BUNDLE_UNIT_ID" extra.
 */
package com.fentalix.inland.sdk.adcontent.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.fentalix.inland.sdk.adcontent.fragment.VideoFragment;

/**
 * The short-video page: hosts {@link VideoFragment} for the unit id it is started with.
 */
public class VideoActivity extends AppCompatActivity {

    public static final String UNIT_ID = "BUNDLE_UNIT_ID";

    public static void start(Context context, String unitId) {
        Intent intent = new Intent(context, VideoActivity.class);
        intent.putExtra(UNIT_ID, unitId);
        // A non-activity context needs FLAG_ACTIVITY_NEW_TASK to start an activity.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        // The fragment transaction adds into this id, so the container must carry it.
        container.setId(android.R.id.primary);
        setContentView(container);
        // After a recreation the fragment manager restores the fragment itself; adding again would
        // stack a second copy. A missing extra passes null as the unit id.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.primary, VideoFragment.newInstance(getIntent().getStringExtra(UNIT_ID)))
                    .commit();
        }
    }
}
