/*
 * Runs a timed optimize animation made of three parts: a looping Lottie clip with a caption from
 * XML, a percentage text counting up on a 100 ms tick, and a 5300 ms timer that cancels the clip.
 * A VirusScanCallback registered through setiVirusScanFragmentBase receives onScanProgress while
 * the clip plays and onScanFinished when the clip is cancelled or ends. Ticks begin in the
 * constructor, so a callback registered later misses the earlier ones. stop() detaches the
 * callback before cancelling, so stopping from outside sends no finish report. The view measures
 * itself square from its offered width.
 */
package com.tortelio.clean.widget.virus;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.functions.Consumer;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.quatano.floatwindow.ReactiveStream;
import com.quatano.floatwindow.ThrowingAction;
import com.quatano.floatwindow.VirusScanCallback;
import com.quatano.floatwindow.VirusScanControl;
import com.tortelio.clean.R;

import resources.generated.values.attrs.styleable.widget.StyleableAttrs;

import java.util.concurrent.TimeUnit;

public class VirusScanOptimizeView extends FrameLayout implements VirusScanControl {
    public final String tag = VirusScanOptimizeView.class.getSimpleName();
    /**
     * Null until setiVirusScanFragmentBase is called, and set back to null by stop(); every use
     * checks for null first.
     */
    public VirusScanCallback scanListener;
    public LottieAnimationView animationView;
    public TextView progressText;
    public TextView titleView;
    public View rootView;
    public LinearLayout contentLayout;

    public VirusScanOptimizeView(@NonNull Context context) {
        this(context, null);
    }

    public VirusScanOptimizeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VirusScanOptimizeView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        final TypedArray a = context.obtainStyledAttributes(attrs, StyleableAttrs.VirusScanView);
        // Index 1 of the VirusScanView styleable set supplies the caption; it is null when the
        // attribute is missing.
        String title = a.getString(1);
        a.recycle();

        rootView = LayoutInflater.from(context).inflate(R.layout.view_virus_scan, this);
        contentLayout = (LinearLayout) rootView.findViewById(R.id.ll_content);
        progressText = (TextView) rootView.findViewById(R.id.tv_progress);
        // Placeholder shown until the first tick is delivered on the main thread.
        progressText.setText("0%");
        titleView = (TextView) rootView.findViewById(R.id.tv_title);
        titleView.setText(title);

        animationView = (LottieAnimationView) rootView.findViewById(R.id.lav_virus_scan);
        animationView.setAnimation("virus_optimize/data.json");
        animationView.setImageAssetsFolder("virus_optimize/images/");
        animationView.setVisibility(VISIBLE);
        animationView.setRepeatCount(LottieDrawable.INFINITE);
        animationView.playAnimation();
        // Both cancel and end report onScanFinished; with an infinite repeat count the clip
        // normally stops only through cancelAnimation, from the timer or from stop(), and stop()
        // clears the listener first.
        animationView.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                if (scanListener != null) {
                    scanListener.onScanFinished();
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (scanListener != null) {
                    scanListener.onScanFinished();
                }
            }
        });

        // Emits ticks 1..53 every 100 ms, shown as a percentage
        ReactiveStream.intervalRange(1, 53, 0, 100, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).doOnNext(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Throwable {
                // Maps tick n of 53 to a rounded percentage: tick 1 gives 1.89, shown as 2%; tick
                // 27 gives 50.9, shown as 51%; tick 53 gives 100%.
                int progress = (int) Math.round((aLong / 53.00) * 100);
                progressText.setText(progress + "%");
                if (scanListener != null) {
                    // Progress is forwarded only while the clip is still playing, so ticks after a
                    // cancel update the text but not the callback.
                    if (animationView.isAnimating()) {
                        scanListener.onScanProgress(progress);
                    }
                }
            }
        }).observeOn(AndroidSchedulers.mainThread()).doOnComplete(new ThrowingAction() {
            @Override
            public void run() throws Throwable {

            }
        }).doOnError(new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Throwable {
                Log.e(tag, "accept: ", throwable);
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe();

        // The last tick arrives at 5200 ms (the first at 0, then every 100 ms), so this 5300 ms
        // cancel lands after the count reaches 100% and triggers the finish callback.
        ReactiveStream.timer(5300, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).doOnComplete(() -> {
            cancelAnimation();
        }).subscribe();
    }

    /**
     * Skips a null view and a clip that has already stopped, so a second call from the timer or
     * stop() does nothing.
     */
    private void cancelAnimation() {
        if (animationView != null && animationView.isAnimating()) {
            animationView.cancelAnimation();
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Holds the width spec's size, not its mode; it becomes both dimensions, so a 720 px width
        // yields a 720 x 720 view.
        int modeWidth = MeasureSpec.getSize(widthMeasureSpec);

        setMeasuredDimension(modeWidth, modeWidth);

        // This view (rootView), the animation and the content layout all get the same square size
        // in their layout params, each only if its params exist.
        if (rootView.getLayoutParams() != null) {
            rootView.getLayoutParams().height = modeWidth;
            rootView.getLayoutParams().width = modeWidth;
        }
        if (animationView.getLayoutParams() != null) {
            animationView.getLayoutParams().height = modeWidth;
            animationView.getLayoutParams().width = modeWidth;
        }

        if (contentLayout.getLayoutParams() != null) {
            contentLayout.getLayoutParams().height = modeWidth;
            contentLayout.getLayoutParams().width = modeWidth;
        }
    }

    @Override
    public void stop() {
        scanListener = null;
        cancelAnimation();
    }

    @Override
    public void start() {

    }

    public void setiVirusScanFragmentBase(VirusScanCallback iVirusScanFragmentBase) {
        this.scanListener = iVirusScanFragmentBase;
    }
}
