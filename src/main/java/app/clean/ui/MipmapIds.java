/*
 * Integer id for the single mipmap resource, held as one public constant.
 */
package app.clean.ui;

public final class MipmapIds {
    public static final int ic_launcher = 2131623936;
}
