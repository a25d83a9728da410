/*
 * Shows one looping Lottie animation with a caption, chosen by matching a title attribute from XML
 * against three localized resource strings. It stops the loop after a fixed delay. All
 * constructors lead to the three-argument one, which must load the three titles before initView
 * runs, because initView compares against them. onMeasure then makes the view square, sized to the
 * width it is offered.
 */
package com.tortelio.clean.widget.virus;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.quatano.floatwindow.ReactiveStream;
import com.tortelio.clean.R;

import resources.generated.values.attrs.styleable.widget.StyleableAttrs;

import java.util.concurrent.TimeUnit;

public class VirusScanChildView extends FrameLayout {
    public final String tag = VirusScanChildView.class.getSimpleName();
    /**
     * Localized caption strings loaded once in the constructor; initView compares the XML title
     * against each with equals, so a match must be exact and case-sensitive.
     */
    public final String bugTitle;
    public final String privacyTitle;
    public final String virusTitle;
    public LottieAnimationView animationView;
    public TextView titleView;
    public View rootView;

    public VirusScanChildView(@NonNull Context context) {
        this(context, null);
    }

    public VirusScanChildView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VirusScanChildView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        bugTitle = context.getResources().getString(R.string.virus_scan_child_bug_title);
        privacyTitle = getResources().getString(R.string.virus_scan_child_privacy_title);
        virusTitle = getResources().getString(R.string.virus_scan_child_virus_title);
        initView(context, attrs);
    }


    private void initView(Context context, AttributeSet attrs) {
        // Reads the string at index 1 of the VirusScanView styleable set; when that attribute is
        // absent or attrs is null, title is null and none of the branches below match.
        final TypedArray a = context.obtainStyledAttributes(attrs, StyleableAttrs.VirusScanView);
        String title = a.getString(1);
        a.recycle();

        // Inflating with this view as root attaches the layout to it and returns the root, so
        // rootView is the widget itself.
        rootView = LayoutInflater.from(context).inflate(R.layout.view_virus_scan_child, this);
        titleView = (TextView) rootView.findViewById(R.id.tv_title);
        animationView = (LottieAnimationView) rootView.findViewById(R.id.lav_virus_scan);
        // Each branch pairs a caption with its own animation JSON and image folder; if the title
        // matches none, the caption keeps its layout text and no animation is set, though the play
        // call below still runs.
        if (bugTitle.equals(title)) {
            titleView.setText(bugTitle);
            animationView.setAnimation("virus_child_bug/data.json");
            animationView.setImageAssetsFolder("virus_child_bug/images/");
        } else if (privacyTitle.equals(title)) {
            titleView.setText(privacyTitle);
            animationView.setAnimation("virus_child_privacy/data.json");
            animationView.setImageAssetsFolder("virus_child_privacy/images/");
        } else if (virusTitle.equals(title)) {
            titleView.setText(virusTitle);
            animationView.setAnimation("virus_child_virus/data.json");
            animationView.setImageAssetsFolder("virus_child_virus/images/");
        }

        animationView.setVisibility(VISIBLE);
        animationView.setRepeatCount(LottieDrawable.INFINITE);
        animationView.playAnimation();

        // Stop the looping animation after a fixed scan duration
        ReactiveStream.timer(5900, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).doOnComplete(() -> {
            // The timer fires once, 5900 ms after construction, on the main thread; the check
            // skips the cancel when the animation has already stopped.
            if (animationView.isAnimating()) {
                animationView.cancelAnimation();
            }
        }).subscribe();
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Despite its name this holds the width spec's size, not its mode; using it for both
        // dimensions makes the view square, e.g. a 480 px width gives 480 x 480.
        int modeWidth = MeasureSpec.getSize(widthMeasureSpec);

        setMeasuredDimension(modeWidth, modeWidth);

        // rootView is this view, so its own layout params are resized to the same square; the null
        // check covers a view with no layout params set.
        if (rootView.getLayoutParams() != null) {
            rootView.getLayoutParams().height = modeWidth;
            rootView.getLayoutParams().width = modeWidth;
        }
    }
}
