/*
 * Hosts the CPU cooler screen. On start it reads intent flags, installs a result header fragment,
 * then shows the cooler fragment with those flags in its arguments. On back, the cooler fragment
 * can keep the screen open while its content is visible; otherwise CleanTaskManager may show an
 * exit dialog before the activity finishes.
 */
package app.clean.ui;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.quatano.floatwindow.CleanStatistics;
import com.quatano.floatwindow.CleanTaskManager;
import com.quatano.floatwindow.ResultFragment;
import com.quatano.floatwindow.Route;
import com.tortelio.clean.R;

@Route(path = "/clean/cpu/cooler/old")
public class CpuCoolerActivity extends BaseFragmentActivity {

    public static final String TAG = CpuCoolerActivity.class.getSimpleName();
    @BindView(R.id.fl_cpu_cooler_content)
    public View contentView;

    /**
     * Set from the "whereEnter" extra, so it becomes null when that extra is absent.
     */
    public String entryPoint = "";
    public ResultFragment resultHeader;

    /**
     * Created once and reused; its arguments are replaced each time fitSystemWindows runs.
     */
    public CpuCoolerFragment fragment;
    public boolean bestState = false;
    public boolean autoClean = false;

    @Override
    public void createPresenter() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_cpu_cooler;
    }

    /**
     * Builds the result header once; later calls keep the existing instance.
     */
    private void initResultHeader() {
        if (resultHeader == null) {
            resultHeader =
                    ResultFragment.newInstanceDefault(R.string.header_title_cup_cooler_result, R.drawable.completed);
        }
    }

    /**
     * Order matters: showResultHeader needs the header from initResultHeader and hides the
     * content, then fitSystemWindows shows the content again, so the screen ends with the content
     * visible.
     */
    @Override
    public void initViews() {
        entryPoint = getIntent().getStringExtra("whereEnter");
        bestState =  getIntent().getBooleanExtra("IS_BEST_STATE", false);
        autoClean =  getIntent().getBooleanExtra("IS_AUTO_CLEAN", false);
        initResultHeader();
        showResultHeader();
        fitSystemWindows();
    }

    public void fitSystemWindows() {
        contentView.setVisibility(View.VISIBLE);
        if (fragment == null) {
            fragment = new CpuCoolerFragment();
        }
        Bundle bundle = new Bundle();
        bundle.putBoolean("IS_BEST_STATE", bestState);
        bundle.putBoolean("IS_AUTO_CLEAN", autoClean);
        fragment.setArguments(bundle);
        switchFragment(R.id.fl_cpu_cooler_content, null, fragment, CpuCoolerFragment.TAG);
    }


    public void showResultHeader() {
        contentView.setVisibility(View.GONE);
        // bestState chooses which label the header shows.
        String autoStatus = bestState ? getResources().getString(R.string.label_base_state) : getResources().getString(R.string.label_cpu_cooler_result);
        resultHeader.setText(autoStatus);
        switchFragment(R.id.fl_cpu_cooler_result, fragment, resultHeader, ResultFragment.TAG);
    }

    /**
     * The statistics event is recorded only when the cooler fragment exists and the content is
     * hidden.
     */
    @Override
    public void finish() {
        super.finish();
        if (fragment != null && contentView.getVisibility() != View.VISIBLE) {
            CleanStatistics.trackEvent(CpuCoolerActivity.this, 104004);
        }
    }

    @Override
    public void onBackPressed() {
        // While the content is visible, a false return from cancelAnimations keeps the activity
        // open.
        if (fragment != null && contentView.getVisibility() == View.VISIBLE) {
            boolean isCooling = fragment.cancelAnimations();
            if (!isCooling) {
                return;
            }
        } else if (!fragment.isShown() && CleanTaskManager.getInstance().canShow()) {
            CleanTaskManager.getInstance().show(new CpuCoolerExitCallback(CpuCoolerActivity.this), TAG);
            return;
        }
        finish();
    }

    @Override
    public void onAdResult(boolean isSuccess) {

    }
}
