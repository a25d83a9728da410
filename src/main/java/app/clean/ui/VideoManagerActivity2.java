/*
 * Screen that lists video files for cleanup and lets the user delete a selection, backed by a
 * VideoManagerPresenter. initView reads the loading-animation flag, records startTime and wires
 * the adapter to the shared items list; loadData optionally shows the loading overlay and asks the
 * presenter to refresh. The presenter answers through onItemsLoaded and onDeleteFinished, and the
 * adapter reports selection changes to onSelectionChanged, which drives the delete button.
 * Deletion passes through a confirmation dialog that sets needCleanData, and on back the
 * presenter's selected items are then returned to the caller as the result.
 */
package app.clean.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.airbnb.lottie.LottieAnimationView;
import com.quatano.floatwindow.CleanScanManager;
import com.quatano.floatwindow.ExitEvent;
import com.quatano.floatwindow.SelectionState;
import com.quatano.floatwindow.TimingAdManager;
import com.quatano.floatwindow.VideoItem;
import com.quatano.floatwindow.VideoListAdapter;
import com.quatano.floatwindow.VideoManagerPresenter;
import com.quatano.floatwindow.VideoManagerView;
import com.tortelio.clean.R;
import com.tortelio.clean.widget.HeaderView;
import com.tortelio.clean.widget.ListEmptyView;
import com.tortelio.clean.widget.PWheel;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * 视频文件管理
 */
public class VideoManagerActivity2 extends BaseActivity<VideoManagerPresenter>
        implements VideoManagerView, View.OnClickListener {

    @BindView(R.id.audio_manager_header)
    public HeaderView audioManagerHeader;
    @BindView(R.id.rv_content)
    public RecyclerView rvContent;
    @BindView(R.id.pb_junk)
    public PWheel pbJunk;
    @BindView(R.id.view_divider)
    public View viewDivider;
    @BindView(R.id.delete)
    public TextView tvDelete;
    @BindView(R.id.iv_select)
    public ImageView ivSelect;
    @BindView(R.id.tv_select_all)
    public TextView tvSelectAll;
    @BindView(R.id.view_header_divider)
    public View viewHeaderDivider;
    @BindView(R.id.rl_bottom)
    public RelativeLayout rlBottom;
    @BindView(R.id.lev_empty_view)
    public ListEmptyView levEmptyView;
    /**
     * Backing list given to the adapter in initView; onItemsLoaded updates it in place rather than
     * replacing it, so the adapter's reference stays current.
     */
    public List<VideoItem> items = new ArrayList<VideoItem>();
    public VideoListAdapter adapter;
    /**
     * Wall-clock time taken in initView, compared in onItemsLoaded with the minimum time the
     * loading overlay should stay up.
     */
    public long startTime;
    /**
     * Set to true once a delete is confirmed; onBackPressed then attaches the selected items to
     * the result.
     */
    public boolean needCleanData;
    /**
     * Filled from the is_show_loading_anim intent extra; when false, loadData skips the overlay
     * and onItemsLoaded does not try to hide it.
     */
    public boolean showLoadingAnim = false;

    @BindView(R.id.ll_loading)
    public LinearLayout mLoadingLayout;
    @BindView(R.id.tv_loading_desc)
    public TextView mLoadingDescView;
    @BindView(R.id.lav_loading)
    public LottieAnimationView mLoadingAnimView;
    /**
     * Minimum time in milliseconds since startTime before the overlay is hidden at once.
     */
    public final long minLoadingDuration = 2000L;
    /**
     * When true, onItemsLoaded applies the loading delay and toggles select-all on each non-empty
     * load.
     */
    public boolean delayEnabled = true;

    @Override
    public void loadData() {
        if (showLoadingAnim) {
            startLoadingAnimation();
            showLoading();
        }
        // The refresh is requested whether or not the overlay is shown; the items come back
        // through onItemsLoaded.
        presenter.refresh();
    }

    @Override
    public void initView() {
        showLoadingAnim = getIntent().getBooleanExtra("is_show_loading_anim", false);
        startTime = System.currentTimeMillis();
        requestStoragePermission();
        setStatusBarColorRes(R.color.common_white);
        audioManagerHeader.init(R.string.wx_clean_video_clean, this);
        rvContent.setLayoutManager(new LinearLayoutManager(this));
        // The adapter gets the same items instance, so changes to items appear once
        // notifyDataSetChanged is called.
        adapter = new VideoListAdapter(this, R.layout.video_audio_list_item, items);

        // Routes adapter selection changes to onSelectionChanged so the delete button follows
        // them.
        adapter.setSelectionListener(this::onSelectionChanged);
        rvContent.setAdapter(adapter);
        // Sets the delete button and select-all icon from the adapter's selection before any data
        // has arrived.
        refreshDeleteState();
    }

    @Override
    public void onBackPressed() {
        // Records entry 25 with the scan manager and posts an ExitEvent before the result is set.
        CleanScanManager.getInstance().setEntry(25);
        TimingAdManager.getInstance().postEvent(new ExitEvent());
        // Both branches use result code -1, which is Activity.RESULT_OK; the selected items go
        // under extra_clean_data only after a confirmed delete.
        if (needCleanData) {
            Intent intent = new Intent();
            intent.putExtra("extra_clean_data", presenter.getSelectedItems());
            setResult(-1, intent);
        } else {
            setResult(-1);
        }
        finish();
    }

    @Override
    public void onClick(View view) {
        // The header's back arrow and its title both act as back.
        if (view.getId() == R.id.header_left || view.getId() == R.id.header_title) {
            onBackPressed();
        }
    }

    /**
     * The generated binding class forwards clicks on both iv_select and delete to this method.
     */
    @OnClick({R.id.iv_select, R.id.delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_select:
                toggleSelectAll();
                break;
            case R.id.delete:
                requestBeforeDelete();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_manager_new;
    }

    @Override
    public VideoManagerPresenter createPresenter() {
        return new VideoManagerPresenter(this);
    }

    @Override
    public void onItemsLoaded(List<VideoItem> videoItems) {
        // Example: with the overlay on and data arriving 800 ms after initView, delta is 800 <
        // 2000, so hiding is posted 1000 ms later on the calling thread's looper; at 2500 ms it
        // hides at once.
        if (delayEnabled && showLoadingAnim) {
            long delta = System.currentTimeMillis() - startTime;
            if (delta < minLoadingDuration) {
                new Handler().postDelayed(() -> hideLoading(), 1000L);
            } else {
                hideLoading();
            }
        }
        // Cleared and refilled in place so the adapter keeps the same list.
        items.clear();
        items.addAll(videoItems);
        adapter.notifyDataSetChanged();
        if (items.size() > 0) {
            runListAnimation();
            showEmptyState(false);
            if (delayEnabled) {
                // Flips the adapter between fully selected and fully deselected, based on its
                // current state.
                toggleSelectAll();
            }
        } else {
            showEmptyState(true);
        }
    }

    @Override
    public void onSelectionChanged(SelectionState state) {
        // Delete is enabled when anything is selected or deletable and disabled otherwise.
        if (state.hasSelection() || state.hasDeletable()) {
            setDeleteButtonState(R.drawable.default_button_press, true);
        } else if (!state.hasSelection() && !state.hasDeletable()) {
            setDeleteButtonState(R.drawable.default_button_normal, false);
        }
    }

    /**
     * Background and enabled flag change together: every caller pairs the pressed drawable with
     * enabled and the normal drawable with disabled.
     */
    private void setDeleteButtonState(int backgroundRes, boolean enabled) {
        tvDelete.setBackgroundResource(backgroundRes);
        tvDelete.setEnabled(enabled);
    }

    /**
     * Unlike onSelectionChanged, this reads the adapter directly: delete is enabled only when at
     * least one item is selected, and the select-all icon's selected state mirrors isAllSelected.
     */
    private void refreshDeleteState() {
        if (adapter.getSelected().size() > 0) {
            setDeleteButtonState(R.drawable.default_button_press, true);
        } else {
            setDeleteButtonState(R.drawable.default_button_normal, false);
        }

        if (adapter.isAllSelected()) {
            ivSelect.setSelected(true);
        } else {
            ivSelect.setSelected(false);
        }
    }

    /**
     * Loads the slide-from-right layout animation and schedules it so the rows animate on the next
     * layout pass.
     */
    private void runListAnimation() {
        LayoutAnimationController animationController = AnimationUtils.loadLayoutAnimation(
                this, R.anim.layout_animation_from_right);
        rvContent.setLayoutAnimation(animationController);
        rvContent.scheduleLayoutAnimation();
    }

    /**
     * Selects all unless everything is already selected, in which case it clears the selection,
     * then syncs the button and icon.
     */
    private void toggleSelectAll() {
        if (adapter.isAllSelected()) {
            adapter.deselectAll();
        } else {
            adapter.selectAll();
        }
        refreshDeleteState();
    }

    /**
     * Deletion happens only in the confirm listener, which marks needCleanData, asks the presenter
     * to delete, closes the dialog and shows the pbJunk wheel until onDeleteFinished hides it.
     */
    private void requestBeforeDelete() {
        SweetAlertDialog dialog = new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE);
        dialog.setTitleText(getString(R.string.are_you_sure))
                .setContentText(getString(R.string.recover_this_file))
                .setCancelText(getString(R.string.cancel_it))
                .setConfirmText(getString(R.string.delete_it))
                .showCancelButton(true)
                .setConfirmClickListener(sDialog -> {
                    needCleanData = true;
                    presenter.deleteItems();
                    sDialog.dismiss();
                    pbJunk.setVisibility(View.VISIBLE);
                });
        dialog.show();
    }

    @Override
    public void onDeleteFinished(HashSet<String> hashSet) {
        // Hides the progress wheel, then shows a success dialog without listeners.
        pbJunk.setVisibility(View.GONE);
        new SweetAlertDialog(this, SweetAlertDialog.SUCCESS_TYPE)
                .setTitleText(getString(R.string.manager_delete))
                .setContentText(getString(R.string.imaginary_delete))
                .setConfirmText(getString(R.string.OK))
                .showCancelButton(false)
                .setCancelClickListener(null)
                .setConfirmClickListener(null)
                .show();
        // Resets the button and icon before the refresh, which returns through onItemsLoaded.
        setDeleteButtonState(R.drawable.default_button_normal, false);
        ivSelect.setSelected(false);
        presenter.refresh();
        TimingAdManager.getInstance().postEvent("delete_big_file");
    }

    private void showEmptyState(boolean isEmpty) {
        // The empty view and the list are shown exclusively, never both.
        levEmptyView.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        rvContent.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
    }

    private void startLoadingAnimation() {
        // Loads the animation and its images from the scan_loading assets and attaches a
        // LoadingAnimListener; playback starts in showLoading.
        mLoadingAnimView.setAnimation("scan_loading/data.json");
        mLoadingAnimView.setImageAssetsFolder("scan_loading/images");
        mLoadingAnimView.addAnimatorListener(new LoadingAnimListener(this));
    }

    private void showLoading() {
        // The status bar is transparent while the overlay is visible; hideLoading restores the
        // white set in initView.
        setStatusBarColorRes(R.color.common_transparent);
        mLoadingLayout.setVisibility(View.VISIBLE);
        mLoadingAnimView.playAnimation();
    }

    private void hideLoading() {
        setStatusBarColorRes(R.color.common_white);
        // The delayed hide posted in onItemsLoaded can run after unbind has nulled these fields,
        // so each is checked first.
        if (mLoadingAnimView != null) {
            if (mLoadingAnimView.isAnimating()) {
                mLoadingAnimView.cancelAnimation();
            }
        }
        if (mLoadingLayout != null) {
            mLoadingLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    /**
     * Requests read and write external storage permissions with request code 1001.
     */
    private void requestStoragePermission() {
        ActivityCompat.requestPermissions(this,
                new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"},
                1001);
    }

}
