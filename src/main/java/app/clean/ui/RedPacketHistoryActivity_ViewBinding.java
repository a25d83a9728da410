/*
 * View binding for the history activity. It looks up the header, swipe list and empty view in the
 * layout, assigns them to the activity's fields, and clears them on unbind.
 */
package app.clean.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.quatano.floatwindow.ButterKnifeUtils;
import com.tortelio.clean.R;
import com.tortelio.clean.widget.HeaderView;
import com.tortelio.clean.widget.ListEmptyView;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class RedPacketHistoryActivity_ViewBinding implements Unbinder {
  public RedPacketHistoryActivity target;

  @UiThread
  public RedPacketHistoryActivity_ViewBinding(RedPacketHistoryActivity target) {
    // Uses the window's decor view as the lookup root when none is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RedPacketHistoryActivity_ViewBinding(RedPacketHistoryActivity target, View source) {
    this.target = target;

    target.headerRedPacket = ButterKnifeUtils.findRequiredViewAsType(source, R.id.header_red_packet, "field 'headerRedPacket'", HeaderView.class);
    target.rlContent = ButterKnifeUtils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", SwipeRecyclerView.class);
    target.levEmptyView = ButterKnifeUtils.findRequiredViewAsType(source, R.id.lev_empty_view, "field 'levEmptyView'", ListEmptyView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RedPacketHistoryActivity target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind these view fields are null, so anything that runs later must not rely on them.
    target.headerRedPacket = null;
    target.rlContent = null;
    target.levEmptyView = null;
  }
}
