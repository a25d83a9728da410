/*
 * Connects the audio manager screen's views to the activity's @BindView fields and routes clicks
 * on its delete button and select icon to onViewClicked, under ButterKnife's Unbinder contract.
 * The constructor looks up all thirteen views under one root and attaches the two listeners.
 * unbind clears the fields and detaches the listeners, and it may run only once per instance.
 */
package app.clean.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.quatano.floatwindow.ViewClickListener;
import com.quatano.floatwindow.ButterKnifeUtils;
import com.tortelio.clean.R;
import com.tortelio.clean.widget.HeaderView;
import com.tortelio.clean.widget.ListEmptyView;
import com.tortelio.clean.widget.PWheel;

public class AudioManagerActivity2_ViewBinding implements Unbinder {
    /**
     * Non-null until unbind; unbind treats null as meaning the bindings were already cleared.
     */
    public AudioManagerActivity2 target;
    /**
     * Kept so unbind can remove the listener after the activity's tvDelete field has been nulled.
     */
    public View viewDelete;
    /**
     * Same role as viewDelete, for the ivSelect image.
     */
    public View viewSelect;

    @UiThread
    public AudioManagerActivity2_ViewBinding(AudioManagerActivity2 audioManagerActivity2) {
        // Searches from the window's decor view, so setContentView must already have run or none
        // of the ids can be found.
        this(audioManagerActivity2, audioManagerActivity2.getWindow().getDecorView());
    }

    @UiThread
    public AudioManagerActivity2_ViewBinding(final AudioManagerActivity2 audioManagerActivity2, View view) {
        this.target = audioManagerActivity2;
        // Every field annotated with @BindView in AudioManagerActivity2 is filled here, so adding
        // such a field there also means adding a lookup here and a null assignment in unbind.
        audioManagerActivity2.audioManagerHeader = ButterKnifeUtils.findRequiredViewAsType(view, R.id.audio_manager_header, "field 'audioManagerHeader'", HeaderView.class);
        audioManagerActivity2.rvContent = ButterKnifeUtils.findRequiredViewAsType(view, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
        audioManagerActivity2.pbJunk = ButterKnifeUtils.findRequiredViewAsType(view, R.id.pb_junk, "field 'pbJunk'", PWheel.class);
        audioManagerActivity2.viewDivider = ButterKnifeUtils.findRequiredView(view, R.id.view_divider, "field 'viewDivider'");
        // Looked up by R.id.delete, the same id onViewClicked checks to open the delete dialog;
        // the raw View is then cast so the field and the listener share one object.
        View deleteView = ButterKnifeUtils.findRequiredView(view, R.id.delete, "field 'tvDelete' and method 'onViewClicked'");
        audioManagerActivity2.tvDelete = ButterKnifeUtils.castView(deleteView, R.id.delete, "field 'tvDelete'", TextView.class);
        this.viewDelete = deleteView;
        // Both clickable views call the same onViewClicked, which separates them by id.
        deleteView.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View view2) {
                audioManagerActivity2.onViewClicked(view2);
            }
        });
        View selectView = ButterKnifeUtils.findRequiredView(view, R.id.iv_select, "field 'ivSelect' and method 'onViewClicked'");
        audioManagerActivity2.ivSelect = ButterKnifeUtils.castView(selectView, R.id.iv_select, "field 'ivSelect'", ImageView.class);
        this.viewSelect = selectView;
        selectView.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View view2) {
                audioManagerActivity2.onViewClicked(view2);
            }
        });
        // These views are assigned as fields only and get no click handling.
        audioManagerActivity2.tvSelectAll = ButterKnifeUtils.findRequiredViewAsType(view, R.id.tv_select_all, "field 'tvSelectAll'", TextView.class);
        audioManagerActivity2.viewHeaderDivider = ButterKnifeUtils.findRequiredView(view, R.id.view_header_divider, "field 'viewHeaderDivider'");
        audioManagerActivity2.rlBottom = ButterKnifeUtils.findRequiredViewAsType(view, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
        audioManagerActivity2.levEmptyView = ButterKnifeUtils.findRequiredViewAsType(view, R.id.lev_empty_view, "field 'levEmptyView'", ListEmptyView.class);
        audioManagerActivity2.mLoadingLayout = ButterKnifeUtils.findRequiredViewAsType(view, R.id.ll_loading, "field 'mLoadingLayout'", LinearLayout.class);
        audioManagerActivity2.mLoadingDescView = ButterKnifeUtils.findRequiredViewAsType(view, R.id.tv_loading_desc, "field 'mLoadingDescView'", TextView.class);
        audioManagerActivity2.mLoadingAnimView = ButterKnifeUtils.findRequiredViewAsType(view, R.id.lav_loading, "field 'mLoadingAnimView'", LottieAnimationView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        AudioManagerActivity2 audioManagerActivity2 = this.target;
        if (audioManagerActivity2 != null) {
            this.target = null;
            audioManagerActivity2.audioManagerHeader = null;
            audioManagerActivity2.rvContent = null;
            audioManagerActivity2.pbJunk = null;
            audioManagerActivity2.viewDivider = null;
            audioManagerActivity2.tvDelete = null;
            audioManagerActivity2.ivSelect = null;
            audioManagerActivity2.tvSelectAll = null;
            audioManagerActivity2.viewHeaderDivider = null;
            audioManagerActivity2.rlBottom = null;
            audioManagerActivity2.levEmptyView = null;
            audioManagerActivity2.mLoadingLayout = null;
            audioManagerActivity2.mLoadingDescView = null;
            audioManagerActivity2.mLoadingAnimView = null;
            // The saved View references are used here because tvDelete and ivSelect on the
            // activity were already nulled above.
            this.viewDelete.setOnClickListener(null);
            this.viewDelete = null;
            this.viewSelect.setOnClickListener(null);
            this.viewSelect = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
