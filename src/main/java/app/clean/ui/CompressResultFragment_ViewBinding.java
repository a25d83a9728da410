/*
 * Binds CompressResultFragment's annotated view fields from a given root view and clears them on
 * unbind. Each id is looked up once at construction and cast to the field's type where one is
 * given. unbind drops the fragment reference first, so a second call throws, and then nulls every
 * field.
 */
package app.clean.ui;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.quatano.floatwindow.ButterKnifeUtils;
import com.tortelio.clean.R;
import com.tortelio.clean.widget.HeaderView;
import com.tortelio.clean.widget.RoundImageView;
import com.tortelio.clean.widget.group.StickyHeaderLayout;

/**
 * There is no window-based constructor; the caller must supply the fragment's inflated layout as
 * the root.
 */
public class CompressResultFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses it to detect a repeated call.
   */
  public CompressResultFragment target;

  @UiThread
  public CompressResultFragment_ViewBinding(CompressResultFragment target, View source) {
    this.target = target;

    target.mHeaderView = ButterKnifeUtils.findRequiredViewAsType(source, R.id.header_compress_result, "field 'mHeaderView'", HeaderView.class);
    target.mCompressResultNumView = ButterKnifeUtils.findRequiredViewAsType(source, R.id.tv_compress_result_num, "field 'mCompressResultNumView'", TextView.class);
    target.mCompressResultSizeView = ButterKnifeUtils.findRequiredViewAsType(source, R.id.tv_compress_result_size, "field 'mCompressResultSizeView'", TextView.class);
    target.mSelectDescLayout = ButterKnifeUtils.findRequiredViewAsType(source, R.id.fl_layout, "field 'mSelectDescLayout'", FrameLayout.class);
    target.mSelectNumView = ButterKnifeUtils.findRequiredViewAsType(source, R.id.tv_select_pictures_size, "field 'mSelectNumView'", TextView.class);
    target.mSelectAllCb = ButterKnifeUtils.findRequiredViewAsType(source, R.id.iv_select_all_checkbox, "field 'mSelectAllCb'", CheckBox.class);
    target.mStickyHeaderLayout = ButterKnifeUtils.findRequiredViewAsType(source, R.id.shl_compress_result, "field 'mStickyHeaderLayout'", StickyHeaderLayout.class);
    target.mCompressResultRv = ButterKnifeUtils.findRequiredViewAsType(source, R.id.rv_compress_result, "field 'mCompressResultRv'", RecyclerView.class);
    target.mCompressSaveBtn = ButterKnifeUtils.findRequiredViewAsType(source, R.id.btn_compress_save, "field 'mCompressSaveBtn'", Button.class);
    target.mCompressLayout = ButterKnifeUtils.findRequiredViewAsType(source, R.id.view_compress_loading, "field 'mCompressLayout'", LinearLayout.class);
    // The loading frame is fetched untyped and stays a plain View, matching the field's declared
    // type.
    target.mCompressLoadingLayout = ButterKnifeUtils.findRequiredView(source, R.id.fl_compreess_loading, "field 'mCompressLoadingLayout'");
    target.mCompressAnim = ButterKnifeUtils.findRequiredViewAsType(source, R.id.lav_compress_loading, "field 'mCompressAnim'", LottieAnimationView.class);
    target.mContentImage = ButterKnifeUtils.findRequiredViewAsType(source, R.id.rv_content_iamge, "field 'mContentImage'", RoundImageView.class);
    target.mCompressSizeView = ButterKnifeUtils.findRequiredViewAsType(source, R.id.tv_compress_size, "field 'mCompressSizeView'", TextView.class);
    target.mCompressSaveLayout = ButterKnifeUtils.findRequiredViewAsType(source, R.id.fl_save_result, "field 'mCompressSaveLayout'", FrameLayout.class);
    target.mSaveResultAnim = ButterKnifeUtils.findRequiredViewAsType(source, R.id.lav_save, "field 'mSaveResultAnim'", LottieAnimationView.class);
  }

  /**
   * Call once during teardown; any code that runs after it and reads these fields will see null.
   */
  @Override
  @CallSuper
  public void unbind() {
    CompressResultFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields, so the binding no longer references the fragment.
    this.target = null;

    target.mHeaderView = null;
    target.mCompressResultNumView = null;
    target.mCompressResultSizeView = null;
    target.mSelectDescLayout = null;
    target.mSelectNumView = null;
    target.mSelectAllCb = null;
    target.mStickyHeaderLayout = null;
    target.mCompressResultRv = null;
    target.mCompressSaveBtn = null;
    target.mCompressLayout = null;
    target.mCompressLoadingLayout = null;
    target.mCompressAnim = null;
    target.mContentImage = null;
    target.mCompressSizeView = null;
    target.mCompressSaveLayout = null;
    target.mSaveResultAnim = null;
  }
}
