/*
 * Integer ids for XML resources, one public static constant per name, read wherever an XML
 * resource id is expected.
 */
package app.clean.ui;

public final class XmlIds {
    /**
     * Values run consecutively in the order listed. As static final ints they are copied into
     * callers at compile time, so a changed value needs those callers recompiled, and a duplicate
     * value would make two names point at one resource.
     */
    public static final int accessibility_service_config = 2132017152;

    public static final int appwidget = 2132017153;

    public static final int bd_file_paths = 2132017154;

    public static final int filepaths = 2132017155;

    public static final int gdt_file_path = 2132017156;

    public static final int hsc_upgrade_filepath = 2132017157;

    public static final int hsc_wall_config = 2132017158;

    public static final int ksad_file_paths = 2132017159;

    public static final int network_security_config = 2132017160;

    public static final int qianghongbao_service_config = 2132017161;

    public static final int standalone_badge = 2132017162;

    public static final int standalone_badge_gravity_bottom_end = 2132017163;

    public static final int standalone_badge_gravity_bottom_start = 2132017164;

    public static final int standalone_badge_gravity_top_start = 2132017165;

    public static final int tt_file_paths = 2132017166;

    public static final int update_cache_path = 2132017167;

    public static final int util_code_provider_paths = 2132017168;
}
