/*
 * Runs a timed scan animation with a percentage counter and no caption. The constructor starts
 * three things: a looping Lottie clip, a 100 ms tick that fills the counter from 2% to 100% over
 * 55 ticks, and a 5900 ms timer that cancels the clip. On that cancel, the registered
 * VirusScanControl, if any, has its stop() called, so a linked control is stopped when this scan
 * ends. stop() clears that control before cancelling, so stopping this view is not passed on. The
 * view measures itself square from its offered width.
 */
package com.tortelio.clean.widget.virus;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.functions.Consumer;
import android.content.Context;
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
import com.quatano.floatwindow.VirusScanControl;
import com.tortelio.clean.R;

import java.util.concurrent.TimeUnit;

public class VirusScanView extends FrameLayout implements VirusScanControl {
    public final String tag = VirusScanView.class.getSimpleName();
    /**
     * Another VirusScanControl, set through setiVirusScanFragmentBase, that is stopped when the
     * timer ends the scan; it is null until set and again after stop().
     */
    public VirusScanControl scanListener;
    public LottieAnimationView animationView;
    public TextView progressText;
    public View rootView;
    public LinearLayout contentLayout;

    public VirusScanView(@NonNull Context context) {
        this(context, null);
    }

    public VirusScanView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VirusScanView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        rootView = LayoutInflater.from(context).inflate(R.layout.view_virus_scan, this);
        contentLayout = (LinearLayout) rootView.findViewById(R.id.ll_content);
        progressText = (TextView) rootView.findViewById(R.id.tv_progress);
        progressText.setText("0%");
        animationView = (LottieAnimationView) rootView.findViewById(R.id.lav_virus_scan);
        animationView.setAnimation("virus_scan/data.json");
        animationView.setImageAssetsFolder("virus_scan/images/");
        animationView.setVisibility(VISIBLE);
        animationView.setRepeatCount(LottieDrawable.INFINITE);
        animationView.playAnimation();

        // Emits ticks 1..55 every 100 ms, shown as a percentage
        ReactiveStream.intervalRange(1, 5 * 11, 0, 100, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).doOnNext(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Throwable {
                // Fraction of the 55 ticks done: tick 1 gives 0.018, shown as 2%; tick 55 gives
                // 1.0, shown as 100%.
                double progress2 = (aLong / (5 * 11.00));
                int progress = (int) Math.round(progress2 * 100);
                progressText.setText(progress + "%");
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

        // The last tick lands at 5400 ms, so this cancel comes 500 ms after the counter reads
        // 100%.
        ReactiveStream.timer(5900, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).doOnComplete(() -> {
            cancelAnimation();
        }).subscribe();
    }

    /**
     * Cancels the clip only if it is still playing, then stops the linked control if one is set.
     */
    private void cancelAnimation() {
        if (animationView.isAnimating()) {
            animationView.cancelAnimation();
        }
        if (scanListener != null) {
            scanListener.stop();
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The width spec's size, not its mode, becomes both dimensions, e.g. 640 px wide gives 640
        // x 640; the same square is written to the layout params of this view, the clip and the
        // content layout when those params exist.
        int modeWidth = MeasureSpec.getSize(widthMeasureSpec);

        setMeasuredDimension(modeWidth, modeWidth);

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

    public void setiVirusScanFragmentBase(VirusScanControl iVirusScanFragmentBase) {
        this.scanListener = iVirusScanFragmentBase;
    }
}
