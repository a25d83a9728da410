package app.clean.ui;

import androidx.appcompat.app.AppCompatActivity;

/** Common root of the app's activities (the content SDK's video page is started from one). */
public abstract class BaseActivity2 extends AppCompatActivity {
}
