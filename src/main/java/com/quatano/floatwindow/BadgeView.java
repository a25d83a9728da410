/*
 * Builds a pill-shaped badge in code and places it in the target's parent through FrameLayout
 * gravity and margins. The setters chain, and each position setter applies the layout again.
 * Values set before bindTarget wait in the fields, because applyPosition only acts once the badge
 * has FrameLayout params, and bindTarget then applies them.
 */
package com.quatano.floatwindow;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A round number badge on a target view: bound into the target's parent, shown for a count above 0
 * ("99+" past 99), hidden at 0.
 */
public class BadgeView extends TextView {
    private int badgeGravity = Gravity.END | Gravity.TOP;
    private int marginX;
    private int marginY;
    private final GradientDrawable background = new GradientDrawable();

    public BadgeView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setTextColor(0xffffffff);
        // A radius larger than half the height rounds both ends fully, whatever the width of the
        // text.
        background.setCornerRadius(1000f);
        background.setColor(0xffff3b30);
        setBackground(background);
        int pad = dp(4);
        setPadding(pad, 0, pad, 0);
        // The badge stays hidden until setBadgeNumber gets a count above 0.
        setVisibility(GONE);
    }

    public BadgeView bindTarget(View target) {
        // The badge is added to the target's parent and not to the target, so gravity and margins
        // place it within the parent's bounds. A target with no ViewGroup parent gets no badge.
        if (target.getParent() instanceof ViewGroup) {
            ((ViewGroup) target.getParent()).addView(this, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            applyPosition();
        }
        return this;
    }

    public BadgeView setBadgeGravity(int gravity) {
        badgeGravity = gravity;
        applyPosition();
        return this;
    }

    public BadgeView setBadgeMargin(float x, float y, boolean isDp) {
        // With isDp the value goes through dp(); otherwise it is cast to whole pixels, so 3.7
        // becomes 3.
        marginX = isDp ? dp(x) : (int) x;
        marginY = isDp ? dp(y) : (int) y;
        applyPosition();
        return this;
    }

    public BadgeView setBadgeTextSize(float size, boolean isSp) {
        setTextSize(isSp ? TypedValue.COMPLEX_UNIT_SP : TypedValue.COMPLEX_UNIT_PX, size);
        return this;
    }

    public BadgeView setBadgeBackgroundColor(int color) {
        background.setColor(color);
        return this;
    }

    public BadgeView setAnimationEnabled(boolean enabled) {
        return this;
    }

    public BadgeView setShadowEnabled(boolean enabled) {
        setElevation(enabled ? dp(2) : 0);
        return this;
    }

    public BadgeView setBadgeNumber(int count) {
        // 100 shows 99+; 0 or a negative count still sets the text but hides the badge.
        setText(count > 99 ? "99+" : String.valueOf(count));
        setVisibility(count > 0 ? VISIBLE : GONE);
        return this;
    }

    private void applyPosition() {
        if (getLayoutParams() instanceof FrameLayout.LayoutParams) {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getLayoutParams();
            params.gravity = badgeGravity;
            // The same margins go on both sides, so whichever edges gravity picks are offset by
            // marginX and marginY.
            params.setMargins(marginX, marginY, marginX, marginY);
            setLayoutParams(params);
        }
    }

    private int dp(float value) {
        // The result is truncated: 4 dp at density 2.625 is 10.5 px, which gives 10.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
