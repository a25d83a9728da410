/*
 * Reports playback position and parameters from a StandaloneClock, or from the clock of one
 * enabled renderer while that renderer can drive playback. enableRenderer adopts a renderer's
 * clock and disableRenderer drops it again. getPositionUs copies the renderer clock's position and
 * parameters into the standalone clock, so the standalone clock can carry on from there once the
 * renderer stops driving. The listener hears each parameter change, whether it is set here or
 * picked up from the renderer.
 */
package com.quatano.floatwindow;

import androidx.annotation.Nullable;

public final class DefaultMediaClock implements PlaybackClock {

    public interface PlaybackParametersListener {
        void onPlaybackParametersChanged(PlaybackSettings playbackParameters);
    }

    public final PlaybackParametersListener listener;
    public final StandaloneClock standaloneClock;

    @Nullable
    public MediaRenderer renderer;
    @Nullable
    public PlaybackClock rendererClock;
    public DefaultMediaClock(PlaybackParametersListener listener, TimeSource clock) {
        this.listener = listener;
        standaloneClock = new StandaloneClock(clock);
    }
    public void start() {
        standaloneClock.start();
    }
    public void stop() {
        standaloneClock.stop();
    }

    @Override
    public PlaybackSettings getPlaybackParameters() {
        // Parameters come from the renderer clock whenever one is set, even while its position is
        // not being used.
        return rendererClock != null ? rendererClock.getPlaybackParameters() : standaloneClock.getPlaybackParameters();
    }

    @Override
    public long getCurrentPositionUs() {
        // Unlike getPositionUs, this read does not copy the renderer's state into the standalone
        // clock.
        return isUsingRendererClock() ? rendererClock.getCurrentPositionUs() : standaloneClock.getCurrentPositionUs();
    }

    public long getPositionUs() {
        if (isUsingRendererClock()) {
            syncStandaloneClock();
            return rendererClock.getCurrentPositionUs();
        } else {
            return standaloneClock.getCurrentPositionUs();
        }
    }

    public void resetPosition(long positionUs) {
        standaloneClock.resetPosition(positionUs);
    }

    /**
     * A renderer without a clock, or one whose clock is already adopted, changes nothing, and a
     * second distinct clock throws. The adopted clock starts with the standalone clock's
     * parameters, and the standalone clock is synced straight away.
     */
    public void enableRenderer(MediaRenderer renderer) throws PlayerException {
        PlaybackClock rendererMediaClock = renderer.getMediaClock();
        if (rendererMediaClock != null && rendererMediaClock != rendererClock) {
            if (rendererClock != null) {
                throw PlayerException.fromUnexpected(new IllegalStateException("Multiple renderer media clocks enabled."));
            }
            this.rendererClock = rendererMediaClock;
            this.renderer = renderer;
            this.rendererClock.setPlaybackParameters(standaloneClock.getPlaybackParameters());
            syncStandaloneClock();
        }
    }

    public void disableRenderer(MediaRenderer renderer) {
        // Only the renderer whose clock was adopted can release it; the standalone clock keeps the
        // last synced position.
        if (renderer == this.renderer) {
            this.rendererClock = null;
            this.renderer = null;
        }
    }

    @Override
    public PlaybackSettings setPlaybackParameters(PlaybackSettings playbackParameters) {
        // The renderer clock may adjust the requested parameters, and its result is what gets
        // applied to the standalone clock, reported and returned.
        if (rendererClock != null) {
            playbackParameters = rendererClock.setPlaybackParameters(playbackParameters);
        }
        standaloneClock.setPlaybackParameters(playbackParameters);
        listener.onPlaybackParametersChanged(playbackParameters);
        return playbackParameters;
    }

    private void syncStandaloneClock() {
        long rendererClockPositionUs = rendererClock.getCurrentPositionUs();
        standaloneClock.resetPosition(rendererClockPositionUs);
        PlaybackSettings playbackParameters = rendererClock.getPlaybackParameters();
        // The listener fires only when the renderer's parameters differ from the standalone
        // clock's.
        if (!playbackParameters.equals(standaloneClock.getPlaybackParameters())) {
            standaloneClock.setPlaybackParameters(playbackParameters);
            listener.onPlaybackParametersChanged(playbackParameters);
        }
    }

    private boolean isUsingRendererClock() {
        // Prefer the renderer's clock while it has not ended and is ready or still reading its stream.
        return renderer != null
                && !renderer.isEnded()
                && (renderer.isReady() || !renderer.hasReadStreamToEnd());
    }
}
