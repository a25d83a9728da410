package app.clean.ui;

import com.tortelio.clean.qqclean.CleanDetailsActivity;

/**
 * The file list of one WeChat or QQ clean row (extra_from_type, extra_index).
 */
public class CleanDetailActivity extends CleanDetailsActivity {
}
