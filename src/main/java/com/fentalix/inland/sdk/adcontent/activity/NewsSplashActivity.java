/*
 * Started through start, it reads the splash unit id from its intent, loads the splash into a
 * container built in code, finishes on any ending or failing callback, and destroys the splash for
 * that unit in onDestroy.
 */
package com.fentalix.inland.sdk.adcontent.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.fentalix.inland.sdk.iad.open.IAdListener;
import com.fentalix.inland.sdk.iad.open.IAdSDK;

/**
 * The splash ad shown between news reads: loads the splash of the unit id it is started with
 * and closes when the ad ends or fails.
 */
public class NewsSplashActivity extends AppCompatActivity {

    public static final String UNIT_ID = "BUNDLE_SPLASH_UNIT_ID";

    public String unitId;

    public static void start(Context context, String splashUnitId) {
        Intent intent = new Intent(context, NewsSplashActivity.class);
        intent.putExtra(UNIT_ID, splashUnitId);
        // Starting an activity from a non-activity context such as an Application needs
        // FLAG_ACTIVITY_NEW_TASK; from an activity the new screen joins its task.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        setContentView(container);
        unitId = getIntent().getStringExtra(UNIT_ID);
        // With no unit id there is nothing to load, so the screen closes at once; onDestroy's
        // matching check then skips destroy.
        if (unitId == null || unitId.isEmpty()) {
            finish();
            return;
        }
        IAdSDK.Splash.load(this, unitId, container, new IAdListener.SplashAdListener() {
            // Load, show and click leave the ad on screen; skip, time over, timeout and error each
            // close the screen, and onDestroy then releases the ad.
            @Override
            public void onSplashAdLoad() {
            }

            @Override
            public void onAdShow() {
            }

            @Override
            public void onAdClicked() {
            }

            @Override
            public void onAdSkip() {
                finish();
            }

            @Override
            public void onAdTimeOver() {
                finish();
            }

            @Override
            public void onTimeout() {
                finish();
            }

            @Override
            public void onError(int errCode, String errMsg) {
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        if (unitId != null && !unitId.isEmpty()) {
            IAdSDK.Splash.destroy(this, unitId);
        }
        super.onDestroy();
    }
}
