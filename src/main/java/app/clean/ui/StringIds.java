/*
 * Integer id for the single string resource, held as one public constant.
 */
package app.clean.ui;

public final class StringIds {
    public static final int mtrl_badge_content_description = 2131689472;
}
