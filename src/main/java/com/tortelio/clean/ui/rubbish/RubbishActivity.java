/*
 * Runs a junk scan, lists the results in expandable groups under a rising total size, then plays a
 * cleaning animation and opens a result screen. initData reads three intent extras and either
 * starts the presenter's scan or goes straight to the animation. During a scan the presenter calls
 * refreshRubbishInfoList with a stage flag and refreshTotalSize with a byte count; for stages 1
 * and 2, showScanningNames shows the item names on the label before telling the presenter to
 * continue or finish. The result can come from the end of the animation or from a sticky
 * CleanResultEvent carrying this class's tag, and either way goes through showCleanResult, which
 * opens the result screen and leaves through onBackPressed. The ignoreUpdates flag, set when the
 * animation ends, makes later presenter updates return early.
 */
package com.tortelio.clean.ui.rubbish;

import android.animation.Animator;
import android.app.Activity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.tortelio.clean.R;
import com.tortelio.clean.activity.CleanResultActivity;
import com.tortelio.clean.base.BaseActivity;
import com.tortelio.clean.widget.HeaderView;
import com.tortelio.clean.widget.RiseNumberTextView;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.wikiopen.obf.FileSizeFormatter;
import com.wikiopen.obf.CleanCommandEvent;
import com.wikiopen.obf.CleanResultEvent;
import com.wikiopen.obf.ThreadMode;
import com.wikiopen.obf.Schedulers;
import com.wikiopen.obf.AndroidSchedulers;
import com.wikiopen.obf.RubbishGroup;
import com.wikiopen.obf.RubbishAdapter;
import com.wikiopen.obf.CleanManager;
import com.wikiopen.obf.RubbishItem;
import com.wikiopen.obf.RubbishPresenter;
import com.wikiopen.obf.RubbishView;
import com.wikiopen.obf.Observable;
import com.wikiopen.obf.Disposable;
import com.wikiopen.obf.Observer;
import com.wikiopen.obf.ObservableEmitter;
import com.wikiopen.obf.ObservableOnSubscribe;
import com.wikiopen.obf.EventReporter;
import com.wikiopen.obf.EventBus;
import com.wikiopen.obf.PageNameUtils;
import com.wikiopen.obf.GroupedAdapter;
import com.wikiopen.obf.Subscribe;

import java.util.ArrayList;

public class RubbishActivity extends BaseActivity<RubbishPresenter, RubbishView> implements
        RubbishView, View.OnClickListener {
    /**
     * TAG has three uses here: it is matched against incoming CleanResultEvent tags, posted in the
     * CleanCommandEvent on leaving, and passed as the page name to buildOrigin.
     */
    public static final  String TAG                = RubbishActivity.class.getSimpleName();
    /**
     * Holds a size string that is already formatted; in auto-clean mode showCleanResult puts it
     * into the result text, and uses the base-state text when it is empty or absent.
     */
    public static final String EXTRA_RUBBISH_SIZE = "extra_rubbish_size";

    @BindView(R.id.header_rubbish)       public HeaderView         headerView;
    @BindView(R.id.layout_rubbish)       public RelativeLayout     layoutRubbish;
    @BindView(R.id.lav_rubbish_clean)    public LottieAnimationView lavRubbishClean;
    @BindView(R.id.v_rubbish_theme)      public View               vTheme;
    @BindView(R.id.tv_rubbish_size)      public RiseNumberTextView tvRubbishSize;
    @BindView(R.id.tv_rubbish_size_unit) public TextView           tvRubbishSizeUnit;
    @BindView(R.id.tv_rubbish_label)     public TextView           tvRubbishLabel;
    @BindView(R.id.rv_rubbish)           public RecyclerView       rvRubbish;
    @BindView(R.id.btn_rubbish_clean)    public Button             btnRubbishClean;
    /**
     * Created in initView; its selected size decides whether the clean button is enabled, what the
     * label says, and the result text in scan mode.
     */
    public RubbishAdapter adapter;
    /**
     * Target value of the last rise, in the unit then shown; the next refreshTotalSize starts its
     * rise from here only if the unit has not changed.
     */
    public  float   lastSize         = 0f;
    /**
     * Once true, refreshRubbishInfoList and refreshTotalSize return without touching the views, so
     * presenter updates that arrive after cleaning are dropped.
     */
    public  boolean ignoreUpdates    = false;
    public boolean bestState      = false; //not auto clear,when enter activity has no garbage.It is clean state.
    public  boolean autoClean        = false;
    public  String  rubbishSize;
    @Override
    public RubbishPresenter initPresenter() {
        return new RubbishPresenter(this);
    }

    @Override
    public int initLayoutId() {
        return R.layout.activity_rubbish;
    }

    @Override
    public void initData() {
        // If either flag is true the scan is skipped: for example, IS_AUTO_CLEAN true with
        // IS_BEST_STATE false goes straight to showCleaningAnimation.
        autoClean = getIntent().getBooleanExtra("IS_AUTO_CLEAN", false);
        rubbishSize = getIntent().getStringExtra(EXTRA_RUBBISH_SIZE);
        bestState = getIntent().getBooleanExtra("IS_BEST_STATE", false);
        if (!bestState  && !autoClean) {
            showScanning();
        }else{
            showCleaningAnimation();
        }
    }

    @Override
    public void initView() {
        // Registered here and unregistered in onBackPressed, with onDestroy covering exits that
        // do not go through there.
        EventBus.getDefault().register(this);
        headerView.setup(R.string.header_title_rubbish, this);
        adapter = new RubbishAdapter(this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rvRubbish.setLayoutManager(manager);
        rvRubbish.setItemAnimator(new DefaultItemAnimator());
        rvRubbish.setAdapter(adapter);
        btnRubbishClean.setOnClickListener(this);
        // Each click toggles the group at the clicked position between expanded and collapsed.
        adapter.setOnItemClickListener(new GroupedAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(GroupedAdapter groupedAdapter, BaseViewHolder holder, int position) {
                RubbishAdapter rubbishAdapter = (RubbishAdapter) groupedAdapter;
                if (rubbishAdapter.isExpand(position)) {
                    rubbishAdapter.collapseGroup(position);
                } else {
                    rubbishAdapter.expandGroup(position);
                }
            }
        });
        adapter.setOnDataChangedListener(new RubbishAdapter.OnDataChangedListener() {
            @Override
            public void onDataChanged() {
                // The button is enabled only while the selected size is above zero, and the label
                // is rewritten with the new formatted size on each data change.
                long totalSize = adapter.getSelectedSize();
                btnRubbishClean.setEnabled(totalSize > 0);
                tvRubbishLabel.setText(getString(R.string.label_rubbish, FileSizeFormatter.format(adapter.getSelectedSize()).toString()));
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Posts a command event with code 1 and this screen's tag, then stops a running cleaning
        // animation so it does not keep playing while the screen closes.
        EventBus.getDefault().post(new CleanCommandEvent(1, TAG));
        if (lavRubbishClean != null && lavRubbishClean.isAnimating()) {
            lavRubbishClean.cancelAnimation();
        }
        EventBus.getDefault().unregister(this);
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // The clean button does not clean directly; it starts the animation, and the clean runs
        // when the animation ends.
        if (v.getId() == R.id.btn_rubbish_clean) {
            showCleaningAnimation();
        } else if (v.getId() == R.id.header_left) {
            onBackPressed();
        }
    }

    /**
     * Sticky delivery means a result posted before this screen registered is still handed over on
     * registration, on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(CleanResultEvent event) {
        if(isFinishing()){
            return;
        }
        int error = event.getCode();
        String tag = event.getTag();
        // Events for other tags return here, before removeStickyEvent, so they stay sticky for
        // their own receivers.
        if (!TAG.equals(tag)) {
            return;
        }
        // Only codes 0, 3, 2 and -1 lead to the result screen; the presenter is told of completion
        // only in scan mode, when neither flag was set.
        if (0 == error || 3 == error || 2 == error || -1 == error) {
            if(!bestState && !autoClean){
                mPresenter.onCleanCompleted();
            }
            showCleanResult();
        }
        // Removing the sticky event keeps it from being delivered again on a later registration.
        EventBus.getDefault().removeStickyEvent(event);
    }

    /**
     * The flag marks the scan stage: 0 starts, 1 and 2 play item names and then advance the scan,
     * 3 updates the label, and any other value only enables the button; flag 1 needs at least one
     * group and flag 2 needs at least five.
     */
    @Override
    public void refreshRubbishInfoList(ArrayList<RubbishGroup> data, int flag) {
        if (getActivity().isFinishing() || ignoreUpdates) {
            return;
        }
        rvRubbish.setVisibility(View.VISIBLE);
        if (flag == 0) {
            mPresenter.onScanStarted();
            tvRubbishLabel.setText(R.string.label_rubbish_start_scan);
            adapter.setData(data);
        } else if (flag == 1) {
            showScanningNames(1, data.get(0).getItems());
            adapter.setData(data);
        } else if (flag == 2) {
            // For stage 2 the names come from groups 2, 3 and 4 merged in that order; groups 0 and
            // 1 are not replayed.
            ArrayList<RubbishItem> items = new ArrayList<>();
            items.addAll(data.get(2).getItems());
            items.addAll(data.get(3).getItems());
            items.addAll(data.get(4).getItems());
            showScanningNames(2, items);
            adapter.setData(data);
        } else if (flag == 3) {
            tvRubbishLabel.setText(getString(R.string.label_rubbish, FileSizeFormatter.format(adapter.getSelectedSize()).toString()));
            adapter.setData(data);
        } else {
            btnRubbishClean.setEnabled(true);
        }
    }

    /**
     * Picks the rise's start from the shown unit. First call (unit text empty) starts at 0 and
     * sets the unit. Same unit starts at lastSize. Changed unit starts at 1. For example, after a
     * rise to 512, if the new size formats to 1.2 in another unit, the rise runs from 1 to 1.2.
     */
    @Override
    public void refreshTotalSize(final long size) {
        if (getActivity() == null || getActivity().isFinishing() || ignoreUpdates) {
            return;
        }
        FileSizeFormatter.FormattedSize formattedSize = FileSizeFormatter.format(size);
        float temp = Float.valueOf(formattedSize.value);
        final String unit = formattedSize.unit.label;
        float start = 0;
        if (TextUtils.isEmpty(tvRubbishSizeUnit.getText().toString())) {
            tvRubbishSizeUnit.setText(unit);
        } else {
            if (unit.equals(tvRubbishSizeUnit.getText().toString())) {
                start = lastSize;
            } else {
                start = 1;
            }
        }
        // Stored before the rise runs, so a quick next call starts from this target even if the
        // current rise has not reached it.
        lastSize = temp;
        tvRubbishSize.startRise(start, temp, new RiseNumberTextView.RiseListener() {
            @Override
            public void onRiseUpdate(float start, float end) {
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                // The unit and theme are set on every rise step and again at the end, and only
                // while the activity is alive; the theme uses the raw byte count, not the
                // formatted value.
                tvRubbishSizeUnit.setText(unit);
                applyThemeBySize(size);
            }

            @Override
            public void onRiseEnd(float number) {
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                tvRubbishSizeUnit.setText(unit);
                applyThemeBySize(size);
            }
        });
    }

    @Override
    public Activity getActivity() {
        // Lets the presenter and the callbacks here reach the activity and check isFinishing.
        return this;
    }

    /**
     * Chooses the result text. Auto-clean uses the size extra, or the base-state text if it is
     * empty. Otherwise best-state gives the base-state text, and scan mode gives the adapter's
     * selected size. It then reports, opens the result screen, tells the presenter and closes.
     */
    private void showCleanResult() {
        String result;
        if(autoClean){
            if(TextUtils.isEmpty(rubbishSize)){
                result = getResources().getString(R.string.label_base_state);
            }else{
                result = getResources().getString(R.string.label_rubbish_result, rubbishSize);
            }
        }else{
            if(bestState){
                result = getResources().getString(R.string.label_base_state);
            }else{
                result = getResources().getString(R.string.label_rubbish_result, FileSizeFormatter.format(adapter.getSelectedSize()).toString());
            }
        }
        // The origin is built from the WHERE_ENTER extra together with TAG before the report is
        // sent.
        String origin = PageNameUtils.buildOrigin(getIntent().getStringExtra("WHERE_ENTER"), TAG);
        EventReporter.report(this, 106015, origin);
        CleanResultActivity.startActivity(this, R.string.header_title_rubbish_result, R.drawable.completed, result);
        mPresenter.onResultShown();
        // Leaving through onBackPressed also posts the command event and unregisters from the bus.
        onBackPressed();
    }

    /**
     * Swaps the list layout for the animation view, then loads and plays the animation.
     */
    private void showCleaningAnimation() {
        layoutRubbish.setVisibility(View.GONE);
        lavRubbishClean.setVisibility(View.VISIBLE);
        setContentFitsWindows();
    }

    /**
     * The scan starts with the list hidden and the button disabled; refreshRubbishInfoList shows
     * the list, and its last stage enables the button.
     */
    private void showScanning() {
        lavRubbishClean.setVisibility(View.GONE);
        layoutRubbish.setVisibility(View.VISIBLE);
        rvRubbish.setVisibility(View.GONE);
        btnRubbishClean.setEnabled(false);
        mPresenter.startScan();
    }

    /**
     * The limit is 1024 * 1024 * 1024 = 1,073,741,824 bytes, which still fits in an int. For
     * example, 800 MB gets the health background, and 2 GB gets the danger one.
     */
    private void applyThemeBySize(long size) {
        if (vTheme != null) {
            if (size < 1024 * 1024 * 1024) {
                vTheme.setBackground(getResources().getDrawable(R.drawable.health_theme_bg));
            } else {
                vTheme.setBackground(getResources().getDrawable(R.drawable.danger_theme_bg));
            }
        }
    }

    private void setContentFitsWindows() {
        // Lottie loads the animation JSON and its images from the app's assets.
        lavRubbishClean.setAnimation("garbale/data.json");
        lavRubbishClean.setImageAssetsFolder("garbale/images/");
        lavRubbishClean.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // The cleaner runs only when not in best state, but the result is shown either
                // way; ignoreUpdates is set first so scan updates that arrive later are ignored.
                if(!bestState){
                    CleanManager.getInstance(RubbishActivity.this).getCleaner().clean();
                }
                ignoreUpdates = true;
                showCleanResult();
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        lavRubbishClean.playAnimation();
    }


    // Shows each item name in the label in turn, then moves the scan on by the given flag
    private void showScanningNames(final int flag, final ArrayList<RubbishItem> items) {
        // Emits each item name on an IO thread with a 50 ms pause between names, and the label
        // updates on the main thread. For example, 20 items take about 1 s before completion
        // advances the scan. The stream is bound to stop at the activity's PAUSE event.
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                if (items.size() <= 0) {
                    emitter.onComplete();
                }
                for (RubbishItem item : items) {
                    String name = item.getName();
                    emitter.onNext(name);
                    try {
                        Thread.sleep(50);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                emitter.onComplete();
            }
        }).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .compose(((RubbishPresenter) getPresenter()).getLifecycleProvider().bindUntilEvent(ActivityEvent.PAUSE))
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String o) {
                        // Names that arrive after the activity starts finishing are not shown.
                        if (isFinishing()) {
                            return;
                        }
                        if (tvRubbishLabel != null) {
                            tvRubbishLabel.setText(o);
                        }
                    }

                    // A flag of 1 moves the scan on with continueScan and a flag of 2 ends it with
                    // finishScan; any other flag does nothing.
                    @Override
                    public void onComplete() {
                        if (getActivity() == null || getActivity().isFinishing()) {
                            return;
                        }
                        if (flag == 1) {
                            ((RubbishPresenter) mPresenter).continueScan();
                        } else if (flag == 2) {
                            ((RubbishPresenter) mPresenter).finishScan();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

}
