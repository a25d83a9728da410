package com.quatano.floatwindow;

import androidx.annotation.Nullable;

/**
 *媒体timeline
 */
public final class SinglePeriodTimeline extends Timeline {

    /**
     * 呈现开始时间，单位毫秒
     */
    public final long presentationStartTimeMs;

    /**
     * 窗口开始时间，单位毫秒
     */

    public final long windowStartTimeMs;
    /**
     * 周期持续时间单位微秒
     */
    public final long durationUs;

    /**
     * The default position relative to the start of the window at which to start playback, in
     * microseconds.
     */
    public final long defaultPositionUs;

    /**
     * 窗口在周期中的位置，单位微秒
     */
    public final long positionInWindowUs;

    /**
     * 窗口持续时间，单位微秒
     */
    public final long windowDurationUs;

    /**
     *是否支持跳转
     */
    public final boolean isSeekable;

    /**
     * 该示例可能会随着时间的推移而改变
     */
    public final boolean isDynamic;

    /**
     * 请求时由{@link Timeline#getWindow}返回的标签
     */
    @Nullable
    public final Object manifest;

    /** 创建周期与窗口时长相同、没有标签的timeline */
    public SinglePeriodTimeline(long durationUs, boolean isSeekable, boolean isDynamic) {
        // The tag is null here, so getWindow gives a null tag even when setTag is true.
        this(durationUs, isSeekable, isDynamic, null);
    }

    /**
     * Creates a timeline whose period and window have the same duration, with the window at the
     * start of the period and a default position of zero.
     *
     * @param durationUs The duration of the period in microseconds.
     * @param isSeekable Whether seeking is supported within the period.
     * @param isDynamic  Whether the window may change when the timeline is updated.
     * @param manifest   The manifest. May be {@code null}.
     */
    public SinglePeriodTimeline(
            long durationUs, boolean isSeekable, boolean isDynamic, @Nullable Object manifest) {
        // The window fills the whole period, starting at offset 0, and playback starts at the
        // window's beginning.
        this(durationUs, durationUs, /* windowPositionInPeriodUs= */ 0, /* defaultPositionUs= */ 0,
                isSeekable, isDynamic, manifest);
    }


    public SinglePeriodTimeline(
            long periodDurationUs,
            long windowDurationUs,
            long windowPositionInPeriodUs,
            long defaultPositionUs,
            boolean isSeekable,
            boolean isDynamic,
            @Nullable Object manifest) {
        // Both wall-clock start times are set to the unset marker, one above Long.MIN_VALUE,
        // because this form takes no real clock times.
        this(
                /* presentationStartTimeMs= */ -9223372036854775807L,
                /* windowStartTimeMs= */ -9223372036854775807L,
                periodDurationUs,
                windowDurationUs,
                windowPositionInPeriodUs,
                defaultPositionUs,
                isSeekable,
                isDynamic,
                manifest);
    }

    /**
     * 创建只有一个周期和一个窗口的timeline
     *
     * @param presentationStartTimeMs The start time of the presentation in milliseconds, or an
     *     unset value.
     * @param windowStartTimeMs       The window's start time in milliseconds, or an unset value.
     * @param periodDurationUs        The duration of the period in microseconds.
     * @param windowDurationUs        The duration of the window in microseconds.
     * @param windowPositionInPeriodUs The position of the window in the period in microseconds.
     * @param defaultPositionUs       The default position relative to the start of the window at which
     *     to start playback, in microseconds.
     * @param isSeekable              Whether seeking is supported.
     * @param isDynamic               Whether the window may change when the timeline is updated.
     * @param manifest                The manifest. May be {@code null}.
     */
    public SinglePeriodTimeline(
            long presentationStartTimeMs,
            long windowStartTimeMs,
            long periodDurationUs,
            long windowDurationUs,
            long windowPositionInPeriodUs,
            long defaultPositionUs,
            boolean isSeekable,
            boolean isDynamic,
            @Nullable Object manifest) {
        // Fields are stored as given, with no range checks. Negative or unset durations reach
        // getWindow and getPeriod unchanged.
        this.presentationStartTimeMs = presentationStartTimeMs;
        this.windowStartTimeMs = windowStartTimeMs;
        this.durationUs = periodDurationUs;
        this.defaultPositionUs = defaultPositionUs;
        // The value stored here is the window's position within the period, despite the field
        // name. getPeriod negates it.
        this.positionInWindowUs = windowPositionInPeriodUs;
        this.windowDurationUs = windowDurationUs;
        this.isSeekable = isSeekable;
        this.isDynamic = isDynamic;
        this.manifest = manifest;
    }

    @Override
    public int getWindowCount() {
        // The window count is fixed at 1 whatever the durations are, even zero or unset.
        return 1;
    }

    @Override
    public int getPeriodCount() {
        // The period count is fixed at 1, matching the single window.
        return 1;
    }

    @Override
    public Timeline.Window getWindow(
            int windowIndex, Timeline.Window window, boolean setTag, long defaultPositionProjectionUs) {
        // Only index 0 is valid here, because this timeline always holds exactly one window.
        Assertions.checkIndex(windowIndex, 0, 1);
        Object tag = setTag ? manifest : null;
        long windowPositionUs =
                this.defaultPositionUs;
        // A dynamic window projects its default position forward; beyond the window it becomes unset
        if (isDynamic && defaultPositionProjectionUs != 0) {
            // If the window length is the unset marker, no projected position can be checked
            // against it, so the result is unset too.
            if (this.windowDurationUs == -9223372036854775807L) {
                windowPositionUs = -9223372036854775807L;
            } else {
                // This addition has no overflow guard. A very large projection wraps around and
                // would then pass the length check.
                windowPositionUs += defaultPositionProjectionUs;
                // Worked example: a default of 2,000,000 us plus a projection of 9,000,000 us
                // gives 11,000,000 us. Against a 10,000,000 us window that is past the end, so it
                // becomes unset. A result equal to the window length is kept.
                if (windowPositionUs > this.windowDurationUs) {
                    windowPositionUs = -9223372036854775807L;
                }
            }
        }
        // The window always spans period 0 only. The window's offset inside that period is passed
        // through unchanged.
        return window.set(
                tag,
                presentationStartTimeMs,
                windowStartTimeMs,
                isSeekable,
                isDynamic,
                windowPositionUs,
                windowDurationUs,
                /* firstPeriodIndex= */ 0,
                /* lastPeriodIndex= */ 0,
                positionInWindowUs);
    }

    @Override
    public Timeline.Period getPeriod(int periodIndex, Timeline.Period period, boolean setIdentifier) {
        // Only period index 0 exists, so any other index fails this check.
        Assertions.checkIndex(periodIndex, 0, 1);
        Object id = null;
        if (setIdentifier) {
            // The shared static marker is returned only on request, so callers that skip
            // identifiers get null.
            id = PERIOD_UID;
        }
        // The period's offset in the window is the negation of the window's offset in the period.
        // For example, a window starting 5,000,000 us into the period gives -5,000,000 us here.
        return period.set(
                /* id= */ null,
                id,
                /* windowIndex= */ 0,
                durationUs,
                /* positionInWindowUs= */ -positionInWindowUs);
    }

    @Override
    public int getIndexOfPeriod(Object uid) {
        // Matching is by equals on the single shared marker object. Any other uid, including null,
        // maps to -1, which means not found.
        return PERIOD_UID.equals(uid) ? 0 : -1;
    }

    /**
     * A plain Object compares by identity, so only this exact instance matches in
     * getIndexOfPeriod.
     */
    public static final Object PERIOD_UID = new Object();


}
