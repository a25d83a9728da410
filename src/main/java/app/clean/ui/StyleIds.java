/*
 * Empty final class with no members, so it defines no style ids.
 */
package app.clean.ui;

public final class StyleIds {
}
