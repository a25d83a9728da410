/*
 * Binds the views of a root by id onto the public fields of CompressPicturesActivity, and sets all
 * of them back to null in unbind. The one-argument constructor searches the window's decor view.
 * The two-argument constructor fills every field with a required lookup that names the field.
 * target is the only state and marks whether bindings are still live, so unbind works once and
 * throws on a second call.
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
import com.quatano.floatwindow.ViewFinder;
import com.tortelio.clean.R;
import com.tortelio.clean.widget.HeaderView;
import com.tortelio.clean.widget.RoundImageView;
import com.tortelio.clean.widget.group.StickyHeaderLayout;

/**
 * 图片压缩
 */
public class CompressPicturesActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and set to null by unbind; a null value means the bindings are
     * already cleared.
     */
    public CompressPicturesActivity target;

    @UiThread
    public CompressPicturesActivity_ViewBinding(CompressPicturesActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CompressPicturesActivity_ViewBinding(CompressPicturesActivity target, View source) {
        // target is stored first, so the same instance can clear these fields later in unbind.
        this.target = target;
        // Each lookup passes the id, a text naming the destination field and, for typed fields,
        // the expected class.
        target.mHeaderView = ViewFinder.findRequiredViewAsType(source, R.id.header_compress_pictures, "field 'mHeaderView'", HeaderView.class);
        target.mStickyHeaderLayout = ViewFinder.findRequiredViewAsType(source, R.id.shl_compress_pictures, "field 'mStickyHeaderLayout'", StickyHeaderLayout.class);
        target.mCompressPictureRv = ViewFinder.findRequiredViewAsType(source, R.id.rv_compress_pictures, "field 'mCompressPictureRv'", RecyclerView.class);
        target.mCompressBtn = ViewFinder.findRequiredViewAsType(source, R.id.btn_compress_pictures, "field 'mCompressBtn'", Button.class);
        // These targets are typed View, so the untyped lookup is used and no class is passed.
        target.mNoDataView = ViewFinder.findRequiredView(source, R.id.no_clean_data_view, "field 'mNoDataView'");
        target.mButtonBottom = ViewFinder.findRequiredView(source, R.id.button_bottom, "field 'mButtonBottom'");
        target.mLoadingLayout = ViewFinder.findRequiredViewAsType(source, R.id.ll_loading, "field 'mLoadingLayout'", LinearLayout.class);
        // This binds some fields that CompressPicturesActivity2 does not declare, such as the
        // loading text and the result views, so this binding targets only
        // CompressPicturesActivity.
        target.mLoadingDescView = ViewFinder.findRequiredViewAsType(source, R.id.tv_loading_desc, "field 'mLoadingDescView'", TextView.class);
        target.mLoadingAnimView = ViewFinder.findRequiredViewAsType(source, R.id.lav_loading, "field 'mLoadingAnimView'", LottieAnimationView.class);
        target.mPicturesView = ViewFinder.findRequiredViewAsType(source, R.id.tv_pictures_size, "field 'mPicturesView'", TextView.class);
        target.mBigPicturesView = ViewFinder.findRequiredViewAsType(source, R.id.tv_pictures_big_size, "field 'mBigPicturesView'", TextView.class);
        target.mSelectImageDataSizeView = ViewFinder.findRequiredViewAsType(source, R.id.tv_select_iamge_size, "field 'mSelectImageDataSizeView'", TextView.class);
        target.mSelectImageCb = ViewFinder.findRequiredViewAsType(source, R.id.iv_filter_checkbox, "field 'mSelectImageCb'", CheckBox.class);
        target.mCompressLayout = ViewFinder.findRequiredViewAsType(source, R.id.view_compress_loading, "field 'mCompressLayout'", LinearLayout.class);
        target.mCompressAnim = ViewFinder.findRequiredViewAsType(source, R.id.lav_compress_loading, "field 'mCompressAnim'", LottieAnimationView.class);
        target.mContentImage = ViewFinder.findRequiredViewAsType(source, R.id.rv_content_iamge, "field 'mContentImage'", RoundImageView.class);
        target.mCompressSizeView = ViewFinder.findRequiredViewAsType(source, R.id.tv_compress_size, "field 'mCompressSizeView'", TextView.class);
        target.mCompressDescView = ViewFinder.findRequiredViewAsType(source, R.id.tv_compress_desc, "field 'mCompressDescView'", TextView.class);
        target.mCompressNumLayout = ViewFinder.findRequiredViewAsType(source, R.id.ll_picture_num, "field 'mCompressNumLayout'", LinearLayout.class);
        target.mCompressResultLayout = ViewFinder.findRequiredViewAsType(source, R.id.ll_picture_result, "field 'mCompressResultLayout'", LinearLayout.class);
        target.mCompressResultNumView = ViewFinder.findRequiredViewAsType(source, R.id.tv_compress_result_num, "field 'mCompressResultNumView'", TextView.class);
        target.mCompressResultSizeView = ViewFinder.findRequiredViewAsType(source, R.id.tv_compress_result_size, "field 'mCompressResultSizeView'", TextView.class);
        target.mBottomResultHintView = ViewFinder.findRequiredViewAsType(source, R.id.ll_bottom_delete_hint, "field 'mBottomResultHintView'", LinearLayout.class);
        // Like mNoDataView, this layout is bound as a plain View.
        target.mCompressLoadingLayout = ViewFinder.findRequiredView(source, R.id.fl_compreess_loading, "field 'mCompressLoadingLayout'");
        target.mCompressSaveLayout = ViewFinder.findRequiredViewAsType(source, R.id.fl_save_result, "field 'mCompressSaveLayout'", FrameLayout.class);
        target.mSaveResultAnim = ViewFinder.findRequiredViewAsType(source, R.id.lav_save, "field 'mSaveResultAnim'", LottieAnimationView.class);
        target.mSelectDescLayout = ViewFinder.findRequiredViewAsType(source, R.id.fl_layout, "field 'mSelectDescLayout'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CompressPicturesActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field bound in the constructor is set back to null, so the activity no longer
        // holds its views after unbinding.
        target.mHeaderView = null;
        target.mStickyHeaderLayout = null;
        target.mCompressPictureRv = null;
        target.mCompressBtn = null;
        target.mNoDataView = null;
        target.mButtonBottom = null;
        target.mLoadingLayout = null;
        target.mLoadingDescView = null;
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
        target.mCompressResultLayout = null;
        target.mCompressResultNumView = null;
        target.mCompressResultSizeView = null;
        target.mBottomResultHintView = null;
        target.mCompressLoadingLayout = null;
        target.mCompressSaveLayout = null;
        target.mSaveResultAnim = null;
        target.mSelectDescLayout = null;
    }
}
