/*
 * Binds the header, scan icons, hint text and result views of PrivacyProtectionActivity by looking
 * each view up under its resource id and casting it to the field's type, and clears them again in
 * unbind. The one-argument constructor searches the activity window's decor view, so the content
 * view must already be set when it runs. unbind works once per binding; a second call throws,
 * because the target reference is nulled on the first.
 */
package app.clean.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.quatano.floatwindow.ButterKnifeUtils;
import com.tortelio.clean.R;
import com.tortelio.clean.widget.HeaderView;

/**
 * Auto-generated view binding for {@link PrivacyProtectionActivity}.
 */
public class PrivacyProtectionActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity while bound; unbind sets it to null, which is how a repeated unbind is
     * detected.
     */
    public PrivacyProtectionActivity target;

    @UiThread
    public PrivacyProtectionActivity_ViewBinding(PrivacyProtectionActivity target) {
        // Uses the whole window tree as the search root, so every id bound below must already be
        // inflated into the activity's content view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PrivacyProtectionActivity_ViewBinding(PrivacyProtectionActivity target,
                                                 View source) {
        this.target = target;

        // Each call pairs a resource id with the field it fills and the class it is cast to; the
        // quoted text only describes that field and does not affect which view is found.
        target.headerView = ButterKnifeUtils.findRequiredViewAsType(source, R.id.header_privacy_protection, "field 'headerView'", HeaderView.class);
        target.mpPrivacyView = ButterKnifeUtils.findRequiredViewAsType(source, R.id.img_privacy, "field 'mpPrivacyView'", ImageView.class);
        target.mPropertyView = ButterKnifeUtils.findRequiredViewAsType(source, R.id.img_property, "field 'mPropertyView'", ImageView.class);
        target.mPrivateView = ButterKnifeUtils.findRequiredViewAsType(source, R.id.img_private_msg, "field 'mPrivateView'", ImageView.class);
        target.mMonitorView = ButterKnifeUtils.findRequiredViewAsType(source, R.id.img_monitor, "field 'mMonitorView'", ImageView.class);
        target.mTopPPScanHintView = ButterKnifeUtils.findRequiredViewAsType(source, R.id.tv_pp_scan, "field 'mTopPPScanHintView'", TextView.class);
        target.mTopView = ButterKnifeUtils.findRequiredViewAsType(source, R.id.fl_top, "field 'mTopView'", FrameLayout.class);
        target.mContentView = ButterKnifeUtils.findRequiredViewAsType(source, R.id.ll_pp_scan, "field 'mContentView'", LinearLayout.class);
        target.mResultView = ButterKnifeUtils.findRequiredViewAsType(source, R.id.fl_pp_result, "field 'mResultView'", FrameLayout.class);
        target.mTopResultLayout = ButterKnifeUtils.findRequiredViewAsType(source, R.id.ll_result_top, "field 'mTopResultLayout'", LinearLayout.class);
        target.mTopScanResultNumView = ButterKnifeUtils.findRequiredViewAsType(source, R.id.tv_pp_result_num, "field 'mTopScanResultNumView'", TextView.class);
        target.mTopResultDescView = ButterKnifeUtils.findRequiredViewAsType(source, R.id.tv_pp_result_desc, "field 'mTopResultDescView'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copies the field to a local before clearing it, so the views can still be reached
        // through the local while this.target is already null.
        PrivacyProtectionActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Dropping every view reference lets the detached view tree be garbage collected even if
        // the activity object stays alive.
        target.headerView = null;
        target.mpPrivacyView = null;
        target.mPropertyView = null;
        target.mPrivateView = null;
        target.mMonitorView = null;
        target.mTopPPScanHintView = null;
        target.mTopView = null;
        target.mContentView = null;
        target.mResultView = null;
        target.mTopResultLayout = null;
        target.mTopScanResultNumView = null;
        target.mTopResultDescView = null;

    }
}
