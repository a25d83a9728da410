/*
 * Controls the camera torch through one app-wide instance. getInstance keeps the application
 * context. prepare and getController lazily create a single Controller, which looks for a camera
 * with a flash the first time the torch is set and then switches it with
 * CameraManager.setTorchMode. stop turns the torch off if the Controller records it as on, then
 * drops the Controller, so the next prepare searches again.
 */
package com.quatano.floatwindow;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Build;
import android.util.Log;

/**
 * The flashlight (float ball and home shortcut). Lazy: {@link #start()} only marks it usable; the
 * camera is first touched when the light is toggled.
 */
public class FlashLightHelper {
    private static final String TAG = "FlashLightHelper";
    private static FlashLightHelper instance;

    public final Context context;
    /**
     * Only start and stop write this flag; the torch calls do not read it.
     */
    public boolean started;
    private Controller controller;

    private FlashLightHelper(Context context) {
        // Keeping the application context stops the long-lived singleton from holding on to an
        // activity.
        this.context = context.getApplicationContext();
    }

    public static synchronized FlashLightHelper getInstance(Context context) {
        if (instance == null) {
            instance = new FlashLightHelper(context);
        }
        return instance;
    }

    public void start() {
        started = true;
    }

    /** Turns the light off if it is on and forgets the camera. */
    public void stop() {
        started = false;
        if (controller != null && controller.on) {
            controller.setTorch(false);
        }
        controller = null;
    }

    /** The controller, finding the camera with a flash on first use. */
    public synchronized Controller prepare() {
        // Synchronized so that two threads cannot each create a Controller.
        if (controller == null) {
            controller = new Controller(context);
        }
        return controller;
    }

    public Controller getController() {
        return prepare();
    }

    public static class Controller {
        private final Context context;
        private String cameraId;
        /**
         * Makes the camera search run once per Controller, even when it finds nothing or throws; a
         * new Controller is needed to search again.
         */
        private boolean looked;
        /**
         * The last state set through this Controller; it stays unchanged when setting fails and
         * does not follow torch changes made elsewhere.
         */
        public boolean on;

        Controller(Context context) {
            this.context = context;
        }

        public boolean isOn() {
            return on;
        }

        public void toggle() {
            setTorch(!on);
        }

        void setTorch(boolean enable) {
            // setTorchMode needs API 23 (M); below that the call does nothing and on keeps its
            // value.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                return;
            }
            CameraManager manager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
            if (manager == null) {
                return;
            }
            try {
                if (!looked) {
                    looked = true;
                    for (String id : manager.getCameraIdList()) {
                        Boolean flash = manager.getCameraCharacteristics(id).get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
                        // FLASH_INFO_AVAILABLE may be null, and Boolean.TRUE.equals treats null as
                        // no flash; the first camera with a flash is chosen.
                        if (Boolean.TRUE.equals(flash)) {
                            cameraId = id;
                            break;
                        }
                    }
                }
                if (cameraId == null) {
                    Log.w(TAG, "No camera with a flash");
                    return;
                }
                manager.setTorchMode(cameraId, enable);
                // Set only after setTorchMode returns, so a thrown error leaves on as it was.
                on = enable;
            } catch (CameraAccessException | RuntimeException e) {
                Log.w(TAG, "Torch unavailable", e);
            }
        }
    }
}
