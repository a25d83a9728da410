/*
 * Runs junk scanning and cleaning inside RubbishActivity's content area. initData reads the
 * arguments and waits for the first draw. restartFlow then starts the presenter's scan, and in
 * best-state or auto-clean mode it also starts the clean animation at once. The presenter calls
 * back into showRubbishGroups for each scan stage and into showRubbishSize as totals grow, while
 * loadLabels streams item paths to tvRubbishLabel through RubbishLabelObserver. The Lottie
 * animation runs with RubbishCleanAnimListener, animationIdle gates exit through
 * tryCancelAnimations, and static accessors let the listener classes read and change the
 * fragment's state.
 */
package app.clean.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.quatano.floatwindow.BasePresenter;
import com.quatano.floatwindow.RubbishItem;
import com.quatano.floatwindow.LogUtil;
import io.reactivex.schedulers.Schedulers;
import com.quatano.floatwindow.RubbishView;
import com.quatano.floatwindow.CleanStatistics;
import com.quatano.floatwindow.LifecycleEvent;
import com.quatano.floatwindow.Stream;
import com.quatano.floatwindow.StreamEmitter;
import com.quatano.floatwindow.StreamSource;
import com.quatano.floatwindow.RubbishPresenter;
import com.quatano.floatwindow.RubbishGroup;
import com.quatano.floatwindow.SizeFormatter;
import com.quatano.floatwindow.BaseMvpFragment;
import com.quatano.floatwindow.RubbishAdapter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import com.tortelio.clean.R;
import com.tortelio.clean.widget.HeaderView;
import com.tortelio.clean.widget.RiseNumberTextView;

import java.util.ArrayList;

/**
 * description：垃圾扫描与清理页面
 */
public class RubbishCleanFragment extends BaseMvpFragment<RubbishPresenter, RubbishView> implements RubbishView, View.OnClickListener {

    @BindView(R.id.clean_over_text)
    public TextView mCleanOverText;
    @BindView(R.id.rubbish_layout)
    public RelativeLayout rubbishLayout;
    @BindView(R.id.first_draw_view)
    public FirstDrawView mFirstView;
    @BindView(R.id.v_rubbish_theme)
    public View vRubbishTheme;
    @BindView(R.id.tv_rubbish_size)
    public RiseNumberTextView tvRubbishSize;
    @BindView(R.id.tv_rubbish_size_unit)
    public TextView tvRubbishSizeUnit;
    @BindView(R.id.tv_rubbish_label)
    public TextView tvRubbishLabel;
    @BindView(R.id.tv_total_size)
    public TextView tvTotalSize;
    @BindView(R.id.header_rubbish)
    public HeaderView headerRubbish;
    @BindView(R.id.app_bar)
    public AppBarLayout appBar;
    @BindView(R.id.rv_rubbish)
    public RecyclerView rvRubbish;
    @BindView(R.id.btn_rubbish_clean)
    public Button btnRubbishClean;
    @BindView(R.id.lav_rubbish_clean)
    public LottieAnimationView lavRubbishClean;
    @BindView(R.id.lav_rubbish_clean_stars)
    public LottieAnimationView lavRubbishCleanStars;
    @BindView(R.id.layout_rubbish)
    public RelativeLayout layoutRubbish;

    public static final String TAG = RubbishCleanFragment.class.getSimpleName();

    public RubbishAdapter adapter;
    /**
     * Last number shown by the size counter; the next rise starts from it when the unit is
     * unchanged.
     */
    public float previousSize = 0;
    /**
     * Set through setDetached; when true, both presenter callbacks return early.
     */
    public boolean detached = false;
    public long rubbishSize;
    public boolean bestState = false;
    public boolean autoClean = false;
    /**
     * A result with this code triggers a fresh scan in onActivityResult.
     */
    public static final int REQUEST_CODE = 1000;
    public boolean cleanStarted = false;

    /**
     * 闲置动画
     */
    public boolean animationIdle = true;

    /**
     * 动画运行
     */
    public boolean animationRunning = true;

    /**
     * 暂停
     */
    public boolean paused = false;


    /**
     * 实例化
     */
    public static RubbishCleanFragment newInstance(boolean isBestState, boolean isAutoClean, long extraRubbishSize) {
        // Uses the same keys the activity reads from its intent; initData reads them back, with
        // false and 0 as defaults.
        RubbishCleanFragment fragService = new RubbishCleanFragment();
        Bundle args = new Bundle();
        args.putBoolean("IS_BEST_STATE", isBestState);
        args.putBoolean("IS_AUTO_CLEAN", isAutoClean);
        args.putLong(RubbishActivity.EXTRA_RUBBISH_SIZE, extraRubbishSize);
        fragService.setArguments(args);
        return fragService;
    }

    // 供动画和计数回调读写状态
    public static void updateTheme(RubbishCleanFragment fragment, long size) {
        fragment.updateThemeBackground(size);
    }

    public static long getRubbishSize(RubbishCleanFragment fragment) {
        return fragment.rubbishSize;
    }

    public static boolean isBestState(RubbishCleanFragment fragment) {
        return fragment.bestState;
    }

    public static BasePresenter getBasePresenter(RubbishCleanFragment fragment) {
        return fragment.presenter;
    }

    public static boolean isPaused(RubbishCleanFragment fragment) {
        return fragment.paused;
    }

    public static RubbishAdapter getAdapter(RubbishCleanFragment fragment) {
        return fragment.adapter;
    }

    public static boolean isAnimationRunning(RubbishCleanFragment fragment) {
        return fragment.animationRunning;
    }

    public static boolean setDetached(RubbishCleanFragment fragment, boolean detached) {
        fragment.detached = detached;
        // Returns the value it stored, so a caller can assign and test in one step.
        return detached;
    }

    public static boolean setAnimationRunning(RubbishCleanFragment fragment, boolean running) {
        fragment.animationRunning = running;
        return running;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_rubbish_new;
    }

    @Override
    public RubbishPresenter createPresenter() {
        return new RubbishPresenter(this);
    }

    @Override
    public void initView(View rootView) {
        rubbishLayout.setOnClickListener(this);
        headerRubbish.init(R.string.header_title_rubbish, this);
        adapter = new RubbishAdapter(getContext());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        rvRubbish.setLayoutManager(layoutManager);
        rvRubbish.setItemAnimator(new DefaultItemAnimator());
        rvRubbish.setAdapter(adapter);
        // The button starts with an empty size in its text until the first selection or size
        // update.
        btnRubbishClean.setText(getString(R.string.rubbish_clean_one_key, ""));
        btnRubbishClean.setOnClickListener(this);
        // Tapping a group header toggles that group between expanded and collapsed.
        adapter.setOnHeaderClickListener((adapter, holder, groupPosition) -> {
            RubbishAdapter groupAdapter = (RubbishAdapter) adapter;
            if (groupAdapter.isExpand(groupPosition)) {
                groupAdapter.collapseGroup(groupPosition);
            } else {
                groupAdapter.expandGroup(groupPosition);
            }
        });
        adapter.setOnSelectChangedListener(() -> {
            long size = adapter.getSelectedSize();
            // The button is enabled only for a selection larger than 0 bytes, and the label and
            // button then show the same formatted size.
            btnRubbishClean.setEnabled(size > 0);
            String totalSizeStr = SizeFormatter.formatSize(adapter.getSelectedSize()).toString();
            tvRubbishLabel.setText(getString(R.string.label_rubbish, totalSizeStr));
            btnRubbishClean.setText(getString(R.string.rubbish_clean_one_key, totalSizeStr));
        });
    }

    @Override
    public void initData() {
        Bundle arg = getArguments();
        if (arg != null) {
            bestState = arg.getBoolean("IS_BEST_STATE", false);
            autoClean = arg.getBoolean("IS_AUTO_CLEAN", false);
            rubbishSize = arg.getLong(RubbishActivity.EXTRA_RUBBISH_SIZE, 0);
        }
        // Notifies the host only while it is alive and is a CleanHostActivity.
        if (getActivity() != null && !getActivity().isFinishing() && getActivity() instanceof CleanHostActivity) {
            ((CleanHostActivity) getActivity()).onFragmentReady();
        }

        // The scan begins only after mFirstView reports its first draw, and onActivityResult
        // reuses the same restartFlow.
        mFirstView.setFirstDrawListener(() -> restartFlow());

    }

    private void restartFlow() {
        resetLayout();
        // Best-state and auto-clean modes go straight to the clean animation; manual mode waits
        // for the clean button.
        if (bestState || autoClean) {
            startCleanAnimation();
        }
    }

    private void resetLayout() {
        lavRubbishClean.setVisibility(View.GONE);
        layoutRubbish.setVisibility(View.VISIBLE);
        rvRubbish.setVisibility(View.GONE);
        // The clean button stays disabled until a scan stage, the label observer or the selection
        // listener enables it.
        btnRubbishClean.setEnabled(false);
        presenter.startScan();
    }

    /**
     * 开始清理动画
     */
    private void startCleanAnimation() {
        CleanStatistics.onEvent(getContext(), 180001);
        layoutRubbish.setVisibility(View.GONE);
        lavRubbishClean.setVisibility(View.VISIBLE);
        playCleanAnimation();
    }

    /**
     * 打开 垃圾清理 的动画
     */
    private void playCleanAnimation() {
        lavRubbishClean.setAnimation("garbale/data.json");
        lavRubbishClean.setImageAssetsFolder("garbale/images/");
        lavRubbishClean.addAnimatorListener(new RubbishCleanAnimListener(this));
        // animationRunning is set before playback and animationIdle is cleared after it. From then
        // on tryCancelAnimations refuses to exit until something sets animationIdle back to true.
        animationRunning = true;
        lavRubbishClean.playAnimation();
        animationIdle = false;
    }

    /**
     * 300MB 以下显示健康主题
     */
    private void updateThemeBackground(long size) {
        // The null check covers calls that arrive after unbind.
        if (vRubbishTheme != null) {
            // 314572800 bytes is 300 × 1024 × 1024, so exactly 300 MiB already gets the danger
            // background.
            if (size < 314572800L) {
                vRubbishTheme.setBackground(getResources().getDrawable(R.drawable.health_theme_bg));
            } else {
                vRubbishTheme.setBackground(getResources().getDrawable(R.drawable.danger_theme_bg_0));
            }
        }
    }

    public long getTotalSize() {
        // Returns 0 before initView creates the adapter.
        return adapter == null ? 0 : adapter.getSelectedSize();
    }

    @Override
    public void showRubbishGroups(ArrayList<RubbishGroup> groups, int groupIndex) {
        // Ignored once the host is finishing or the fragment is marked detached; in auto-clean
        // mode the list is never shown.
        if (getActivity() == null || getActivity().isFinishing() || detached) {
            return;
        }
        if (autoClean) {
            return;
        }
        rvRubbish.setVisibility(View.VISIBLE);
        // groupIndex is the scan stage. Stages 0 and 3 set fixed labels, stage 1 streams paths
        // from group 0, stage 2 streams paths from groups 2, 3 and 4 together, and any other value
        // only enables the clean button.
        switch (groupIndex) {
            case 0:
                tvRubbishLabel.setText(R.string.label_rubbish_start_scan);
                adapter.setGroups(groups);

                break;
            case 1:
                loadLabels(1, groups.get(0).getItems());
                adapter.setGroups(groups);
                break;
            case 2:
                // Needs at least five groups, and the items of group 1 are not streamed.
                ArrayList<RubbishItem> arrayList = new ArrayList<>();
                arrayList.addAll(groups.get(2).getItems());
                arrayList.addAll(groups.get(3).getItems());
                arrayList.addAll(groups.get(4).getItems());
                loadLabels(2, arrayList);
                adapter.setGroups(groups);
                break;
            case 3:
                tvRubbishLabel.setText(getString(R.string.rubbish_clean_discover));
                tvRubbishLabel.setTextSize(16);
                adapter.setGroups(groups);
                break;
            default:
                btnRubbishClean.setEnabled(true);
                break;
        }
    }

    @Override
    public void showRubbishSize(long cleanSize) {
        if (getActivity() == null || getActivity().isFinishing() || detached) {
            return;
        }
        SizeFormatter.FormattedSize formattedSize = SizeFormatter.formatSize(cleanSize);
        // The numeric part drives the counter; the unit string is compared separately below.
        float sizeNum = Float.valueOf(formattedSize.value);
        String currentUnit = formattedSize.unit.text;
        float previous;
        // The counter starts at 0 the first time, while the unit view is still empty, and at 1
        // when the unit changed; going from 850 MB to 1.2 GB counts from 1 to 1.2. Otherwise it
        // continues from previousSize.
        if (TextUtils.isEmpty(tvRubbishSizeUnit.getText().toString())) {
            previous = 0f;
            tvRubbishSizeUnit.setText(currentUnit);
        } else {
            previous = !currentUnit.equals(tvRubbishSizeUnit.getText().toString()) ? 1 : previousSize;
        }
        // The button and total texts update in every mode; only the counter animation is skipped
        // for auto-clean.
        btnRubbishClean.setText(getString(R.string.rubbish_clean_one_key, formattedSize.format()));
        previousSize = sizeNum;
        Log.e("共多晒数据", formattedSize.format());
        tvTotalSize.setText(getString(R.string.rubbish_clean_total_size, formattedSize.format()));
        if (autoClean) {
            return;
        }
        // RubbishSizeRiseListener gets this fragment together with the unit and the raw byte
        // count.
        tvRubbishSize.riseTo(previous, sizeNum, new RubbishSizeRiseListener(this, currentUnit, cleanSize));
    }

    private void loadLabels(final int step, final ArrayList<RubbishItem> cacheList) {
        if (autoClean) {
            return;
        }
        // Emits each non-empty item path on an io thread and delivers it on the main thread, bound
        // to the presenter's lifecycle until PAUSE. With a 50 ms pause per item, 20 items take
        // about one second.
        Stream.create(new StreamSource<String>() {
            @Override
            public void subscribe(StreamEmitter<String> emitter) {
                try {
                    if (cacheList.size() <= 0) {
                        emitter.onComplete();
                    }

                    for (RubbishItem item : cacheList) {
                        String label = item.getPath();
                        LogUtil.log("CleanManager", "label " + label);
                        if (!TextUtils.isEmpty(label)) {
                            emitter.onNext(label);
                        }
                        try {
                            // Each path stays on the label for about 50 ms before the next one
                            // replaces it.
                            Thread.sleep(50);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    emitter.onComplete();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(((RubbishPresenter) getPresenter()).getLifecycleProvider().bindUntilEvent(LifecycleEvent.PAUSE))
                .subscribe(new RubbishLabelObserver(this, step));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.header_left:
                // fall through
            case R.id.header_title:
                // Both header ids close the screen after trying to cancel the animations.
                tryCancelAnimations();
                if (getActivity() != null) {
                    getActivity().finish();
                }
                break;
            case R.id.btn_rubbish_clean:
                startCleanAnimation();
                break;
            default:
                break;
        }
    }

    /**
     * 尝试取消动画
     *
     * @return true 才能继续退出
     */
    public boolean tryCancelAnimations() {
        // While a clean is in progress, this only shows a tip and cancels nothing.
        if (!animationIdle) {
            Toast.makeText(getContext(), R.string.clean_anim_back_tip, Toast.LENGTH_SHORT).show();
            return false;
        }
        if (lavRubbishClean != null && lavRubbishClean.isAnimating()) {
            // animationRunning is cleared before cancelAnimation, so the flag is already false
            // when the cancel reaches the animator listener.
            animationRunning = false;
            lavRubbishClean.cancelAnimation();
        }
        if (lavRubbishCleanStars != null && lavRubbishCleanStars.isAnimating()) {
            lavRubbishCleanStars.cancelAnimation();
        }
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE) {
            // Returning from the request started with REQUEST_CODE resets the layout and scans
            // again.
            restartFlow();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Listeners read this flag through isPaused.
        paused = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        paused = false;
    }

    // Names the listeners call these accessors by.
    public static void applyThemeSize(RubbishCleanFragment fragment, long size) {
        // Forwards to updateTheme, so both names change the theme in the same way.
        updateTheme(fragment, size);
    }

    public static BasePresenter getPresenter(RubbishCleanFragment fragment) {
        // This static overload takes the fragment as an argument; the instance getPresenter() used
        // in loadLabels is a separate method.
        return getBasePresenter(fragment);
    }
}
