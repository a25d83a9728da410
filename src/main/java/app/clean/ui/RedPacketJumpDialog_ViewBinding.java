/*
 * View binding for the jump dialog. It assigns the close button and red packet image from the
 * layout and clears them on unbind.
 */
package app.clean.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.quatano.floatwindow.ButterKnifeUtils;
import com.tortelio.clean.R;
import com.tortelio.clean.widget.HeightRatioImageView;

public class RedPacketJumpDialog_ViewBinding implements Unbinder {
  public RedPacketJumpDialog target;

  @UiThread
  public RedPacketJumpDialog_ViewBinding(RedPacketJumpDialog target) {
    // The window's decor view is the lookup root when none is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RedPacketJumpDialog_ViewBinding(RedPacketJumpDialog target, View source) {
    this.target = target;

    target.close = ButterKnifeUtils.findRequiredViewAsType(source, R.id.close, "field 'close'", ImageView.class);
    target.hrivRedPacket = ButterKnifeUtils.findRequiredViewAsType(source, R.id.hriv_red_packet, "field 'hrivRedPacket'", HeightRatioImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RedPacketJumpDialog target = this.target;
    // A cleared target means unbind already ran, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.close = null;
    target.hrivRedPacket = null;
  }
}
