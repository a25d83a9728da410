package app.clean.ui;

import androidx.appcompat.app.AppCompatActivity;

/** Base of a page showing a native ad after unlock; the app sets none (see UnLockSdkConfig). */
public abstract class BaseNativeAdActivity extends AppCompatActivity {
}
