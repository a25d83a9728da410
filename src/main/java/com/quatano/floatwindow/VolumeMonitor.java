/*
 * Watches the system volume-change broadcast and reports the media-stream volume to one listener.
 * register creates a VolumeChangeReceiver and registers it on the stored context. The receiver
 * holds its VolumeMonitor only weakly, reads the listener from it on each broadcast and passes on
 * the current STREAM_MUSIC volume. unregister removes the receiver and clears the listener, so a
 * listener has to be set again after the next register.
 */
package com.quatano.floatwindow;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;

import java.lang.ref.WeakReference;

public class VolumeMonitor {
    public static final String ACTION_VOLUME_CHANGED = "android.media.VOLUME_CHANGED_ACTION";
    /**
     * The receiver filters on the action string and reads the changed stream's type from this
     * extra, so both must match what the broadcast carries.
     */
    public static final String EXTRA_VOLUME_STREAM_TYPE = "android.media.EXTRA_VOLUME_STREAM_TYPE";
    public Context context;
    public VolumeChangeReceiver receiver;
    public AudioManager audioManager;
    public VolumeListener listener;
    /**
     * Lets unregister call unregisterReceiver only after register, and is reset only when
     * unregistering succeeds.
     */
    public boolean registered = false;

    public interface VolumeListener {
        void onVolumeChanged(int volume);
    }

    /**
     * system volume change notifications handler
     */
    public static class VolumeChangeReceiver extends BroadcastReceiver {
        /**
         * Weak so that the registered receiver does not keep the monitor alive; once the monitor
         * is collected, broadcasts are ignored.
         */
        public WeakReference<VolumeMonitor> owner;

        public VolumeChangeReceiver(VolumeMonitor owner) {
            this.owner = new WeakReference<>(owner);
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (ACTION_VOLUME_CHANGED.equals(intent.getAction())) {
                // A missing extra yields -1, which never equals STREAM_MUSIC, so such broadcasts
                // are dropped.
                int streamType = intent.getIntExtra(EXTRA_VOLUME_STREAM_TYPE, -1);
                if (streamType == AudioManager.STREAM_MUSIC) { //music/media stream
                    VolumeMonitor vm = owner.get();
                    if (vm != null) {
                        VolumeListener listener = vm.getListener();
                        if (listener != null) {
                            int currentVolume = vm.getVolume();
                            // getVolume returns -1 when no AudioManager was obtained, and that
                            // value is not passed to the listener.
                            if (currentVolume >= 0) {
                                listener.onVolumeChanged(currentVolume);
                            }
                        }
                    }
                }
            }
        }
    }

    public VolumeMonitor(Context context) {
        this.context = context;
        // The AudioManager comes from the application context, while registerReceiver and
        // unregisterReceiver use the context as given.
        audioManager = (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
    }

    public int getVolume() {
        if (audioManager != null) {
            return audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        }
        return -1;
    }

    public int getMaxVolume() {
        if (audioManager != null) {
            return audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        }
        // Without an AudioManager a fixed 15 is returned here, while getVolume returns -1 in the
        // same case.
        return 15;
    }

    public VolumeListener getListener() {
        return listener;
    }

    /**
     * register the volume change broadcast receiver
     */
    public void register() {
        receiver = new VolumeChangeReceiver(this);
        IntentFilter filter = new IntentFilter();
        // Only the volume action is filtered; the stream type is checked later in onReceive.
        filter.addAction(ACTION_VOLUME_CHANGED);
        context.registerReceiver(receiver, filter);
        registered = true;
    }

    /**
     * unregister activated broadcast receivers
     */
    public void unregister() {
        if (registered) {
            try {
                // If this throws, the exception is printed and both registered and listener are
                // kept, so a later unregister tries again.
                context.unregisterReceiver(receiver);
                listener = null;
                registered = false;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void setListener(VolumeListener listener) {
        this.listener = listener;
    }
}
