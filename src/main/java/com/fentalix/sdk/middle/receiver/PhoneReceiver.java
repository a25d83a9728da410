/*
 * Tracks phone calls to drive the lock screen. An outgoing-call broadcast clears the incomingCall
 * flag. Each phone-state broadcast registers a new PhoneStateListener, which closes
 * LockScreenActivity while a call rings and relaunches it when a call that rang goes idle. The
 * listener shares incomingCall with this receiver instance and unregisters itself on idle.
 */
package com.fentalix.sdk.middle.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;

import app.clean.ui.LockScreenActivity;

public class PhoneReceiver extends BroadcastReceiver {
    public static final String TAG = "PhoneReceiver";
    public static String ACTION_PHONE_STATE = "android.intent.action.PHONE_STATE";
    /**
     * Set only by the listener on ringing and cleared by outgoing calls, it decides whether going
     * idle relaunches the lock screen.
     */
    public boolean incomingCall = false;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals(Intent.ACTION_NEW_OUTGOING_CALL)) {//拨出
            incomingCall = false;//获取拨出的号码
            String phoneNumber = intent.getStringExtra(Intent.EXTRA_PHONE_NUMBER);
            Log.e(TAG, "onReceive: call phoneNumber：" + phoneNumber);
        }
        if (intent.getAction().equals(ACTION_PHONE_STATE)) {//电话状态改变的广播
            //获取电话服务，管理电话状态
            TelephonyManager tManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);//通过电话管理里注册监听
            // Registering with LISTEN_CALL_STATE makes Android report the current state at once,
            // so a listener that starts while the phone is idle removes itself right away.
            PhoneStateListener listener = new PhoneStateListener() {
                @Override
                // 当电话的状态发生改变时回调该方法
                public void onCallStateChanged(int state, String incomingNumber) {
                    super.onCallStateChanged(state, incomingNumber);
                    switch (state) {
                        case TelephonyManager.CALL_STATE_RINGING://来电铃声时状态
                            incomingCall = true;
                            Log.e(TAG, "onCallStateChanged: 来电话了" + incomingNumber);
                            // The lock screen is finished only if an instance exists and is not
                            // already finishing.
                            if (LockScreenActivity.instance != null && !LockScreenActivity.instance.isFinishing()) {
                                LockScreenActivity.instance.finish();
                            }
                            break;
                        case TelephonyManager.CALL_STATE_IDLE://空闲时，挂断电话
                            // For example, ringing then offhook then idle finishes the lock
                            // screen, logs the hang-up and relaunches it. An idle state with no
                            // ringing seen relaunches nothing.
                            if (incomingCall) {
                                Log.e(TAG, "onCallStateChanged: 挂断电话");
                                LockScreenActivity.launch(context,false);
                            }
                            // The call is over, so this listener is no longer needed.
                            tManager.listen(this, PhoneStateListener.LISTEN_NONE);
                            break;
                        case TelephonyManager.CALL_STATE_OFFHOOK://接听电话
                            // Answering only logs and leaves the flag set, so the later idle still
                            // relaunches.
                            if (incomingCall) {
                                Log.e(TAG, "onCallStateChanged: 接听电话：" + incomingNumber);
                            }
                            break;
                    }
                }
            };
            // 监听通话状态的变化
            tManager.listen(listener, PhoneStateListener.LISTEN_CALL_STATE);
        }
    }
}
