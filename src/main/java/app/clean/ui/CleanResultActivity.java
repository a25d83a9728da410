package app.clean.ui;

/**
 * The deep-clean page the WeChat and QQ headers open (extra_from_type 1 WeChat, 0 QQ): the pager
 * of QqDeepCleanActivity.
 */
public class CleanResultActivity extends QqDeepCleanActivity {
}
