/*
 * View binding that fills the guide activity's header and WebView fields from its layout and sets
 * them back to null on unbind.
 */
package app.clean.ui;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.quatano.floatwindow.ButterKnifeUtils;
import com.tortelio.clean.R;
import com.tortelio.clean.widget.HeaderView;

public class RedPacketGuideActivity_ViewBinding implements Unbinder {
  public RedPacketGuideActivity target;

  @UiThread
  public RedPacketGuideActivity_ViewBinding(RedPacketGuideActivity target) {
    // When no root is given, views are looked up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RedPacketGuideActivity_ViewBinding(RedPacketGuideActivity target, View source) {
    this.target = target;

    target.headerRedPacket = ButterKnifeUtils.findRequiredViewAsType(source, R.id.header_red_packet, "field 'headerRedPacket'", HeaderView.class);
    target.webview = ButterKnifeUtils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RedPacketGuideActivity target = this.target;
    // A second unbind fails fast, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the binding no longer holds the activity.
    this.target = null;

    target.headerRedPacket = null;
    target.webview = null;
  }
}
