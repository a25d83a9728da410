/*
 * Wires a QqDeepCleanActivity to its views. The one-argument constructor binds against the
 * window's decor view. The two-argument constructor stores each required view in the activity's
 * fields and attaches debounced click listeners that forward to onViewClicked. unbind clears the
 * fields and may run only once.
 */
package app.clean.ui;

import android.view.View;
import android.widget.CompoundButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;
import com.tortelio.clean.R;

/**
 * Binds the views, clicks and check changes that QqDeepCleanActivity declares.
 */
public class QqDeepCleanActivity_ViewBinding implements Unbinder {
    public QqDeepCleanActivity target;

    public QqDeepCleanActivity_ViewBinding(QqDeepCleanActivity target) {
        // The decor view holds the whole content tree, so the activity's layout must already be
        // set before this runs, or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public QqDeepCleanActivity_ViewBinding(final QqDeepCleanActivity target, View source) {
        this.target = target;
        // A missing id or a view of the wrong type fails here with the quoted field name.
        target.headerStatusBar = Utils.findRequiredView(source, R.id.header_status_bar, "field 'headerStatusBar'");
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.qq_clean_deep_view_pager, "field 'mViewPager'", ViewPager.class);
        // Four tabs (image, video, voice and file), each with a title, a count and a select
        // indicator; the indicators are bound as plain View.
        target.mImageTitle = Utils.findRequiredViewAsType(source, R.id.clean_qq_deep_image_title, "field 'mImageTitle'", TextView.class);
        target.mImageNumber = Utils.findRequiredViewAsType(source, R.id.clean_qq_deep_image_number, "field 'mImageNumber'", TextView.class);
        target.mImageSelect = Utils.findRequiredView(source, R.id.clean_qq_deep_image_select, "field 'mImageSelect'");
        target.mVideoTitle = Utils.findRequiredViewAsType(source, R.id.clean_qq_deep_video_title, "field 'mVideoTitle'", TextView.class);
        target.mVideoNumber = Utils.findRequiredViewAsType(source, R.id.clean_qq_deep_video_number, "field 'mVideoNumber'", TextView.class);
        target.mVideoSelect = Utils.findRequiredView(source, R.id.clean_qq_deep_video_select, "field 'mVideoSelect'");
        target.mVoiceTitle = Utils.findRequiredViewAsType(source, R.id.clean_qq_deep_voice_title, "field 'mVoiceTitle'", TextView.class);
        target.mVoiceNumber = Utils.findRequiredViewAsType(source, R.id.clean_qq_deep_voice_number, "field 'mVoiceNumber'", TextView.class);
        target.mVoiceSelect = Utils.findRequiredView(source, R.id.clean_qq_deep_voice_select, "field 'mVoiceSelect'");
        target.mFileTitle = Utils.findRequiredViewAsType(source, R.id.clean_qq_deep_file_title, "field 'mFileTitle'", TextView.class);
        target.mFileNumber = Utils.findRequiredViewAsType(source, R.id.clean_qq_deep_file_number, "field 'mFileNumber'", TextView.class);
        target.mFileSelect = Utils.findRequiredView(source, R.id.clean_qq_deep_file_select, "field 'mFileSelect'");
        // The back button and the four tab pagers share one debounced forwarding listener that
        // passes the clicked view to onViewClicked.
        for (int id : new int[]{R.id.clean_qq_deep_back, R.id.clean_qq_deep_image_pager, R.id.clean_qq_deep_video_pager, R.id.clean_qq_deep_voice_pager, R.id.clean_qq_deep_file_pager}) {
            Utils.findRequiredView(source, id, "method 'onViewClicked'").setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onViewClicked(v);
                }
            });
        }
    }

    @Override
    public void unbind() {
        // A repeated unbind throws; it is detected by the null target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.headerStatusBar = null;
        target.mViewPager = null;
        target.mImageTitle = null;
        target.mImageNumber = null;
        target.mImageSelect = null;
        target.mVideoTitle = null;
        target.mVideoNumber = null;
        target.mVideoSelect = null;
        target.mVoiceTitle = null;
        target.mVoiceNumber = null;
        target.mVoiceSelect = null;
        target.mFileTitle = null;
        target.mFileNumber = null;
        target.mFileSelect = null;
        // Cleared last, so the null check at the top catches a second call.
        target = null;
    }
}
