/*
 * Shows the floating ball and its expanded window through the WindowManager. The ball's layout
 * params and both views sit in static fields that every method reads. showFloat adds a 48dp ball
 * at its saved or default place and handles its touches: a drag moves it, a release after a drag
 * docks it to the nearer side and saves the place, and a tap swaps it for the full-screen
 * FloatWindowView through showBig. hideFloat removes whatever is shown, and refreshPosition clamps
 * the ball inside the screen. A non-null floatView or bigView means that window is attached.
 */
package com.quatano.floatwindow;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.tortelio.clean.R;

/**
 * The floating ball over other apps: the small ball (config holds its window position, saved as
 * FLOAT_ICON_X/FLOAT_ICON_Y) and, after a tap, the expanded FloatWindowView.
 */
public class FloatConfig {
    /**
     * Shared by the touch handler, isLeftDock and refreshPosition; showFloat replaces it, and
     * hideFloat keeps it.
     */
    public static WindowManager.LayoutParams config;
    public static View floatView;
    public static FloatWindowView bigView;

    public static WindowManager windowManager(Context context) {
        return (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
    }

    /**
     * Overlays need TYPE_APPLICATION_OVERLAY from API 26 (O) on; older versions use TYPE_PHONE.
     */
    public static int windowType() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                : WindowManager.LayoutParams.TYPE_PHONE;
    }

    /** The ball docks to the left edge when it sits on the left half of the screen. */
    public static boolean isLeftDock(Context context) {
        // Without config, the saved x is read, and its default of the full screen width counts as
        // right-docked; on a 1080-pixel screen, x 300 is below 540 and docks left.
        int x = config != null ? config.x
                : PrefsUtil.getInt(context, PrefsUtil.FLOAT_ICON_X, ScreenUtil.getScreenWidth(context));
        return x < ScreenUtil.getScreenWidth(context) / 2;
    }

    public static boolean isFloatShown() {
        return floatView != null;
    }

    /** Leaves things alone while the ball or its open menu is on screen. */
    @SuppressLint("ClickableViewAccessibility")
    public static void showFloat(final Context context) {
        // Returns when either window is already up, so the service's repeated checks never add a
        // second ball.
        if (floatView != null || bigView != null || !SettingsLauncher.hasFloatViewPermission(context)) {
            return;
        }
        final Context app = context.getApplicationContext();
        ImageView ball = new ImageView(app);
        ball.setImageResource(R.drawable.float_view_speed);
        int size = DensityUtil.dpToPx(app, 48);
        config = new WindowManager.LayoutParams(size, size, windowType(),
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        config.gravity = Gravity.TOP | Gravity.LEFT;
        // The default x puts the ball's right side against the screen's right edge, and the
        // default y is half the screen height.
        config.x = PrefsUtil.getInt(app, PrefsUtil.FLOAT_ICON_X, ScreenUtil.getScreenWidth(app) - size);
        config.y = PrefsUtil.getInt(app, PrefsUtil.FLOAT_ICON_Y, ScreenUtil.getScreenHeight(app) / 2);
        ball.setOnTouchListener(new View.OnTouchListener() {
            // Per-gesture state: the raw touch point and ball position at ACTION_DOWN, and whether
            // the finger has moved far enough to count as a drag.
            float downX;
            float downY;
            int startX;
            int startY;
            boolean moved;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        downX = event.getRawX();
                        downY = event.getRawY();
                        startX = config.x;
                        startY = config.y;
                        moved = false;
                        // Returning true on down is needed to receive the move and up events that
                        // follow.
                        return true;
                    case MotionEvent.ACTION_MOVE:
                        int dx = (int) (event.getRawX() - downX);
                        int dy = (int) (event.getRawY() - downY);
                        // More than 10 pixels on either axis makes the gesture a drag, e.g. dx 6
                        // and dy 12; the ball follows the finger even below that threshold.
                        if (Math.abs(dx) > 10 || Math.abs(dy) > 10) {
                            moved = true;
                        }
                        config.x = startX + dx;
                        config.y = startY + dy;
                        // refreshPosition clamps the new place, so dragging past an edge holds the
                        // ball at that edge.
                        refreshPosition(app);
                        return true;
                    case MotionEvent.ACTION_UP:
                        if (moved) {
                            // Docks to the nearer edge and remembers the place.
                            config.x = isLeftDock(app) ? 0 : ScreenUtil.getScreenWidth(app) - config.width;
                            refreshPosition(app);
                            // The place is saved after docking, so the next showFloat brings the
                            // ball back on the same side.
                            PrefsUtil.putInt(app, PrefsUtil.FLOAT_ICON_X, config.x);
                            PrefsUtil.putInt(app, PrefsUtil.FLOAT_ICON_Y, config.y);
                        } else {
                            // A tap removes the ball and opens the expanded window.
                            showBig(app);
                        }
                        return true;
                    default:
                        // Other actions, such as a cancel, are not consumed; a cancelled drag
                        // leaves the ball where it was last moved, undocked and unsaved.
                        return false;
                }
            }
        });
        // Setting floatView marks the ball as shown for isFloatShown and for the guard at the top.
        floatView = ball;
        windowManager(app).addView(ball, config);
    }

    /** Removes the ball and the expanded window. */
    public static void hideFloat(Context context) {
        WindowManager manager = windowManager(context);
        // Each removal is caught separately, so a failure on the ball still lets the expanded
        // window be removed; both fields are cleared either way.
        if (floatView != null) {
            try {
                manager.removeView(floatView);
            } catch (Exception e) {
                e.printStackTrace();
            }
            floatView = null;
        }
        if (bigView != null) {
            try {
                manager.removeView(bigView);
            } catch (Exception e) {
                e.printStackTrace();
            }
            bigView = null;
        }
    }

    /** Opens the expanded window in place of the ball. */
    public static void showBig(Context context) {
        // While bigView is set, showFloat does nothing, so the ball comes back only after
        // hideFloat clears it.
        if (floatView != null) {
            try {
                windowManager(context).removeView(floatView);
            } catch (Exception e) {
                e.printStackTrace();
            }
            floatView = null;
        }
        bigView = new FloatWindowView(context.getApplicationContext());
        // With flags 0 the full-screen window is focusable, so it receives the touches and key
        // input while it is open.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT,
                windowType(), 0, PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.TOP | Gravity.LEFT;
        windowManager(context).addView(bigView, params);
    }

    /** Keeps the ball on the screen, e.g. after a rotation. */
    public static void refreshPosition(Context context) {
        // Does nothing unless the ball is attached, because updateViewLayout needs a view that was
        // already added.
        if (config == null || floatView == null) {
            return;
        }
        // Clamps x into the range 0 to screen width minus ball width; x 1100 on a 1080-wide screen
        // with a 144-pixel ball becomes 936, and Math.max turns any negative result into 0.
        config.x = Math.max(0, Math.min(config.x, ScreenUtil.getScreenWidth(context) - config.width));
        config.y = Math.max(0, Math.min(config.y, ScreenUtil.getScreenHeight(context) - config.height));
        try {
            windowManager(context).updateViewLayout(floatView, config);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
