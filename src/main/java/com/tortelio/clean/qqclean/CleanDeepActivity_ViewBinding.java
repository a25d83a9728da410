/*
 * Connects CleanDeepActivity's annotated view fields and its click handler to the views of its
 * layout. The constructor finds each view by id under a root view, which is the window's decor
 * view when only the activity is passed. It assigns the found views to the activity's fields and
 * sends clicks on the back button and the four tab headers to onViewClicked. The clickable views
 * are kept in fields so that unbind can detach their listeners. unbind then nulls every field the
 * constructor set and can succeed only once per binding.
 */
package com.tortelio.clean.qqclean;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.tortelio.clean.R;
import com.wikiopen.obf.ClickListener;
import com.wikiopen.obf.ViewFinder;

public class CleanDeepActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled; unbind sets this to null, and that null is how a second
     * unbind is detected.
     */
    public CleanDeepActivity target;

    /**
     * The five clickable views are kept only so that unbind can remove their listeners.
     */
    public View viewBack;

    public View viewVoicePager;

    public View viewImagePager;

    public View viewVideoPager;

    public View viewFilePager;

    @UiThread
    public CleanDeepActivity_ViewBinding(CleanDeepActivity target) {
        // Searches the window's decor view, so the layout must already be in the window when this
        // runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CleanDeepActivity_ViewBinding(final CleanDeepActivity target, View source) {
        this.target = target;

        View view;
        // The ids match the activity's @BindView annotations; TextView and ViewPager fields are
        // fetched with their type, while plain View fields are fetched without one.
        target.mViewPager = ViewFinder.findRequiredViewAsType(source, R.id.qq_clean_deep_view_pager, "field 'mViewPager'", ViewPager.class);
        target.mImageTitle = ViewFinder.findRequiredViewAsType(source, R.id.clean_qq_deep_image_title, "field 'mImageTitle'", TextView.class);
        target.mImageNumber = ViewFinder.findRequiredViewAsType(source, R.id.clean_qq_deep_image_number, "field 'mImageNumber'", TextView.class);
        target.mImageSelect = ViewFinder.findRequiredView(source, R.id.clean_qq_deep_image_select, "field 'mImageSelect'");
        target.mVideoTitle = ViewFinder.findRequiredViewAsType(source, R.id.clean_qq_deep_video_title, "field 'mVideoTitle'", TextView.class);
        target.mVideoNumber = ViewFinder.findRequiredViewAsType(source, R.id.clean_qq_deep_video_number, "field 'mVideoNumber'", TextView.class);
        target.mVideoSelect = ViewFinder.findRequiredView(source, R.id.clean_qq_deep_video_select, "field 'mVideoSelect'");
        target.mVoiceTitle = ViewFinder.findRequiredViewAsType(source, R.id.clean_qq_deep_voice_title, "field 'mVoiceTitle'", TextView.class);
        target.mVoiceNumber = ViewFinder.findRequiredViewAsType(source, R.id.clean_qq_deep_voice_number, "field 'mVoiceNumber'", TextView.class);
        target.mVoiceSelect = ViewFinder.findRequiredView(source, R.id.clean_qq_deep_voice_select, "field 'mVoiceSelect'");
        target.mFileTitle = ViewFinder.findRequiredViewAsType(source, R.id.clean_qq_deep_file_title, "field 'mFileTitle'", TextView.class);
        target.mFileNumber = ViewFinder.findRequiredViewAsType(source, R.id.clean_qq_deep_file_number, "field 'mFileNumber'", TextView.class);
        target.mFileSelect = ViewFinder.findRequiredView(source, R.id.clean_qq_deep_file_select, "field 'mFileSelect'");
        target.headerStatusBar = ViewFinder.findRequiredView(source, R.id.header_status_bar, "field 'headerStatusBar'");
        // The same view is stored for unbind and given a listener; all five listeners forward to
        // the one onViewClicked, which tells the sources apart by id.
        view = ViewFinder.findRequiredView(source, R.id.clean_qq_deep_back, "method 'onViewClicked'");
        viewBack = view;
        view.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = ViewFinder.findRequiredView(source, R.id.clean_qq_deep_voice_pager, "method 'onViewClicked'");
        viewVoicePager = view;
        view.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = ViewFinder.findRequiredView(source, R.id.clean_qq_deep_image_pager, "method 'onViewClicked'");
        viewImagePager = view;
        view.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = ViewFinder.findRequiredView(source, R.id.clean_qq_deep_video_pager, "method 'onViewClicked'");
        viewVideoPager = view;
        view.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = ViewFinder.findRequiredView(source, R.id.clean_qq_deep_file_pager, "method 'onViewClicked'");
        viewFilePager = view;
        view.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    /**
     * Only one call per binding succeeds; a later call finds target null and throws
     * IllegalStateException.
     */
    @Override
    @CallSuper
    public void unbind() {
        CleanDeepActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the field resets, so the binding counts as released from this point on.
        this.target = null;

        // Nulls exactly the fields the constructor assigned, so the activity holds no views after
        // this.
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
        target.headerStatusBar = null;

        // Removing the listeners drops their captured reference to the activity before the stored
        // views are released.
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewVoicePager.setOnClickListener(null);
        viewVoicePager = null;
        viewImagePager.setOnClickListener(null);
        viewImagePager = null;
        viewVideoPager.setOnClickListener(null);
        viewVideoPager = null;
        viewFilePager.setOnClickListener(null);
        viewFilePager = null;
    }
}
