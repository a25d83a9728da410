/*
 * Runs the audio-file manager screen, which lists audio files, lets the user select some and
 * deletes them after a confirmation dialog. initView reads the launch intent, requests storage
 * permission and builds the adapter over the shared items list. loadData asks the presenter to
 * scan, and the presenter answers through onFilesLoaded, onSelectionStateChanged and
 * onFilesDeleted. The adapter and dialog listeners call back in through the static accessors near
 * the bottom. On back, the screen reports its clean data to the caller only if a delete was
 * confirmed.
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
import com.quatano.floatwindow.TimingAdManager;
import com.quatano.floatwindow.CleanPresenter;
import com.quatano.floatwindow.SelectionState;
import com.quatano.floatwindow.RefreshEvent;
import com.quatano.floatwindow.MediaFile;
import com.quatano.floatwindow.MediaFileAdapter;
import com.quatano.floatwindow.AudioManagerPresenter;
import com.quatano.floatwindow.AudioManagerView;
import com.quatano.floatwindow.CleanScanManager;
import com.tortelio.clean.R;
import com.tortelio.clean.widget.HeaderView;
import com.tortelio.clean.widget.ListEmptyView;
import com.tortelio.clean.widget.PWheel;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * Acts as the presenter's view and also as the click listener for the header set up in initView.
 */
public class AudioManagerActivity2 extends BaseActivity implements AudioManagerView, View.OnClickListener {
    @BindView(R.id.audio_manager_header)
    public HeaderView audioManagerHeader;
    /**
     * Created in initView; any method that reads it, such as updateButtonState, must run after
     * that.
     */
    public MediaFileAdapter adapter;
    /**
     * Comes from the is_show_loading_anim intent extra, default false, and decides whether
     * loadData shows the loading overlay and whether onFilesLoaded hides it.
     */
    public boolean showLoadingAnim;
    @BindView(R.id.iv_select)
    public ImageView ivSelect;
    /**
     * Taken in initView and compared against loadingTimeout in onFilesLoaded to decide how soon
     * the overlay goes away.
     */
    public long startTime;
    /**
     * Set to true by DeleteConfirmListener through setDataChanged; onBackPressed then attaches the
     * presenter's clean data to the result.
     */
    public boolean dataChanged;
    @BindView(R.id.pb_junk)
    public PWheel pbJunk;
    @BindView(R.id.rl_bottom)
    public RelativeLayout rlBottom;
    @BindView(R.id.rv_content)
    public RecyclerView rvContent;
    @BindView(R.id.tv_select_all)
    public TextView tvSelectAll;
    @BindView(R.id.view_divider)
    public View viewDivider;
    @BindView(R.id.view_header_divider)
    public View viewHeaderDivider;
    @BindView(R.id.delete)
    public TextView tvDelete;
    @BindView(R.id.lav_loading)
    public LottieAnimationView mLoadingAnimView;
    @BindView(R.id.tv_loading_desc)
    public TextView mLoadingDescView;
    /**
     * The adapter holds this same list, so onFilesLoaded refills it in place rather than replacing
     * it, and the adapter then sees the new contents after notifyDataSetChanged.
     */
    public List<MediaFile> items = new ArrayList<>();
    /**
     * In milliseconds.
     */
    public final long loadingTimeout = 2000L;
    /**
     * When true, onFilesLoaded also hides the overlay and toggles the selection of a non-empty
     * list.
     */
    public boolean autoSelectOnLoad = true;
    @BindView(R.id.ll_loading)
    public LinearLayout mLoadingLayout;
    @BindView(R.id.lev_empty_view)
    public ListEmptyView levEmptyView;

    /**
     * Derives both controls from the adapter: delete is enabled with the pressed background when
     * at least one item is selected, and the select icon is marked selected only when every item
     * is.
     */
    private void updateButtonState() {
        if (this.adapter.getSelectedItems().size() > 0) {
            this.setDeleteButton(R.drawable.default_button_press, true);
        } else {
            this.setDeleteButton(R.drawable.default_button_normal, false);
        }
        if (this.adapter.isAllSelected()) {
            this.ivSelect.setSelected(true);
        } else {
            this.ivSelect.setSelected(false);
        }
    }

    /**
     * Sets the animation source and a listener without starting it; showLoading plays it
     * afterwards, so loadData calls the two in that order.
     */
    private void startLoadingAnim() {
        this.mLoadingAnimView.setAnimation("scan_loading/data.json");
        this.mLoadingAnimView.setImageAssetsFolder("scan_loading/images");
        this.mLoadingAnimView.addAnimatorListener(new LoadingAnimatorListener(this));
    }

    /**
     * Asks for read and write external storage at startup, with request code 1001, before the scan
     * is started.
     */
    private void requestStoragePermission() {
        ActivityCompat.requestPermissions(this,
                new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, 1001);
    }

    /**
     * Loads a right-to-left layout animation and schedules it for the next layout of the list,
     * which follows the data change in onFilesLoaded.
     */
    private void playListAnimation() {
        LayoutAnimationController layoutAnimationController = AnimationUtils.loadLayoutAnimation(this, R.anim.layout_animation_from_right);
        this.rvContent.setLayoutAnimation(layoutAnimationController);
        this.rvContent.scheduleLayoutAnimation();
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    /**
     * Selects every item unless all are already selected, in which case it clears them all, then
     * refreshes the buttons.
     */
    private void toggleSelection() {
        if (this.adapter.isAllSelected()) {
            this.adapter.unselectAll();
        } else {
            this.adapter.selectAll();
        }
        this.updateButtonState();
    }

    /**
     * Makes the status bar transparent while the overlay covers the screen.
     */
    private void showLoading() {
        this.setStatusBarColorRes(R.color.common_transparent);
        this.mLoadingLayout.setVisibility(View.VISIBLE);
        this.mLoadingAnimView.playAnimation();
    }

    /**
     * The null checks let this run even after unbind has cleared the fields, which can happen
     * before the delayed call from onFilesLoaded fires. The status bar colour is restored first in
     * either case.
     */
    private void hideLoading() {
        this.setStatusBarColorRes(R.color.common_white);
        if (this.mLoadingAnimView != null && this.mLoadingAnimView.isAnimating()) {
            this.mLoadingAnimView.cancelAnimation();
        }
        if (this.mLoadingLayout != null) {
            this.mLoadingLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void loadData() {
        if (this.showLoadingAnim) {
            this.startLoadingAnim();
            this.showLoading();
        }
        ((AudioManagerPresenter) this.presenter).loadAudioFiles();
    }

    @Override
    public void initView() {
        this.showLoadingAnim = getIntent().getBooleanExtra("is_show_loading_anim", false);
        this.startTime = System.currentTimeMillis();
        this.requestStoragePermission();
        this.setStatusBarColorRes(R.color.common_white);
        this.audioManagerHeader.setup(R.string.file_manager_voice, this);
        this.rvContent.setLayoutManager(new LinearLayoutManager(this));
        this.adapter = new MediaFileAdapter(this, R.layout.video_audio_list_item, this.items);
        this.adapter.setOnItemListener(new AdapterEventListener(this));
        this.rvContent.setAdapter(this.adapter);
        this.updateButtonState();
    }

    @Override
    public void onBackPressed() {
        CleanScanManager.getInstance().cancel(26);
        TimingAdManager.getInstance().postEvent(new RefreshEvent());
        if (this.dataChanged) {
            Intent intent = new Intent();
            intent.putExtra("extra_clean_data", ((AudioManagerPresenter) this.presenter).getCleanData());
            this.setResult(RESULT_OK, intent);
        } else {
            this.setResult(RESULT_OK);
        }
        this.finish();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.header_left || view.getId() == R.id.header_title) {
            this.onBackPressed();
        }
    }

    @OnClick({R.id.delete, R.id.iv_select})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id != R.id.delete) {
            if (id == R.id.iv_select) {
                if (adapter.isAllSelected()) {
                    this.adapter.unselectAll();
                } else {
                    this.adapter.selectAll();
                }
                this.updateButtonState();
            }
        } else {
            new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE)
                    .setTitleText(this.getString(R.string.are_you_sure))
                    .setContentText(this.getString(R.string.recover_this_file))
                    .setCancelText(this.getString(R.string.cancel_it))
                    .setConfirmText(this.getString(R.string.delete_it))
                    .showCancelButton(true)
                    .setConfirmClickListener(new DeleteConfirmListener(this))
                    .show();
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_audio_manager_new;
    }

    @Override
    public AudioManagerPresenter createPresenter() {
        return new AudioManagerPresenter(this);
    }

    // Accessors used by the listener classes of this screen
    public static MediaFileAdapter getAdapter(AudioManagerActivity2 activity) {
        return activity.adapter;
    }

    public static CleanPresenter getPresenterForDelete(AudioManagerActivity2 activity) {
        return activity.presenter;
    }

    public static void setEmptyState(AudioManagerActivity2 activity, boolean isEmpty) {
        activity.showEmpty(isEmpty);
    }

    /**
     * Returns the value it was given, so a caller can use the assignment inline.
     */
    public static boolean setDataChanged(AudioManagerActivity2 activity, boolean changed) {
        activity.dataChanged = changed;
        return changed;
    }

    public static void refreshButtons(AudioManagerActivity2 activity) {
        activity.updateButtonState();
    }

    public static CleanPresenter getPresenter(AudioManagerActivity2 activity) {
        return activity.presenter;
    }

    /**
     * Keeps the empty view and the list mutually exclusive: exactly one of them is visible.
     */
    private void showEmpty(boolean flag) {
        if (flag) {
            this.levEmptyView.setVisibility(View.VISIBLE);
            this.rvContent.setVisibility(View.GONE);
        } else {
            this.levEmptyView.setVisibility(View.GONE);
            this.rvContent.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onFilesLoaded(List<MediaFile> list) {
        if (this.autoSelectOnLoad && this.showLoadingAnim) {
            // A quick scan keeps the loading animation visible a little longer
            if (System.currentTimeMillis() - this.startTime < this.loadingTimeout) {
                (new Handler()).postDelayed(() -> {
                    hideLoading();
                }, 1000L);
            } else {
                this.hideLoading();
            }
        }
        // Refilled in place because the adapter reads this exact list; an empty result clears the
        // old rows and shows the empty view.
        this.items.clear();
        this.items.addAll(list);
        this.adapter.notifyDataSetChanged();
        if (this.items.size() > 0) {
            this.playListAnimation();
            this.showEmpty(false);
            if (this.autoSelectOnLoad) {
                // With autoSelectOnLoad set, a fresh list whose items are not already all selected
                // ends up fully selected, with delete enabled.
                this.toggleSelection();
            }
        } else {
            this.showEmpty(true);
        }
    }

    @Override
    public void onSelectionStateChanged(SelectionState state) {
        if (state.isAllSelected() || state.hasSelection()) {
            this.setDeleteButton(R.drawable.default_button_press, true);
        } else if (!state.isAllSelected() && !state.hasSelection()) {
            this.setDeleteButton(R.drawable.default_button_normal, false);
        }
    }

    /**
     * tagResId is the background drawable and tagCode the enabled flag for the delete button.
     */
    private void setDeleteButton(int tagResId, boolean tagCode) {
        this.tvDelete.setBackgroundResource(tagResId);
        this.tvDelete.setEnabled(tagCode);
    }

    @Override
    public void onFilesDeleted(HashSet<String> paths) {
        this.pbJunk.setVisibility(View.GONE);

        (new SweetAlertDialog(this, 2)).setTitleText(this.getString(R.string.manager_delete)).setContentText(this.getString(R.string.imaginary_delete)).setConfirmText(this.getString(R.string.OK)).showCancelButton(false).setCancelClickListener(null).setConfirmClickListener(null).show();

        this.setDeleteButton(R.drawable.default_button_normal, false);
        this.ivSelect.setSelected(false);
        TimingAdManager.getInstance().postAction("delete_big_file");
    }

}
