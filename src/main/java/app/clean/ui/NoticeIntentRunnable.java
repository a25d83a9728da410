/*
 * Reads the "param" extra of a notification intent and opens the matching feature on HomeFragment,
 * passing the intent's "where" extra as the source. After dispatch it logs an event with the
 * intent's title when one is present, then overwrites "param" with an empty string so another run
 * with the same intent does nothing. Nothing happens when the fragment has no activity or "param"
 * is empty, and any exception is caught and printed.
 */
package app.clean.ui;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;

import com.quatano.floatwindow.ClickTracker;

import java.util.HashMap;

/**
 * 根据通知意图中的参数在主fragment上打开对应的功能。
 *  Opens the feature named by the notification intent's parameter on the main fragment.
 */
public class NoticeIntentRunnable implements Runnable {

     // 持有parent fragment的引用以进行回调 Holds reference to parent fragment for callbacks
    public final HomeFragment fragment;
    /**
     * The notification intent. Its extras are read here and "param" is cleared in place, so the
     * same Intent object held by the caller is changed.
     */
    public final Intent intent;

    /**
     * 构造 instantiate.
     *
     * @param fragment 该意图处理程序关联的父fragment
     * @param intent      通知的意图
     *
     * @param fragment the parent fragment this intent handler is associated with.
     * @param intent      the notification intent.
     */

    public NoticeIntentRunnable(HomeFragment fragment, Intent intent) {
        this.fragment = fragment;
        this.intent = intent;
    }

    @Override
    public void run() {
        try {
            if (fragment.getActivity() == null) {
                return;
            }
            String param = this.intent.getStringExtra("param");
            if (!TextUtils.isEmpty(param)) {

                String title = this.intent.getStringExtra("title");
                String where = this.intent.getStringExtra("where");

                switch (param) {

                    case "notice_turn_clean_wx":
                        fragment.openWxClean(where);
                        break;

                    case "notice_turn_clean_qq":
                        fragment.openQqClean(where);
                        break;


                    case "notice_turn_clean_cpu":
                        fragment.openCpuCoolDown(where, true);
                        break;

                    // The hot param opens the same CPU cool-down screen as the cpu param, with the
                    // same arguments.
                    case "notice_turn_clean_hot":
                        fragment.openCpuCoolDown(where, true);
                        break;


                    case "notice_turn_clean_video":
                        fragment.openShortVideoClean(where);
                        break;


                    case "notice_turn_clean_rubbish":
                        // A size of 0 means the extra was absent or zero, and the fragment's
                        // stored size is then kept.
                        long rubbishSize = this.intent.getLongExtra("extra_rubbish_size", 0);
                        if (rubbishSize != 0) {
                            HomeFragment.setRubbishSize(fragment, rubbishSize);
                        }
                        // Opens rubbish clean 800 ms later. new Handler() binds to the calling
                        // thread's Looper, so this needs a thread with one, such as the main
                        // thread. The fallback size is read when the delayed task runs; for
                        // example, an intent carrying 5000 stores 5000 and then passes 5000.
                        new Handler().postDelayed(() -> fragment.openRubbishClean(where, true, this.intent.getLongExtra("extra_rubbish_size", HomeFragment.getRubbishSize(fragment))), 800);
                        break;

                    case "notice_turn_clean_memory":
                    case "notice_turn_clean_memory_number":
                        // Both memory params open the same screen, and a percentage of 0 leaves
                        // the memory size as it was.
                        int percentage = this.intent.getIntExtra("operation_type_memory_size", 0);
                        if (percentage != 0) {
                            this.fragment.homeViewActions.setMemorySize(percentage);
                        }
                        fragment.openMemoryClean(where, true);
                        break;


                    case "notice_turn_clean_battery":
                        fragment.openBatterySaver(where, true);
                        break;

                    case "notice_turn_clean_net":
                        fragment.openNetworkOptimize(where);
                        break;


                    case "notice_turn_video":
                        this.fragment.homeViewActions.openVideoPage();
                        break;

                    case "notice_turn_web":
                        // A missing push_type is reported as "0", while push_channel and title go
                        // into the map as they are, possibly null.
                        int pushType = this.intent.getIntExtra("push_type", 0);
                        String pushChannel = this.intent.getStringExtra("push_channel");
                        HashMap<String, String> paramsPush = new HashMap<>();
                        paramsPush.put("push_type", "" + pushType);
                        paramsPush.put("push_channel", pushChannel);
                        paramsPush.put("name", title);
                        ClickTracker.onEvent(fragment.getActivity(), 160003, paramsPush);

                        // Passes all of the intent's extras to the web page opener, not just the
                        // ones read above.
                        this.fragment.homeViewActions.openWeb(this.intent.getExtras());
                        break;

                    // These four params all start a clean tagged with "where".
                    case "notice_turn_clean_permission_1":
                    case "notice_turn_clean_permission_2":
                    case "notice_turn_clean_limit":
                    case "notice_turn_clean_bug":
                        this.fragment.homeViewActions.startClean(where);
                        break;

                    // An unknown param opens nothing but still reaches the title event and the
                    // clearing below.
                    default:
                        break;
                }
                // Logs only when the activity is still present and a title was sent; "where" may
                // be null in the map.
                if (fragment.getActivity() != null && !TextUtils.isEmpty(title)) {
                    HashMap<String, String> params = new HashMap<>(2);
                    params.put("text", title);
                    params.put("where", where);
                    ClickTracker.onEvent(fragment.getActivity(), 107007, params);
                }

                // Clearing "param" makes a later run with this same intent stop at the empty
                // check.
                this.intent.putExtra("param", "");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
