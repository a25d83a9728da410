/*
 * Drives a toolbox screen with three parts: a grid of tool shortcuts, a memory-usage header, and a
 * list of large files with an animated select-and-delete bar. initView starts the ad and the menu
 * load, and starts a refresh and large-file scan while no non-empty scan has arrived. The
 * presenter reports back through onScanResult, onItemsLoaded, updateMemory and onDeleteFinished.
 * bigfileItems is the list handed to the big-file adapter, and it is also the list the total-size
 * label sums. Helper listener classes reach the private methods through the public static
 * accessors near the end.
 */
package app.clean.ui;

import android.Manifest;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.quatano.floatwindow.AdLoader;
import com.quatano.floatwindow.BaseFragment;
import com.quatano.floatwindow.BigFileAdapter;
import com.quatano.floatwindow.BigFileItem;
import com.quatano.floatwindow.CacheScanner;
import com.quatano.floatwindow.ClickTracker;
import com.quatano.floatwindow.DeletedItem;
import com.quatano.floatwindow.DensityUtil;
import com.quatano.floatwindow.FileNode;
import com.quatano.floatwindow.MemoryInfo;
import com.quatano.floatwindow.MenuAdapter;
import com.quatano.floatwindow.MenuItem;
import com.quatano.floatwindow.PageRouter;
import com.quatano.floatwindow.PermissionUtil;
import com.quatano.floatwindow.SizeFormatter;
import com.quatano.floatwindow.ToolkitContract;
import com.quatano.floatwindow.ToolkitPresenter;
import com.tortelio.clean.R;
import com.tortelio.clean.widget.loadview.LoadView;

import java.util.ArrayList;
import java.util.List;

public class ToolkitFragment extends BaseFragment<ToolkitPresenter> implements ToolkitContract.View {

    @BindView(R.id.rv_menu)
    public RecyclerView rvMenu;
    @BindView(R.id.layout_ad)
    public RelativeLayout layoutAd;
    @BindView(R.id.tv_tool_kit_title)
    public TextView tvToolKitTitle;
    @BindView(R.id.iv_warn)
    public ImageView ivWarn;
    /**
     * This id comes from the ad SDK's R class, not the app's own R.
     */
    @BindView(com.fentalix.inland.sdk.ad.R.id.progress_bar)
    public ProgressBar progressBar;

    @BindView(R.id.tv_toolkit_memory_size)
    public TextView tvToolkitMemorySize;
    @BindView(R.id.tv_toolkit_memory_used_percent)
    public TextView tvToolkitMemoryUsedPercent;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.toolbar_layout)
    public CollapsingToolbarLayout toolbarLayout;
    @BindView(R.id.tv_toolkit_header_big_file)
    public TextView tvToolkitHeaderBigFile;
    @BindView(R.id.tv_toolkit_header_big_file_top10)
    public TextView tvToolkitHeaderBigFileTop10;

    @BindView(R.id.item_total_size)
    public TextView itemTotalSize;
    @BindView(R.id.item_check)
    public ImageView itemCheck;
    @BindView(R.id.view_divider)
    public View viewDivider;
    @BindView(R.id.rl_toolkit_stickyheader)
    public RelativeLayout rlToolkitStickyheader;
    @BindView(R.id.app_bar)
    public AppBarLayout appBar;
    @BindView(R.id.rv_bigfile)
    public RecyclerView rvBigfile;
    @BindView(R.id.xlv_leader)
    public LoadView xlvLeader;
    @BindView(R.id.rl_bigfile_container)
    public RelativeLayout rlBigfileContainer;
    @BindView(R.id.nsv_container)
    public NestedScrollView nsvContainer;
    @BindView(R.id.view_shelter)
    public View viewShelter;
    @BindView(R.id.tv_delete)
    public TextView tvDelete;
    @BindView(R.id.rl_delete)
    public RelativeLayout rlDelete;

    public MenuAdapter menuAdapter;
    /**
     * Filled by addMenuItems in loadData before menuAdapter is built from it; addMenuItems only
     * appends, so items accumulate in this one list.
     */
    public List<MenuItem> menuItems = new ArrayList<>();

    public BigFileAdapter bigfileAdapter;
    /**
     * Passed to the BigFileAdapter constructor in initView, so onScanResult refills this same
     * object rather than assigning a new list.
     */
    public List<BigFileItem> bigfileItems = new ArrayList<>();

    /**
     * Set only when a scan returns at least one file; it gates the scan in initView and the
     * refresh in onResume.
     */
    public boolean scanned = false;

    /**
     * Non-null only after loadAd has run, which onDestroy uses to decide whether to destroy the
     * ad.
     */
    public AdLoader adLoader;

    /**
     * Both storage permissions are checked together before the install-package browser opens.
     */
    public String[] permissions = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * Attaches an empty argument Bundle; nothing is read from it here.
     */
    public static ToolkitFragment newInstance() {
        ToolkitFragment fragment = new ToolkitFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The ad is placed into layoutAd, and visibility changes go to AdVisibilityListener; onDestroy
     * tears the ad down with the same position string.
     */
    private void loadAd() {

        adLoader = new AdLoader();
        adLoader.load(getActivity(), layoutAd, "AD_POSITION_ID",
            new AdVisibilityListener(this));
    }

    @Override
    public ToolkitPresenter createPresenter() {

        return new ToolkitPresenter(getActivity());
    }

    @Override
    public int getLayoutId() {

        return R.layout.fragment_toolkit;
    }

    @Override
    public void loadData() {

        // Shows zero sizes until the presenter delivers real totals and memory figures.
        itemTotalSize.setText(SizeFormatter.format(0).toText());

        tvToolkitMemorySize.setText(getString(R.string.toolkit_memory_size, SizeFormatter.formatShort(0).toString(), SizeFormatter.formatShort(0).toString()));

        tvDelete.setText(getString(R.string.toolkit_bigfile_delete_text));

        // Four columns, so the six to eight menu items take two rows.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 4);
        rvMenu.setLayoutManager(gridLayoutManager);

        // Must run before the adapter is created so the adapter receives the filled list.
        addMenuItems();

        menuAdapter = new MenuAdapter(getContext(), R.layout.item_toolkit_menu, menuItems);
        rvMenu.addItemDecoration(new ItemSpacingDecoration(this));

        rvMenu.setAdapter(menuAdapter);
    }

    @Override
    public void initView() {

        rvBigfile.setLayoutManager(new LinearLayoutManager(getContext()));
        rvBigfile.addItemDecoration(new DividerDecoration2(this));
        bigfileAdapter = new BigFileAdapter(getContext(), R.layout.item_toolkit_bigfile, bigfileItems);
        bigfileAdapter.setStateListener(new ToolkitStateListener(this));
        rvBigfile.setAdapter(bigfileAdapter);

        itemCheck.setOnClickListener(new CheckItemClickListener(this));
        tvDelete.setOnClickListener(new DeleteClickListener(this));


        // Starts in the loading look: list hidden, header controls hidden, header 40dp high.
        showEmptyState(false);
        loadAd();
        presenter.loadMenu();
        // Skipped once a non-empty scan has arrived, so recreating the view does not rescan;
        // onResume refreshes instead.
        if (!scanned) {
            xlvLeader.showLoading();
            presenter.refresh();
            presenter.scanLargeFiles();
        }
    }


    @Override
    public void onDestroy() {

        super.onDestroy();

        // Destroys by position id rather than through the loader instance.
        if (adLoader != null) {
            AdLoader.destroy(getActivity(), "AD_POSITION_ID");
        }
    }

    @Override
    public void onResume() {

        super.onResume();
        // The presenter check guards against a resume before it is set; before the first non-empty
        // scan nothing is refreshed here.
        if (scanned && presenter != null) {
            presenter.refresh();
        }
    }

    /**
     * Each action first reports a click id to ClickTracker and then opens its page. The WeChat and
     * QQ entries are added only when CacheScanner reports their caches, so the grid holds six,
     * seven or eight items in fixed order.
     */
    private void addMenuItems() {

        // 相似图片
        menuItems.add(new MenuItem(getString(R.string.toolkit_menu_similarpicture), R.drawable.toolkit_menu_pic, "11MB").setAction(() -> {
            ClickTracker.track(getContext(), 150001);
            openActivity(SameImgActivity.class);
        }));

        // 微信清理
        if (CacheScanner.hasWechatCache(getContext())) {
            // Opened with startActivity directly instead of openActivity, so it bypasses
            // PageRouter.
            menuItems.add(new MenuItem(getString(R.string.toolkit_menu_wechat), R.drawable.toolkit_menu_wechat, "11MB").setAction(() -> {
                ClickTracker.track(getContext(), 150002);
                startActivity(new Intent(getActivity(), WxCleanActivity.class));
            }));
        }

        // QQ清理
        if (CacheScanner.hasQqCache(getContext())) {
            menuItems.add(new MenuItem(getString(R.string.toolkit_menu_qq), R.drawable.toolkit_menu_qq, "11MB").setAction(() -> {
                ClickTracker.track(getContext(), 150003);
                startActivity(new Intent(getActivity(), QqCleanActivity.class));
            }));
        }

        // 视频文件管理
        menuItems.add(new MenuItem(getString(R.string.toolkit_menu_video), R.drawable.toolkit_menu_video, "11MB").setAction(() -> {
            ClickTracker.track(getContext(), 150004);
            openActivity(VideoManagerActivity2.class);
        }));

        // 应用管理
        menuItems.add(new MenuItem(getString(R.string.toolkit_menu_app_manager), R.drawable.toolkit_menu_app_manager, "11MB").setAction(() -> {
            ClickTracker.track(getContext(), 150005);
            openActivity(AppUninstallActivity.class);
        }));

        // 音频管理
        menuItems.add(new MenuItem(getString(R.string.toolkit_menu_audio), R.drawable.toolkit_menu_audio, "11MB").setAction(() -> {
            ClickTracker.track(getContext(), 150006);
            openActivity(AudioManagerActivity2.class);
        }));

        // 安装包管理
        menuItems.add(new MenuItem(getString(R.string.toolkit_menu_package), R.drawable.toolkit_menu_package, "11MB").setAction(() -> {
            ClickTracker.track(getContext(), 150007);
            // Passes an empty entry path; the page opens only if storage permission is already
            // granted.
            openFileBrowser("");
        }));

        // 文档清理
        menuItems.add(new MenuItem(getString(R.string.toolkit_menu_document), R.drawable.toolkit_menu_document, "11MB").setAction(() -> {
            ClickTracker.track(getContext(), 150008);
            openDocumentClean();
        }));
    }

    /**
     * The cleaned flag hides the delete bar whether or not any files came back. A null or empty
     * result falls through to the empty state and leaves scanned unchanged.
     */
    @Override
    public void onScanResult(List<FileNode> result, boolean cleaned) {

        xlvLeader.hide();
        if (cleaned) {
            setDeleteBarVisible(false);
        }

        if (result != null && result.size() != 0) {
            xlvLeader.hide();

            rvBigfile.setVisibility(View.VISIBLE);
            itemCheck.setVisibility(View.VISIBLE);
            itemTotalSize.setVisibility(View.VISIBLE);
            viewDivider.setVisibility(View.VISIBLE);
            // Expands the sticky header to 65dp to fit the total and check controls;
            // showEmptyState shrinks it to 40dp.
            rlToolkitStickyheader.getLayoutParams().height = DensityUtil.dpToPx(getContext(), 65);

            List<BigFileItem> target = new ArrayList<>();
            for (FileNode fileNode : result) {
                BigFileItem bfi = BigFileItem.create(fileNode);
                // Every rebuilt item starts unselected, so an earlier selection does not carry
                // over a rescan.
                bfi.setSelected(false);
                target.add(bfi);
            }
            // Clears and refills in place so the list held by the adapter and by updateTotalSize
            // stays the same object.
            bigfileItems.clear();
            bigfileItems.addAll(target);
            refreshBigfileAdapter();
            updateTotalSize();
            scanned = true;
            return;
        }

        showEmptyState(true);
    }

    /**
     * Loaded nodes go to the adapter through setData, while the total is recomputed from
     * bigfileItems; the delete bar is then hidden.
     */
    @Override
    public void onItemsLoaded(List<FileNode> nodes) {

        xlvLeader.hide();
        bigfileAdapter.setData(nodes);
        updateTotalSize();
        setDeleteBarVisible(false);
    }

    @Override
    public void updateMemory(MemoryInfo memoryInfo) {

        // Ignores late results once the activity is gone or finishing, and ignores a null reading.
        if (getActivity() == null || getActivity().isFinishing()) return;
        if (memoryInfo == null) return;

        double memoryUsedPercent = memoryInfo.getUsedPercent();
        tvToolkitMemorySize.setText(getString(R.string.toolkit_memory_size, SizeFormatter.formatShort(Double.valueOf(memoryInfo.getUsedBytes()).longValue()).toString(), SizeFormatter.formatShort(Double.valueOf(memoryInfo.getTotalBytes()).longValue()).toString()));


        // The fraction is scaled and truncated, not rounded; for example, 0.897 becomes 89, which
        // stays below the danger threshold of 90.
        int percent = (int) (memoryUsedPercent * 100);

        progressBar.setProgress(percent);

        tvToolkitMemoryUsedPercent.setText(getString(R.string.toolkit_memory_used_percent, String.valueOf(percent) + "%"));


        // Hidden first so the icon disappears again when usage drops below 90.
        ivWarn.setVisibility(View.GONE);

        // 90 and above shows the warning icon and the danger title, 50 to 89 the warn title, and
        // anything lower the good title.
        if (percent >= 90) {
            ivWarn.setVisibility(View.VISIBLE);
            tvToolKitTitle.setText(getString(R.string.toolkit_title_danger));

        } else if (percent >= 50) {
            tvToolKitTitle.setText(getString(R.string.toolkit_title_warn));

        } else {
            tvToolKitTitle.setText(getString(R.string.toolkit_title_good));
        }
    }

    /**
     * Removes from bigfileItems each listed entry whose path matches, then refreshes the total and
     * the list; a null list changes nothing.
     */
    @Override
    public void onDeleteFinished(List<DeletedItem> deletedItems) {

        if (deletedItems == null) return;

        for (DeletedItem deletedItem : deletedItems) {
            for (BigFileItem bigfileItem : bigfileItems) {
                if (bigfileItem.getPath().equals(deletedItem.getPath())) {
                    bigfileItems.remove(bigfileItem);
                    // Leaving the inner loop right after the removal keeps the for-each loop from
                    // continuing over a list it has just changed, and it drops only the first
                    // matching path.
                    break;
                }
            }
        }

        updateTotalSize();
        bigfileAdapter.notifyDataSetChanged();
    }

    @Override
    public void hideLoading() {

        xlvLeader.hide();
    }

    /**
     * Hides the list, the check box, the total and the divider, and clears the check state;
     * isEmpty chooses between the empty view and the loading view.
     */
    private void showEmptyState(boolean isEmpty) {

        rvBigfile.setVisibility(View.GONE);
        if (isEmpty) {
            xlvLeader.showEmpty();
        } else {
            xlvLeader.showLoading();
        }
        itemCheck.setSelected(false);
        itemCheck.setVisibility(View.GONE);
        itemTotalSize.setVisibility(View.GONE);
        viewDivider.setVisibility(View.GONE);
        // The collapsed header height pairs with the 65dp set when results arrive.
        rlToolkitStickyheader.getLayoutParams().height = DensityUtil.dpToPx(getContext(), 40);
    }

    private void updateCheckState(boolean checked) {

        if (!checked) {
            itemCheck.setSelected(false);

            // When a selection is removed, the bar's current visibility decides the check: a
            // hidden bar is shown only if every item is still selected, a shown bar is hidden once
            // none are.
            if (rlDelete.getVisibility() == View.GONE) {
                if (bigfileAdapter.isAllSelected()) {
                    setDeleteBarVisible(true);
                }
            } else {
                if (!bigfileAdapter.isAnySelected()) {
                    setDeleteBarVisible(false);
                }
            }
        } else {
            // The header check is set only if at least one item is still selected; the bar is
            // shown if it was hidden.
            if (bigfileAdapter.isAnySelected()) {
                itemCheck.setSelected(true);
            }
            if (rlDelete.getVisibility() == View.GONE) {
                setDeleteBarVisible(true);
            }
        }
    }

    /**
     * Showing returns early when the bar is already visible; hiding has no such check and always
     * runs its animation.
     */
    private void setDeleteBarVisible(boolean visible) {

        if (visible) {
            if (rlDelete.getVisibility() == View.VISIBLE) {
                return;
            }
            tvDelete.setText(getString(R.string.toolkit_bigfile_delete_text));
            rlDelete.setVisibility(View.VISIBLE);
            AnimatorSet set = new AnimatorSet();
            // The bar slides up 72dp into place while the shelter fades to 0.8 alpha and the text
            // fades in, all over 300ms.
            set.playTogether(
                    ObjectAnimator.ofFloat(rlDelete, View.TRANSLATION_Y, DensityUtil.dpToPx(getContext(), 72), 0),
                    ObjectAnimator.ofFloat(viewShelter, View.ALPHA, 0, 0.8f),
                    ObjectAnimator.ofFloat(tvDelete, View.ALPHA, 0, 1));
            set.setDuration(300);
            set.start();
            // The listener is added after start; it is still attached before the animation can end
            // on the UI thread.
            set.addListener(new ShowAnimationEndListener(this));
        } else {
            // Mirrors the show animation in reverse: the bar slides down 72dp while the shelter
            // and text fade out.
            AnimatorSet set = new AnimatorSet();
            set.playTogether(
                    ObjectAnimator.ofFloat(rlDelete, View.TRANSLATION_Y, 0, DensityUtil.dpToPx(getContext(), 72)),
                    ObjectAnimator.ofFloat(viewShelter, View.ALPHA, 0.8f, 0),
                    ObjectAnimator.ofFloat(tvDelete, View.ALPHA, 1, 0));
            set.setDuration(300);
            set.start();
            set.addListener(new HideAnimationEndListener(this));
        }
    }

    /**
     * Gives the list container extra bottom room while the delete bar covers the bottom of the
     * screen.
     */
    private void adjustContainerMargin(boolean deleteBarShown) {

        // Supplies FrameLayout params when none exist, because the cast below expects that type.
        if (rlBigfileContainer.getLayoutParams() == null) {
            rlBigfileContainer.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        }
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) rlBigfileContainer.getLayoutParams();
        // 85dp clears the bar, which travels 72dp, with some room to spare; 13dp is the plain
        // margin used without the bar.
        int expandedMargin = DensityUtil.dpToPx(getContext(), 85);
        if (deleteBarShown) {
            layoutParams.bottomMargin = expandedMargin;
        } else {
            layoutParams.bottomMargin = DensityUtil.dpToPx(getContext(), 13);
        }
        rlBigfileContainer.setLayoutParams(layoutParams);

        // keep the list scrolled to the end when it already was at the bottom
        int scrollY = nsvContainer.getScrollY();
        // Content height at most viewport height plus scroll offset means the view is at the
        // bottom; it then scrolls one more viewport down.
        if (nsvContainer.getChildAt(0).getHeight() <= nsvContainer.getHeight() + scrollY) {
            nsvContainer.scrollTo(0, scrollY + nsvContainer.getHeight());
        }
    }

    /**
     * Sums the sizes of all items in bigfileItems, not only the selected ones; for example 10MB,
     * 20MB and 5MB show as 35MB, and an empty list shows zero.
     */
    private void updateTotalSize() {

        long totalFileSize = 0;
        for (BigFileItem bigFileItem : bigfileItems) {
            totalFileSize += bigFileItem.getFileSize();
        }

        itemTotalSize.setText(SizeFormatter.format(totalFileSize).toText());
    }

    private void refreshBigfileAdapter() {

        bigfileAdapter.notifyDataSetChanged();
    }

    /**
     * Goes through PageRouter rather than calling startActivity directly.
     */
    private void openActivity(Class<?> cls) {

        Intent intent = new Intent(getContext(), cls);
        PageRouter.navigate(getActivity(), intent);
    }

    /**
     * 文档清理
     */
    private void openDocumentClean() {

        Intent intent = new Intent(getContext(), WxImageCleanActivity.class);
        // The title is sent as a string resource id, not as text.
        intent.putExtra("extra_title", R.string.wx_clean_file_clean);
        intent.putExtra("extra_item_type", 0);
        intent.putExtra("extra_clean_type", 10);
        intent.putExtra("extra_new_clean_type",11);
        startActivity(intent);
    }

    private void openFileBrowser(String filePath) {

        // If either permission is missing, it requests both with code 10013 and returns without
        // opening the page.
        if (!PermissionUtil.hasPermissions(getContext(), permissions)) {
            requestPermissions(permissions, 10013);
            return;
        }

        Intent intent = new Intent();
        intent.setClass(getContext(), AppPackageCleanActivity.class);
        intent.putExtra("whereEnter", filePath);
        startActivity(intent);
    }

    /**
     * These static accessors let the helper listener classes reach private state and methods; the
     * second set below only forwards to them.
     */
    public static List<MenuItem> getMenuItemsOf(ToolkitFragment fragment) {
        return fragment.menuItems;
    }

    public static List<BigFileItem> getBigfileItemsOf(ToolkitFragment fragment) {
        return fragment.bigfileItems;
    }

    public static void adjustContainerMarginOf(ToolkitFragment fragment, boolean deleteBarShown) {
        fragment.adjustContainerMargin(deleteBarShown);
    }

    public static void updateCheckStateOf(ToolkitFragment fragment, boolean checked) {
        fragment.updateCheckState(checked);
    }

    public static void setDeleteBarVisibleOf(ToolkitFragment fragment, boolean visible) {
        fragment.setDeleteBarVisible(visible);
    }

    /** The listeners' names for the accessors above. */
    public static List<MenuItem> getMenuItems(ToolkitFragment fragment) {
        return getMenuItemsOf(fragment);
    }

    public static List<BigFileItem> getBigfileItems(ToolkitFragment fragment) {
        return getBigfileItemsOf(fragment);
    }

    public static void adjustLayoutMargin(ToolkitFragment fragment, boolean deleteBarShown) {
        adjustContainerMarginOf(fragment, deleteBarShown);
    }

    public static void refreshCheckState(ToolkitFragment fragment, boolean checked) {
        updateCheckStateOf(fragment, checked);
    }

    public static void setDeleteBarVisible(ToolkitFragment fragment, boolean visible) {
        setDeleteBarVisibleOf(fragment, visible);
    }

    /** The presenter is made with the activity; this fragment is its view. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Attaches this fragment as the view only when BaseFragment has already set the presenter.
        if (presenter != null) {
            presenter.attachView(this);
        }
    }
}
