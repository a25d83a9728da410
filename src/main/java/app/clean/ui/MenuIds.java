/*
 * Integer id for the single menu resource, held as one public constant.
 */
package app.clean.ui;

public final class MenuIds {
    public static final int home_menu = 2131558400;
}
