/*
 * Holds one authorization step's icons, title and progress state as public mutable fields that the
 * adapter reads when it binds a row.
 */
package com.quatano.floatwindow;

/** One row of the authorization screen. */
public class AuthorizationStep {
    public enum State { loading, success, failed }

    public int id;
    /**
     * The adapter shows this icon only once state is success and shows iconRes for loading and
     * failed.
     */
    public int lightIconRes;
    public int iconRes;
    public String title;
    public State state;
    public boolean needed;

    public AuthorizationStep(int id, int lightIconRes, int iconRes, String title, State state,
                             boolean needed) {
        this.id = id;
        this.lightIconRes = lightIconRes;
        this.iconRes = iconRes;
        this.title = title;
        this.state = state;
        this.needed = needed;
    }
}
