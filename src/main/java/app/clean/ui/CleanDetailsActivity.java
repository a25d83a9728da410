package app.clean.ui;

/**
 * The row detail page under the name the QQ page opens it by.
 */
public class CleanDetailsActivity extends CleanDetailActivity {
}
