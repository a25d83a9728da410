/*
 * Screen that lists installed apps for uninstalling, with an ad slot and a total-size line.
 * loadData asks the presenter for the apps and starts the ad load. The presenter answers through
 * showAppList, which sums the entry sizes, posts the formatted total to the main thread and fills
 * the RecyclerView with an AppListAdapter. Search text goes to that adapter's filter, and a
 * package broadcast receiver lives from initView to onDestroy.
 */
package app.clean.ui;

import android.app.Activity;
import android.content.IntentFilter;
import android.os.Handler;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.quatano.floatwindow.AdLoader;
import com.quatano.floatwindow.AppListAdapter;
import com.quatano.floatwindow.AppManagerPresenter;
import com.quatano.floatwindow.AppManagerView;
import com.quatano.floatwindow.BackPressedEvent;
import com.quatano.floatwindow.CacheEntry;
import com.quatano.floatwindow.SizeFormatter;
import com.quatano.floatwindow.TimingAdManager;
import com.tortelio.clean.R;
import com.tortelio.clean.widget.HeaderView;

import java.util.ArrayList;

public class AppManagerActivity extends BaseActivity<AppManagerPresenter> implements AppManagerView, View.OnClickListener {

    @BindView(R.id.recyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.total_size)
    public TextView mTotalSize;
    @BindView(R.id.app_manager_header)
    public HeaderView headerView;

    /**
     * Registered in initView and unregistered in onDestroy. Context.unregisterReceiver throws
     * IllegalArgumentException for a receiver that was never registered, so the two calls must
     * stay paired.
     */
    public PackageChangeReceiver packageReceiver;
    /**
     * Null until showAppList runs, so onSearch depends on the list having arrived first.
     */
    public AppListAdapter appAdapter;
    public boolean backPressed;

    @Override
    public int getLayoutId() {
        return R.layout.activity_app_manager;
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public AppManagerPresenter createPresenter() {
        return new AppManagerPresenter(this);
    }

    /**
     * Reloads the slide-from-right layout animation and schedules it, so the rows animate in again
     * after each new list or filter.
     */
    private void fitSystemWindows() {
        LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(this, R.anim.layout_animation_from_right);
        mRecyclerView.setLayoutAnimation(controller);
        mRecyclerView.scheduleLayoutAnimation();
    }

    private void loadAd() {
        LinearLayout contentLayout = findViewById(R.id.layout_ad_content);
        RelativeLayout adLayout = findViewById(R.id.layout_ad);
        AdLoader adLoader = new AdLoader();
        adLoader.load(this, adLayout, new AdViewCallback(this, contentLayout, adLayout));
    }

    @Override
    public void loadData() {
        presenter.loadApps();
        loadAd();
    }

    @Override
    public void initView() {
        headerView.setup(getResources().getString(R.string.uninstall_apps), this);
        packageReceiver = new PackageChangeReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.intent.action.PACKAGE_ADDED");
        filter.addAction("android.intent.action.PACKAGE_REMOVED");
        filter.addAction("android.intent.action.PACKAGE_REPLACED");
        // Package broadcasts carry a package: data URI, and a filter with no data scheme does not
        // match intents that carry data. Without this line none of the three actions would arrive.
        filter.addDataScheme("package");
        registerReceiver(packageReceiver, filter);
    }

    @Override
    public void showAppList(final ArrayList<CacheEntry> list) {
        // Summed in a long: an empty list gives 0, and entries of 10 and 25 give 35 before
        // formatting.
        long totalSize = 0;
        for (CacheEntry entry : list) {
            totalSize += entry.getSize();
        }

        SizeFormatter.FormattedSize size = SizeFormatter.format(totalSize);
        // The label update is posted to the main looper, so it runs on the UI thread once the
        // current message has finished.
        Handler handler = new Handler(this.getMainLooper());
        handler.post(new TotalSizeUpdater(this, size));

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setHasFixedSize(true);
        appAdapter = new AppListAdapter(this, R.layout.item_app_manager, list);
        mRecyclerView.setAdapter(appAdapter);
        fitSystemWindows();
    }

    @Override
    public void onSearch(String text) {
        appAdapter.filter(text);
        fitSystemWindows();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        TimingAdManager.getInstance().post(new BackPressedEvent());
        backPressed = true;
        onFinish();
        finish();
    }
    
    private void onFinish() {
    
    }
    
    @Override
    public void onClick(View view) {
        // The header's left area and its title both act as the back button.
        switch (view.getId()) {
            case R.id.header_left:
            case R.id.header_title:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(packageReceiver);
    }
}
