/*
 * Integer ids for attribute resources, one public static constant per name; the values run
 * consecutively in the order listed.
 */
package app.clean.ui;

public final class AttrIds {
    public static final int file_size_tag = 2130903040;

    public static final int network_optimize_text = 2130903041;

    public static final int notification_title = 2130903042;

    public static final int video_notification_title = 2130903043;
}
