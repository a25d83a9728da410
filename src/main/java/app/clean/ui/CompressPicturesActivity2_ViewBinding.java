/*
 * Binds the views of CompressPicturesActivity2's layout to its public fields and clears them
 * again. Construction looks up each view once by id, cast to a concrete class where the field
 * needs one. unbind drops the reference to the activity before nulling every field, so it can be
 * called only once per binding, and any later use of those fields sees null.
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
 * Holds the activity between binding and unbinding; null means unbind has already run.
 */
public class CompressPicturesActivity2_ViewBinding implements Unbinder {
  public CompressPicturesActivity2 target;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set or the required lookups cannot find their ids.
   */
  @UiThread
  public CompressPicturesActivity2_ViewBinding(CompressPicturesActivity2 target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any root view that contains every listed id works here; the quoted text names the field being
   * filled so a failed lookup can say which one.
   */
  @UiThread
  public CompressPicturesActivity2_ViewBinding(CompressPicturesActivity2 target, View source) {
    this.target = target;

    target.mHeaderView = ButterKnifeUtils.findRequiredViewAsType(source, R.id.header_compress_pictures, "field 'mHeaderView'", HeaderView.class);
    target.mStickyHeaderLayout = ButterKnifeUtils.findRequiredViewAsType(source, R.id.shl_compress_pictures, "field 'mStickyHeaderLayout'", StickyHeaderLayout.class);
    target.mCompressPictureRv = ButterKnifeUtils.findRequiredViewAsType(source, R.id.rv_compress_pictures, "field 'mCompressPictureRv'", RecyclerView.class);
    target.mCompressBtn = ButterKnifeUtils.findRequiredViewAsType(source, R.id.btn_compress_pictures, "field 'mCompressBtn'", Button.class);
    // This lookup and the other two untyped ones, for the bottom button and the compress loading
    // frame, store a plain View with no cast.
    target.mNoDataView = ButterKnifeUtils.findRequiredView(source, R.id.no_clean_data_view, "field 'mNoDataView'");
    target.mButtonBottom = ButterKnifeUtils.findRequiredView(source, R.id.button_bottom, "field 'mButtonBottom'");
    target.mLoadingLayout = ButterKnifeUtils.findRequiredViewAsType(source, R.id.ll_loading, "field 'mLoadingLayout'", LinearLayout.class);
    target.mLoadingAnimView = ButterKnifeUtils.findRequiredViewAsType(source, R.id.lav_loading, "field 'mLoadingAnimView'", LottieAnimationView.class);
    target.mPicturesView = ButterKnifeUtils.findRequiredViewAsType(source, R.id.tv_pictures_size, "field 'mPicturesView'", TextView.class);
    target.mBigPicturesView = ButterKnifeUtils.findRequiredViewAsType(source, R.id.tv_pictures_big_size, "field 'mBigPicturesView'", TextView.class);
    target.mSelectImageDataSizeView = ButterKnifeUtils.findRequiredViewAsType(source, R.id.tv_select_iamge_size, "field 'mSelectImageDataSizeView'", TextView.class);
    target.mSelectImageCb = ButterKnifeUtils.findRequiredViewAsType(source, R.id.iv_filter_checkbox, "field 'mSelectImageCb'", CheckBox.class);
    target.mCompressLayout = ButterKnifeUtils.findRequiredViewAsType(source, R.id.view_compress_loading, "field 'mCompressLayout'", LinearLayout.class);
    target.mCompressAnim = ButterKnifeUtils.findRequiredViewAsType(source, R.id.lav_compress_loading, "field 'mCompressAnim'", LottieAnimationView.class);
    target.mContentImage = ButterKnifeUtils.findRequiredViewAsType(source, R.id.rv_content_iamge, "field 'mContentImage'", RoundImageView.class);
    target.mCompressSizeView = ButterKnifeUtils.findRequiredViewAsType(source, R.id.tv_compress_size, "field 'mCompressSizeView'", TextView.class);
    target.mCompressDescView = ButterKnifeUtils.findRequiredViewAsType(source, R.id.tv_compress_desc, "field 'mCompressDescView'", TextView.class);
    target.mCompressNumLayout = ButterKnifeUtils.findRequiredViewAsType(source, R.id.ll_picture_num, "field 'mCompressNumLayout'", LinearLayout.class);
    target.mCompressLoadingLayout = ButterKnifeUtils.findRequiredView(source, R.id.fl_compreess_loading, "field 'mCompressLoadingLayout'");
    target.mResultLayout = ButterKnifeUtils.findRequiredViewAsType(source, R.id.fl_compress_result, "field 'mResultLayout'", FrameLayout.class);
  }

  /**
   * Must run at most once during teardown; a second call finds target null and throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    CompressPicturesActivity2 target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields, so the binding stops referencing the activity even though the
    // fields are still reset through the local copy.
    this.target = null;

    // Nulling each field releases the view hierarchy; any code that reads these fields after
    // unbind will see null.
    target.mHeaderView = null;
    target.mStickyHeaderLayout = null;
    target.mCompressPictureRv = null;
    target.mCompressBtn = null;
    target.mNoDataView = null;
    target.mButtonBottom = null;
    target.mLoadingLayout = null;
    target.mLoadingAnimView = null;
    target.mPicturesView = null;
    target.mBigPicturesView = null;
    target.mSelectImageDataSizeView = null;
    target.mSelectImageCb = null;
    target.mCompressLayout = null;
    target.mCompressAnim = null;
    target.mContentImage = null;
    target.mCompressSizeView = null;
    target.mCompressDescView = null;
    target.mCompressNumLayout = null;
    target.mCompressLoadingLayout = null;
    target.mResultLayout = null;
  }
}
