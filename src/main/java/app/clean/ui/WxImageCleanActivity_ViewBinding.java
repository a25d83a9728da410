/*
 * Looks up the activity's list, select-all, button, header and layout views by id and stores them
 * in the activity's fields, then clears them on unbind. No listeners are attached here; the
 * activity wires them itself in initView.
 */
package app.clean.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.quatano.floatwindow.ButterKnifeUtils;
import com.tortelio.clean.R;
import com.tortelio.clean.widget.HeaderView;

public class WxImageCleanActivity_ViewBinding implements Unbinder {
  public WxImageCleanActivity target;

  @UiThread
  public WxImageCleanActivity_ViewBinding(WxImageCleanActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set on the
    // window for these ids to be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WxImageCleanActivity_ViewBinding(WxImageCleanActivity target, View source) {
    this.target = target;

    target.mCleanListView = ButterKnifeUtils.findRequiredViewAsType(source, R.id.clean_list, "field 'mCleanListView'", RecyclerView.class);
    target.mSelectAll = ButterKnifeUtils.findRequiredViewAsType(source, R.id.select_all, "field 'mSelectAll'", CheckBox.class);
    // These four are stored as plain View, without a cast.
    target.mSelectAllLayout = ButterKnifeUtils.findRequiredView(source, R.id.select_all_layout, "field 'mSelectAllLayout'");
    target.mCleanBottom = ButterKnifeUtils.findRequiredView(source, R.id.button_bottom, "field 'mCleanBottom'");
    target.mCleanButton = ButterKnifeUtils.findRequiredViewAsType(source, R.id.clean_button_tv, "field 'mCleanButton'", TextView.class);
    target.mHeaderView = ButterKnifeUtils.findRequiredViewAsType(source, R.id.header, "field 'mHeaderView'", HeaderView.class);
    target.mListLayout = ButterKnifeUtils.findRequiredView(source, R.id.list_layout, "field 'mListLayout'");
    target.mNoDataView = ButterKnifeUtils.findRequiredView(source, R.id.no_clean_data_view_rv, "field 'mNoDataView'");
  }

  /**
   * Only nulls fields; since this binding added no listeners, it has none to remove.
   */
  @Override
  @CallSuper
  public void unbind() {
    WxImageCleanActivity target = this.target;
    // A second unbind throws here, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCleanListView = null;
    target.mSelectAll = null;
    target.mSelectAllLayout = null;
    target.mCleanBottom = null;
    target.mCleanButton = null;
    target.mHeaderView = null;
    target.mListLayout = null;
    target.mNoDataView = null;
  }
}
