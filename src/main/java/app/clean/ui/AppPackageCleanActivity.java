/*
 * Shows the FileInfo items that a presenter scan returns and deletes the ones the user checks.
 * initView requests external storage permission and builds the adapter over junkItems. loadData
 * can play a loading overlay and then starts the scan, whose results arrive in showJunkItems.
 * Deletion goes through a confirmation dialog; its listener marks the screen cleaned and passes
 * the selected items to the presenter, and the result comes back through onItemsDeleted. On back,
 * the result Intent carries the presenter's cleaned data only if a deletion was confirmed.
 */
package app.clean.ui;

import android.Manifest;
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
import com.quatano.floatwindow.AppPackageCleanPresenter;
import com.quatano.floatwindow.AppPackageCleanView;
import com.quatano.floatwindow.CleanEvent;
import com.quatano.floatwindow.CleanPresenter;
import com.quatano.floatwindow.CleanScanManager;
import com.quatano.floatwindow.FileInfo;
import com.quatano.floatwindow.PackageCleanAdapter;
import com.quatano.floatwindow.SelectionState;
import com.quatano.floatwindow.TimingAdManager;
import com.tortelio.clean.R;
import com.tortelio.clean.widget.HeaderView;
import com.tortelio.clean.widget.ListEmptyView;
import com.tortelio.clean.widget.PWheel;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class AppPackageCleanActivity extends BaseActivity implements AppPackageCleanView, View.OnClickListener {
    @BindView(R.id.header_view)
    public HeaderView headerView;
    @BindView(R.id.view_header_divider)
    public View viewHeaderDivider;
    @BindView(R.id.iv_select)
    public ImageView ivSelect;
    @BindView(R.id.tv_select_all)
    public TextView tvSelectAll;
    @BindView(R.id.pb_junk)
    public PWheel pbJunk;
    @BindView(R.id.view_divider)
    public View viewDivider;
    @BindView(R.id.rv_content)
    public RecyclerView rvContent;
    @BindView(R.id.rl_bottom)
    public RelativeLayout rlBottom;
    @BindView(R.id.tv_delete)
    public TextView tvDelete;
    @BindView(R.id.lev_empty_view)
    public ListEmptyView levEmptyView;
    @BindView(R.id.lav_loading)
    public LottieAnimationView mLoadingAnimView;
    @BindView(R.id.ll_loading)
    public LinearLayout mLoadingLayout;
    @BindView(R.id.tv_loading_desc)
    public TextView mLoadingDescView;
    public PackageCleanAdapter adapter;
    /**
     * showJunkItems clears and refills this same list instead of replacing it, then notifies the
     * adapter it was given to.
     */
    public List<FileInfo> junkItems = new ArrayList<>();
    /**
     * Threshold in milliseconds: a load that finishes faster than this keeps the overlay up for
     * one extra second.
     */
    public final long minLoadingMillis = 2000;
    /**
     * Stays true until the first non-empty result arrives. It gates the hiding of the overlay and
     * the one-time select-all.
     */
    public boolean firstLoad = true;
    /**
     * Read from the launching Intent in initView; it is false when the extra is absent.
     */
    public boolean showLoadingAnim;
    /**
     * Set in initView; showJunkItems subtracts it from the current time to measure how long
     * loading took.
     */
    public long startTime;
    /**
     * Set by CleanConfirmListener before the presenter deletes anything; onBackPressed reads it to
     * decide whether to attach cleaned data.
     */
    public boolean hasCleaned;

    /**
     * Enables the delete button only when at least one item is checked. The select-all icon shows
     * as selected only when the adapter reports every item selected.
     */
    private void updateSelectionButtons() {
        if (adapter.getCheckedItems().size() > 0) {
            setDeleteButton(R.drawable.default_button_press, true);
        } else {
            setDeleteButton(R.drawable.default_button_normal, false);
        }
        if (adapter.isAllSelected()) {
            ivSelect.setSelected(true);
        } else {
            ivSelect.setSelected(false);
        }
    }

    /**
     * Loads the Lottie animation and its image folder from assets and attaches a listener. It does
     * not start playback; showLoading does that.
     */
    private void startLoadingAnim() {
        mLoadingAnimView.setAnimation("scan_loading/data.json");
        mLoadingAnimView.setImageAssetsFolder("scan_loading/images");
        mLoadingAnimView.addAnimatorListener(new LoadingAnimatorListener(this));
    }

    private void requestStoragePermission() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1001);
    }

    /**
     * Assigns the slide-in layout animation and schedules it for the list's next layout pass.
     */
    private void startLayoutAnimation() {
        LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(this, R.anim.layout_animation_from_right);
        rvContent.setLayoutAnimation(controller);
        rvContent.scheduleLayoutAnimation();
    }

    /**
     * Switches between all and none, so a partly selected list becomes fully selected.
     */
    private void toggleSelectAll() {
        if (adapter.isAllSelected()) {
            adapter.deselectAll();
        } else {
            adapter.selectAll();
        }
        updateSelectionButtons();
    }

    /**
     * The status bar goes transparent while the overlay covers the screen; hideLoading turns it
     * back to white.
     */
    private void showLoading() {
        setStatusBarColorRes(R.color.common_transparent);
        mLoadingLayout.setVisibility(View.VISIBLE);
        mLoadingAnimView.playAnimation();
    }

    /**
     * Tolerates null views and an animation that is not running, so it can be called again or from
     * the delayed post.
     */
    private void hideLoading() {
        setStatusBarColorRes(R.color.common_white);
        if (mLoadingAnimView != null) {
            if (mLoadingAnimView.isAnimating()) {
                mLoadingAnimView.cancelAnimation();
            }
        }
        if (mLoadingLayout != null) {
            mLoadingLayout.setVisibility(View.GONE);
        }
    }

    /**
     * These static accessors let the separate listener classes reach this activity's private
     * helpers and fields.
     */
    public static void refreshButtons(AppPackageCleanActivity activity) {
        activity.updateSelectionButtons();
    }

    /**
     * Returns the value it stored so the caller can chain on it.
     */
    public static boolean setCleaned(AppPackageCleanActivity activity, boolean cleaned) {
        activity.hasCleaned = cleaned;
        return cleaned;
    }

    public static CleanPresenter getPresenter(AppPackageCleanActivity activity) {
        return activity.presenter;
    }

    /**
     * Exactly one of the empty placeholder and the list is visible.
     */
    private void setEmptyVisible(boolean empty) {
        levEmptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
        rvContent.setVisibility(empty ? View.GONE : View.VISIBLE);
    }

    /**
     * The scan starts whatever the flag says; only the overlay is optional.
     */
    @Override
    public void loadData() {
        if (showLoadingAnim) {
            startLoadingAnim();
            showLoading();
        }
        ((AppPackageCleanPresenter) presenter).scanJunk();
    }

    /**
     * Builds the adapter around junkItems, wires CleanAdapterListener to it, and brings the
     * buttons in line with the list while the list is still empty.
     */
    @Override
    public void initView() {
        showLoadingAnim = getIntent().getBooleanExtra("is_show_loading_anim", false);
        startTime = System.currentTimeMillis();
        requestStoragePermission();
        setStatusBarColorRes(R.color.common_white);
        headerView.setTitleRes(R.string.app_package_clean_title, this);
        rvContent.setLayoutManager(new LinearLayoutManager(this));
        adapter = new PackageCleanAdapter(this, R.layout.video_audio_list_item, junkItems);
        adapter.setListener(new CleanAdapterListener(this));
        rvContent.setAdapter(adapter);
        updateSelectionButtons();
    }

    @Override
    public void onBackPressed() {
        // Both notifications are sent on every exit, whether or not anything was deleted.
        CleanScanManager.getInstance().notifyEvent(21);
        TimingAdManager.getInstance().post(new CleanEvent());
        // The result is always RESULT_OK; the cleaned-data extra is attached only after a
        // confirmed deletion.
        if (hasCleaned) {
            Intent intent = new Intent();
            intent.putExtra("extra_clean_data", ((AppPackageCleanPresenter) presenter).getCleanedData());
            setResult(Activity.RESULT_OK, intent);
        } else {
            setResult(Activity.RESULT_OK);
        }
        finish();
    }

    @Override
    public void onClick(View view) {
        // setTitleRes registered this activity with the header, so taps on both the header's back
        // control and its title close the screen.
        if (view.getId() == R.id.header_left || view.getId() == R.id.header_title) {
            onBackPressed();
        }
    }

    /**
     * ButterKnife routes clicks on the select-all icon and the delete button here.
     */
    @OnClick({R.id.iv_select, R.id.tv_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_select:
                if (adapter.isAllSelected()) {
                    adapter.deselectAll();
                } else {
                    adapter.selectAll();
                }
                updateSelectionButtons();
                break;
            case R.id.tv_delete:
                // Deletion starts only from the dialog's confirm button, through
                // CleanConfirmListener.
                new SweetAlertDialog(this, 3)
                        .setTitleText(getString(R.string.are_you_sure))
                        .setContentText(getString(R.string.recover_this_file))
                        .setCancelText(getString(R.string.cancel_it))
                        .setConfirmText(getString(R.string.delete_it))
                        .showCancelButton(true).setConfirmClickListener(new CleanConfirmListener(this)).show();
                break;
            default:
                break;
        }
    }

    /**
     * CleanAdapterListener calls this when the adapter runs out of items.
     */
    public static void setEmptyState(AppPackageCleanActivity activity, boolean empty) {
        activity.setEmptyVisible(empty);
    }

    /**
     * Gives CleanConfirmListener access to the current selection.
     */
    public static PackageCleanAdapter getAdapter(AppPackageCleanActivity activity) {
        return activity.adapter;
    }

    @Override
    public AppPackageCleanPresenter createPresenter() {
        return new AppPackageCleanPresenter(this);
    }

    @Override
    public void onLoadComplete() {
    }

    /**
     * Replaces the list contents with the scan result. A null result is treated as an empty one.
     */
    @Override
    public void showJunkItems(List<FileInfo> list) {
        // The overlay is hidden on a first delivery, and only if it was shown.
        if (firstLoad && showLoadingAnim) {
            long spendTime = System.currentTimeMillis() - startTime;
            // A scan that finished quickly keeps the loading animation on screen a little longer
            if (spendTime < minLoadingMillis) {
                // Example: a scan that finishes in 800 ms keeps the overlay until about 1800 ms; a
                // scan that takes 2500 ms hides it at once.
                new Handler().postDelayed(() -> hideLoading(), 1000L);
            } else {
                hideLoading();
            }
        }
        junkItems.clear();
        if (list != null) {
            junkItems.addAll(list);
        }
        adapter.notifyDataSetChanged();
        if (junkItems.size() > 0) {
            startLayoutAnimation();
            setEmptyVisible(false);
            // Calls toggleSelectAll once, which selects everything unless the adapter already
            // reports all items selected.
            if (firstLoad) {
                toggleSelectAll();
                firstLoad = false;
            }
        } else {
            setEmptyVisible(true);
        }
    }

    @Override
    public void updateButtons(SelectionState selectionState) {
        if (selectionState.hasChecked() || selectionState.hasItems()) {
            setDeleteButton(R.drawable.default_button_press, true);
        } else if (!selectionState.hasChecked() && !selectionState.hasItems()) {
            setDeleteButton(R.drawable.default_button_normal, false);
        }
    }

    /**
     * Pairs the pressed or normal background with the matching enabled flag.
     */
    private void setDeleteButton(int drawableRes, boolean enabled) {
        tvDelete.setBackgroundResource(drawableRes);
        tvDelete.setEnabled(enabled);
    }

    @Override
    public void onItemsDeleted(HashSet<String> set) {
        // Hides the progress wheel, shows a success dialog with no cancel button, removes the
        // given set's entries from the adapter, and then recomputes the buttons.
        pbJunk.setVisibility(View.GONE);
        new SweetAlertDialog(this, SweetAlertDialog.SUCCESS_TYPE)
                .setTitleText(getString(R.string.manager_delete))
                .setContentText(getString(R.string.imaginary_delete))
                .setConfirmText(getString(R.string.OK)).showCancelButton(false)
                .setCancelClickListener(null)
                .setConfirmClickListener(null).show();
        adapter.removeItems(set);
        updateSelectionButtons();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_app_package_clean;
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
