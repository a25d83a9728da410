/*
 * Screen that shows a red packet guide image from the app's assets in a WebView, under a header
 * whose left button or title closes the page.
 */
package app.clean.ui;

import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;

import com.quatano.floatwindow.CleanPresenter;
import com.tortelio.clean.R;
import com.tortelio.clean.widget.HeaderView;

/**
 * 红包引导页
 */
public class RedPacketGuideActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.header_red_packet)
    public HeaderView headerRedPacket;
    @BindView(R.id.webview)
    public WebView webview;

    @Override
    public CleanPresenter createPresenter() {
        // No presenter, because this page has nothing to load.
        return null;
    }

    @Override
    public void initView() {
        // The header reports clicks to this activity. Its right button is hidden because onClick
        // has no action for it.
        headerRedPacket.init("红包", this);
        headerRedPacket.setRightVisibility(View.GONE);
        WebSettings webSettings = webview.getSettings();
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // 把图片调整到适合webview的大小
        webSettings.setUseWideViewPort(true);
        // 缩放至屏幕的大小
        webSettings.setLoadWithOverviewMode(true);
        // The asset is a PNG loaded as a web page, so the wide viewport and overview mode settings
        // fit it to the screen width.
        webview.loadUrl("file:///android_asset/red_packet/redpacket_guide" + ".png");
    }

    @Override
    public void loadData() {
    }

    @Override
    public void onClick(View v) {
        final int i = v.getId();
        if (i == R.id.header_left || i == R.id.header_title) {
            finish();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_redpacket_guide;
    }
}
