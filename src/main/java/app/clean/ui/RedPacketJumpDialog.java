/*
 * Dialog-styled activity that offers to open WeChat or QQ for a red packet. launch starts it from
 * the application context with the source platform in the extras. initView reads that platform and
 * wires the close and image clicks, and tapping the image opens the matching app and then closes.
 * The layout follows screen orientation both at creation and on a configuration change, when views
 * are looked up again and initView runs again.
 */
package app.clean.ui;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;

import butterknife.BindView;

import com.quatano.floatwindow.CacheScanner;
import com.quatano.floatwindow.CleanPresenter;
import com.quatano.floatwindow.NotificationStateStore;
import com.fentalix.sdk.join.BaseApplication;
import com.tortelio.clean.R;
import com.tortelio.clean.widget.HeightRatioImageView;

import java.util.HashMap;
import java.util.Map;

/**
 * 跳转到微信或QQ的红包弹框
 */
public class RedPacketJumpDialog extends BaseActivity {
    @BindView(R.id.close)
    public ImageView close;
    @BindView(R.id.hriv_red_packet)
    public HeightRatioImageView hrivRedPacket;
    /**
     * 呼出的App名字
     */
    public String platform;

    @Override
    public CleanPresenter createPresenter() {
        return null;
    }

    /**
     * 设置点击事件
     */
    private void initListeners() {
        close.setOnClickListener(new CloseClickListener3(this));
        hrivRedPacket.setOnClickListener(v -> {
            Configuration configuration = getResources().getConfiguration();
            if (NotificationStateStore.Platform.wechat.name().equals(platform)) {
                CacheScanner.openWechat(RedPacketJumpDialog.this);
            } else if (NotificationStateStore.Platform.qq.name().equals(platform)) {
                CacheScanner.openQq(RedPacketJumpDialog.this);
            }
            // Finishes after either launch attempt, and also when no platform matches.
            finish();
        });
    }

    /**
     * 启动红包跳转弹框
     */
    public static void launch(String orderNo, String fromPlatform) {
        Map<String, String> params = new HashMap<>();
        params.put("packageName", orderNo);
        Intent intent = new Intent(BaseApplication.getInstance(), RedPacketJumpDialog.class);
        // NEW_TASK is required because the activity is started from the application context, not
        // from an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Bundle bundle = new Bundle();
        bundle.putString("fromPlatform", fromPlatform);
        intent.putExtras(bundle);
        BaseApplication.getInstance().startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        // Orientation values other than portrait and landscape fall back to the portrait layout.
        int orientation = getResources().getConfiguration().orientation;
        switch (orientation) {
            case Configuration.ORIENTATION_PORTRAIT:
                Log.i("dialog", "initLayoutId: portrait");
                return R.layout.activity_redpacket_jump_dialog;
            case Configuration.ORIENTATION_LANDSCAPE:
                Log.i("dialog", "initLayoutId: LANDSCAPE");
                return R.layout.activity_redpacket_jump_dialog_landscape;
            default:
                Log.i("dialog", "initLayoutId: " + orientation);
                return R.layout.activity_redpacket_jump_dialog;
        }
    }

    @Override
    public void initView() {
        // platform holds the enum name from the fromPlatform extra. A null or any other value
        // makes an image tap simply close the dialog.
        platform = getIntent().getStringExtra("fromPlatform");
        Log.i("RedPacket", "initView: " + platform);
        initListeners();
    }

    @Override
    public void loadData() {

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setContentView(R.layout.activity_redpacket_jump_dialog_landscape);
        } else {
            setContentView(R.layout.activity_redpacket_jump_dialog);
        }
        // setContentView replaces the view tree, so the fields are refreshed with findViewById
        // before the listeners are attached again.
        close = findViewById(R.id.close);
        hrivRedPacket = findViewById(R.id.hriv_red_packet);
        // Rereads the intent extra and sets listeners on the new views.
        initView();
    }
}
