/*
 * Binds and releases the four views WxFileCleanActivity declares with BindView: the header and the
 * image, video and file section layouts. The one-argument constructor looks them up under the
 * window's decor view. unbind clears them and can be called only once.
 */
package app.clean.ui;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.quatano.floatwindow.ButterKnifeUtils;
import com.tortelio.clean.R;
import com.tortelio.clean.widget.HeaderView;

public class WxFileCleanActivity_ViewBinding implements Unbinder {
  public WxFileCleanActivity target;

  @UiThread
  public WxFileCleanActivity_ViewBinding(WxFileCleanActivity target) {
    // The decor view is the root of the whole window, so the ids are searched across the
    // activity's full layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WxFileCleanActivity_ViewBinding(WxFileCleanActivity target, View source) {
    this.target = target;

    // Each lookup casts to the field's declared type; the description string names the field it
    // fills.
    target.mHeaderView = ButterKnifeUtils.findRequiredViewAsType(source, R.id.wx_file_header, "field 'mHeaderView'", HeaderView.class);
    target.layoutImgClean = ButterKnifeUtils.findRequiredViewAsType(source, R.id.wx_image_clean, "field 'layoutImgClean'", LinearLayout.class);
    target.layoutVideoClean = ButterKnifeUtils.findRequiredViewAsType(source, R.id.wx_video_clean, "field 'layoutVideoClean'", LinearLayout.class);
    target.layoutFileClean = ButterKnifeUtils.findRequiredViewAsType(source, R.id.wx_file_clean, "field 'layoutFileClean'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WxFileCleanActivity target = this.target;
    // target is nulled before the fields are cleared, so a second unbind throws here instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeaderView = null;
    target.layoutImgClean = null;
    target.layoutVideoClean = null;
    target.layoutFileClean = null;
  }
}
