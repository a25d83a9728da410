/*
 * Lists app entries with their total size and uninstalls the selected ones one at a time. loadData
 * asks the presenter for the apps and starts an ad load. showApps sums the sizes and builds an
 * AppListAdapter wrapped in a HeaderAdapter, and AdapterRefreshListener keeps the buttons in sync.
 * Confirming the dialog uninstalls the package that getSelectedPackage returns; each
 * onAppUninstalled removes that row and starts the next selected package. initView registers a
 * receiver for package added, removed and replaced events, and onDestroy unregisters it.
 */
package app.clean.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.blankj.utilcode.util.AppUtils;
import com.quatano.floatwindow.AdLoader;
import com.quatano.floatwindow.AppListAdapter;
import com.quatano.floatwindow.AppUninstallPresenter;
import com.quatano.floatwindow.AppUninstallView;
import com.quatano.floatwindow.ByteFormatter;
import com.quatano.floatwindow.CacheEntry;
import com.quatano.floatwindow.HeaderAdapter;
import com.quatano.floatwindow.Route;
import com.tortelio.clean.R;
import com.tortelio.clean.widget.HeaderView;

import java.util.HashSet;
import java.util.List;

@Route(path = "/clean/app/manager/old")
public class AppUninstallActivity extends BaseActivity implements AppUninstallView, View.OnClickListener {
    @BindView(R.id.rl_ad)
    public RelativeLayout rlAd;
    @BindView(R.id.ll_ad_content)
    public LinearLayout llAdContent;
    @BindView(R.id.tv_app_count)
    public TextView tvAppCount;
    @BindView(R.id.tv_total_size)
    public TextView tvTotalSize;
    @BindView(R.id.iv_select_all)
    public ImageView ivSelectAll;
    @BindView(R.id.ll_total)
    public LinearLayout llTotal;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.tv_uninstall_all)
    public TextView tvUninstallAll;
    @BindView(R.id.app_manager_header)
    public HeaderView appManagerHeader;
    /**
     * Stays null until showApps runs.
     */
    public AppListAdapter adapter;
    /**
     * Registered in initView and unregistered in onDestroy; those two calls must stay paired.
     */
    public PackageChangeReceiver receiver;
    /**
     * Wraps adapter and is the adapter the RecyclerView shows, so list changes must be notified on
     * it.
     */
    public HeaderAdapter headerAdapter;

    /**
     * Enables the uninstall button when at least one app is selected. The select-all icon is
     * marked selected only when every item is selected.
     */
    private void fitSystemWindows() {
        if (adapter.getSelectedItems().size() > 0) {
            setUninstallButton(R.drawable.default_button_press, true);
        } else {
            setUninstallButton(R.drawable.default_button_normal, false);
        }
        if (adapter.isAllSelected()) {
            ivSelectAll.setSelected(true);
        } else {
            ivSelectAll.setSelected(false);
        }
    }

    private void startLayoutAnimation() {
        LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(this, R.anim.layout_animation_from_right);
        recyclerView.setLayoutAnimation(controller);
        recyclerView.scheduleLayoutAnimation();
    }

    /**
     * Used by AdapterRefreshListener and UninstallConfirmListener to reach this activity's state.
     */
    public static AppListAdapter getAdapter(AppUninstallActivity activity) {
        return activity.adapter;
    }

    public static void refreshButtons(AppUninstallActivity activity) {
        activity.fitSystemWindows();
    }

    public static HeaderAdapter getHeaderAdapter(AppUninstallActivity activity) {
        return activity.headerAdapter;
    }

    /**
     * Looks up the ad containers directly and passes them along with an AdLoadListener, which
     * toggles their visibility by result.
     */
    private void loadAd() {
        LinearLayout contentView = findViewById(R.id.ll_ad_content);
        RelativeLayout layout = findViewById(R.id.rl_ad);
        new AdLoader().load(this, layout, new AdLoadListener(this, contentView, layout));
    }

    /**
     * The app load and the ad load are started one after the other; neither waits for the other
     * here.
     */
    @Override
    public void loadData() {
        ((AppUninstallPresenter) presenter).loadApps();
        loadAd();
    }

    @Override
    public void initView() {
        String title = getResources().getString(R.string.uninstall_apps);
        appManagerHeader.setTitle(title, this);
        // The count shows 0 until showApps fills in the real number.
        tvAppCount.setText(getString(R.string.app_uninstall_has_install_count, "0"));
        receiver = new PackageChangeReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_PACKAGE_ADDED);
        filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        filter.addAction(Intent.ACTION_PACKAGE_REPLACED);
        // Package broadcasts carry a package: data URI, so without this scheme the filter would
        // match none of them.
        filter.addDataScheme("package");
        registerReceiver(receiver, filter);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.header_left || view.getId() == R.id.header_title) {
            onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registerReceiver call in initView; without it the registration would outlive
        // the activity.
        unregisterReceiver(receiver);
    }

    @OnClick({R.id.iv_select_all, R.id.tv_uninstall_all})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_select_all:
                if (adapter.isAllSelected()) {
                    adapter.deselectAll();
                } else {
                    adapter.selectAll();
                }
                // The header adapter is notified because it is what the RecyclerView displays.
                headerAdapter.notifyDataSetChanged();
                fitSystemWindows();
                break;
            case R.id.tv_uninstall_all:
                // Confirming starts the first uninstall through UninstallConfirmListener; the
                // other selected apps follow one by one in onAppUninstalled.
                new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE)
                        .setTitleText(getString(R.string.are_you_sure))
                        .setContentText(getString(R.string.recover_this_files))
                        .setCancelText(getString(R.string.cancel_it))
                        .setConfirmText(getString(R.string.app_uninstall_dialog_confirm))
                        .showCancelButton(true)
                        .setConfirmClickListener(new UninstallConfirmListener(this))
                        .show();
                break;
            default:
                break;
        }
    }

    @Override
    public AppUninstallPresenter createPresenter() {
        return new AppUninstallPresenter(this);
    }

    @Override
    public void onItemsDeleted(HashSet<String> set) {
        // Shows a success dialog with no cancel button, drops the given set's rows from the
        // adapter, and recomputes the buttons.
        new SweetAlertDialog(this, SweetAlertDialog.SUCCESS_TYPE)
                .setTitleText(getString(R.string.manager_delete))
                .setContentText(getString(R.string.imaginary_delete))
                .setConfirmText(getString(R.string.OK))
                .showCancelButton(false)
                .setCancelClickListener(null).setConfirmClickListener(null)
                .show();
        adapter.removeItems(set);
        fitSystemWindows();
    }

    @Override
    public void showApps(List<CacheEntry> applications) {
        // A long sum keeps large totals from overflowing an int.
        long totalSize = 0;
        for (CacheEntry entry : applications) {
            totalSize += entry.getSize();
        }
        tvAppCount.setText(getString(R.string.app_uninstall_has_install_count,
                String.valueOf(applications.size())));
        ByteFormatter.FormattedSize formattedSize = ByteFormatter.format(totalSize);
        tvTotalSize.setText(formattedSize.toString());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        adapter = new AppListAdapter(this, R.layout.item_app_manager_new, applications);
        adapter.setListener(new AdapterRefreshListener(this));
        headerAdapter = new HeaderAdapter(adapter);
        // A blank white TextView of fixed height is added as the header view and serves only as
        // spacing.
        TextView view = new TextView(this);
        view.setBackgroundColor(getResources().getColor(R.color.common_white));
        view.setHeight(getResources().getDimensionPixelSize(R.dimen.common_72dp));
        headerAdapter.addHeaderView(view);
        recyclerView.setAdapter(headerAdapter);
        startLayoutAnimation();
        // Syncs the buttons to the new adapter's selection.
        fitSystemWindows();
    }

    private void setUninstallButton(int drawableRes, boolean enabled) {
        tvUninstallAll.setBackgroundResource(drawableRes);
        tvUninstallAll.setEnabled(enabled);
    }

    @Override
    public void onAppUninstalled(String str) {
        adapter.removeItem(str);
        String nextPackage = adapter.getSelectedPackage();
        if (!TextUtils.isEmpty(nextPackage)) {
            AppUtils.uninstallApp(nextPackage);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_app_manager_new;
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
