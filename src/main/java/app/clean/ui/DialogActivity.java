package app.clean.ui;

import androidx.appcompat.app.AppCompatActivity;

/** Base type of the SDK layer's dialog-style pages, which the app's task handling leaves alone. */
public abstract class DialogActivity extends AppCompatActivity {
}
