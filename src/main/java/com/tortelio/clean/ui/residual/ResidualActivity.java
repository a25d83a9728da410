/*
 * Drives the leftover-data cleanup screen. A spinning image and progress wheel show while the
 * presenter reports found items through addData, which adds each one to the list and to the
 * running size and selection totals. refreshDataEnd then fills the list, counts the size up on
 * screen and stops the spinner at its next repeat. It goes straight to the result screen if
 * nothing was found. Checkbox and button clicks adjust the totals, and the clean button plays a
 * Lottie animation that deletes checked items when it starts and opens the result screen when it
 * ends. The same result screen can also be reached through a sticky CleanResultEvent.
 */
package com.tortelio.clean.ui.residual;

import android.animation.Animator;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.tortelio.clean.R;
import com.tortelio.clean.activity.CleanResultActivity;
import com.tortelio.clean.base.BaseActivity;
import com.tortelio.clean.widget.HeaderView;
import com.tortelio.clean.widget.PWheel;
import com.tortelio.clean.widget.RiseNumberTextView;
import com.wikiopen.obf.CleanCommandEvent;
import com.wikiopen.obf.CleanResultEvent;
import com.wikiopen.obf.EventBus;
import com.wikiopen.obf.EventReporter;
import com.wikiopen.obf.FileSizeFormatter;
import com.wikiopen.obf.PageNameUtils;
import com.wikiopen.obf.ResidualAdapter;
import com.wikiopen.obf.ResidualItem;
import com.wikiopen.obf.ResidualPresenter;
import com.wikiopen.obf.ResidualView;
import com.wikiopen.obf.ScanCallbacks;
import com.wikiopen.obf.Subscribe;
import com.wikiopen.obf.ThreadMode;

import java.util.ArrayList;
import java.util.List;

public class ResidualActivity extends BaseActivity<ResidualPresenter, ResidualView> implements ResidualView, ResidualAdapter.OnCheckBoxChangeListener {

    public static final String TAG = ResidualActivity.class.getSimpleName();


    @BindView(R.id.residual_header)
    HeaderView mHeaderView;
    @BindView(R.id.clean_total_progress)
    PWheel cleanTotalProgress;
    @BindView(R.id.residual_bg)
    View mCleanBG;
    @BindView(R.id.clean_totals_size)
    TextView mTotalSizeView;
    @BindView(R.id.clean_totals_check)
    CheckBox mTotalCheckView;
    @BindView(R.id.fast_clean)
    View mFastClean;
    @BindView(R.id.lottie_animation_view)
    LottieAnimationView mLottieAnimationView;
    @BindView(R.id.animation_view)
    View mAnimationView;
    @BindView(R.id.wait_clean_text)
    TextView mWaitCleanText;
    @BindView(R.id.wait_clean_size)
    RiseNumberTextView mWaitCleanSize;
    @BindView(R.id.wait_clean_unit)
    TextView mWaitCleanUnit;
    @BindView(R.id.clean_anim_image)
    ImageView mAnimImage;

    @BindView(R.id.residual_app_list)
    ListView mListView;

    /**
     * Created in initView; addData and refreshDataEnd skip adapter updates while it is still null.
     */
    private ResidualAdapter residualAdapter;
    /**
     * Set by refreshDataEnd and read by the spinner's repeat callback, which then cancels and
     * hides the spinner.
     */
    private boolean dataLoaded = false;
    private List<ResidualItem> residualItems = new ArrayList<>();
    /**
     * Sum in bytes of the sizes of the selected items; a positive value gives the clean button its
     * pressed background.
     */
    private long totalSize;
    /**
     * Starts as the sum of each item's path count, but checkbox changes move it by one per item.
     */
    private long selectedCount;
    /**
     * Set after super.onDestroy so that later spinner repeat callbacks and sticky events are
     * ignored.
     */
    private boolean destroyed = false;
    /**
     * Remembered so that a later CleanResultEvent shows the no-data message if the scan found
     * nothing.
     */
    private boolean emptyResult = false;
    public static final int FIVE_MB = 5 * 1024 * 1024;




    @Override
    public void addData(ResidualItem residualDbItem) {
        // Both totals grow as items arrive, so every newly found item starts out counted as
        // selected.
        residualItems.add(residualDbItem);
        totalSize += residualDbItem.getSize();
        selectedCount += residualDbItem.getPaths().size();
        if (residualAdapter != null) {
            residualAdapter.setData(residualItems);
            // The adapter refresh is posted to the main looper, so it runs on the UI thread
            // whichever thread delivered the item.
            Handler mainThreadHandler = new Handler(getMainLooper());
            mainThreadHandler.post(new Runnable() {
                public void run() {
                    try {
                        residualAdapter.notifyDataSetChanged();
                    } catch (Exception e) {

                        e.printStackTrace();

                    }
                }
            });
        }
    }

    /**
     * Runs when the clean animation starts. Each checked item has all its paths deleted and its
     * size set to 0, while unchecked items are left untouched.
     */
    public void cleanResidualList() {
        for (ResidualItem item : residualItems) {
            if (item.isChecked()) {
                for (String path : item.getPaths()) {
                    ScanCallbacks.deletePath(path);
                }
                item.setSize(0);
            }
        }
    }

    @Override
    public void finish() {
        // Before closing, a command with this screen's tag is broadcast and the bus subscription
        // from initView is dropped.
        EventBus.getDefault().post(new CleanCommandEvent(1, TAG));
        EventBus.getDefault().unregister(this);
        super.finish();
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        mHeaderView.init(R.string.uninstall_data_title, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (view.getId() == R.id.header_left) {
                    finish();
                }
            }
        });
        // The animation and its image folder are loaded from assets. Deletion is tied to the
        // animation's start and the move to the result screen to its end.
        mLottieAnimationView.setAnimation("special/data.json");
        mLottieAnimationView.setImageAssetsFolder("special/images/");
        mLottieAnimationView.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                cleanResidualList();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                showResult(false);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        // Only the progress wheel shows while scanning; the totals row appears later through
        // setContentFitsWindows.
        setProgressState(false);
        startAnim(mAnimImage, R.anim.clean_anim);
        // Registration must come before any sticky CleanResultEvent can arrive; finish undoes it.
        EventBus.getDefault().register(this);
        residualAdapter = new ResidualAdapter(this, this);
        mListView.setAdapter(residualAdapter);


    }

    @Override
    public void onCheckBoxChange(int position, boolean isChecked) {
        // Adds or removes this item's size from the selected total. For example, unchecking a
        // 4096-byte item drops totalSize by 4096 and selectedCount by one, and the summary row is
        // then redrawn.
        if (isChecked) {
            totalSize += residualItems.get(position).getSize();
            selectedCount += 1;
        } else {
            totalSize -= residualItems.get(position).getSize();
            selectedCount -= 1;
        }
        setContentFitsWindows();

    }



    @Override
    public int initLayoutId() {
        return R.layout.activity_residual;
    }

    @Override
    public void onDestroy() {
        // The count-up view's end callback is cleared before teardown so it no longer points back
        // at this activity.
        if(this.mWaitCleanSize != null) {
            this.mWaitCleanSize.setOnEnd(null);
        }

        super.onDestroy();
        this.destroyed = true;
    }

    /**
     * Sticky delivery on the main thread lets an event posted before registration still reach this
     * screen. The tag check ignores events meant for other screens.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky=true)
    public void onEvent(CleanResultEvent event) {
        String tag = event.getTag();
        if (!destroyed && TAG.equals(tag)) {
            int id = event.getStatus();
            // Only these four statuses open the result screen; any other status is dropped without
            // effect.
            if (0 == id
                    || 3 == id
                    || 2 == id
                    || -1 == id) {
                showResult(emptyResult);
            }
            // Removed once handled so the same sticky event is not delivered again.
            EventBus.getDefault().removeStickyEvent(event);
        }
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public ResidualPresenter initPresenter() {
        return new ResidualPresenter(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request 1001 is handled. The scan starts only if no result is PERMISSION_DENIED,
        // and otherwise the screen closes. An empty result array counts as granted.
        if (1001 == requestCode) {
            boolean granted = true;
            for (int result : grantResults) {
                if (result == PackageManager.PERMISSION_DENIED) {
                    granted = false;
                    break;
                }
            }
            if (granted) {
                mPresenter.startScan();
            } else {
                finish();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @OnClick({R.id.clean_totals_check, R.id.fast_clean})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.clean_totals_check:
                // Select-all toggle: every item takes the checkbox's new state and the totals are
                // rebuilt from scratch. For example, with items of 10, 20 and 30 bytes now
                // checked, totalSize becomes 60 and selectedCount becomes 3; unchecked, both
                // become 0.
                totalSize = 0;
                for (int i = 0; i < residualItems.size(); i++) {
                    residualItems.get(i).setChecked(mTotalCheckView.isChecked());
                    if (mTotalCheckView.isChecked())
                        totalSize += residualItems.get(i).getSize();
                }
                if (mTotalCheckView.isChecked()){
                    selectedCount = residualItems.size();
                } else {
                    selectedCount = 0;
                }
                mTotalSizeView.setText(getString(R.string.residual_item_num,selectedCount));
                setContentFitsWindows();
                residualAdapter.notifyDataSetChanged();

                break;
            case R.id.fast_clean:

                // Cleaning starts only while the select-all box is checked; the animation's
                // listeners do the deletion and the navigation.
                if (mTotalCheckView.isChecked()){
                    EventReporter.report(this, 120001);
                    mAnimationView.setVisibility(View.VISIBLE);
                    mLottieAnimationView.playAnimation();
                }



                break;


        }


    }


    @Override
    public void refreshDataEnd() {
        // An empty scan skips the list entirely and goes straight to the no-data result.
        if (residualItems.size() == 0) {
            emptyResult = true;
            showResult(emptyResult);
            return;
        }
        if (residualAdapter != null) {
            residualAdapter.setData(residualItems);
            // The UI update is posted to the main thread. The counter rises from 0 to the
            // formatted size's numeric value over a duration of 2000, with its unit shown next to
            // it. A value that cannot be parsed as a float lands in the catch block.
            residualAdapter.finishLoading();
            Handler mainThreadHandler = new Handler(getMainLooper());
            mainThreadHandler.post(new Runnable() {
                public void run() {
                    try {
                        residualAdapter.notifyDataSetChanged();
                        FileSizeFormatter.FormattedSize formattedSize = FileSizeFormatter.formatSize(totalSize);
                        mWaitCleanSize.setDuration(2000);
                        mWaitCleanSize.setFromNumber(0f);
                        mWaitCleanSize.setToNumber(Float.valueOf(formattedSize.value));
                        mWaitCleanSize.setText(formattedSize.value);
                        mWaitCleanUnit.setText(formattedSize.unit.label);
                        mWaitCleanSize.start();
                        mWaitCleanText.setText(R.string.wait_clean);
                        mWaitCleanSize.setVisibility(View.VISIBLE);
                        mWaitCleanUnit.setVisibility(View.VISIBLE);
                        setContentFitsWindows();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
        // Set even when the adapter is null, so the spinner still stops at its next repeat.
        dataLoaded = true;
    }


    /**
     * Loads the given animation, runs it at linear speed and repeats it forever. The loop is
     * cancelled only from the repeat callback, so after dataLoaded turns true the view hides at
     * the end of its current cycle.
     */
    public void startAnim(final View view, int styleId) {
        view.setVisibility(View.VISIBLE);
        Animation scanAnim = AnimationUtils.loadAnimation(this, styleId);
        LinearInterpolator lin = new LinearInterpolator();
        scanAnim.setInterpolator(lin);
        scanAnim.setRepeatCount(-1);
        view.startAnimation(scanAnim);
        scanAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation arg0) {
            }

            @Override
            public void onAnimationRepeat(Animation arg0) {
                if (destroyed) {
                    return;
                }
                if (dataLoaded) {
                    arg0.cancel();
                    view.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAnimationEnd(Animation arg0) {
            }
        });
    }


    /**
     * Reports the page visit, combining the entry source extra with this tag, then closes this
     * screen and opens the result page. The result page shows the no-data text when empty is true
     * and the freed text otherwise.
     */
    private void showResult(boolean empty) {
        EventReporter.reportWithSource(this, 106015, PageNameUtils.combine(getIntent()
                .getStringExtra("whereEnter"), TAG));
        finish();
        CleanResultActivity.startActivity(this, R.string.uninstall_data_title, R.drawable.completed, getString(empty ? R.string.shortvideo_nodata : R.string.freed));
    }

    private void setProgressState(boolean isFinish) {
        mTotalSizeView.setVisibility(isFinish ? View.VISIBLE : View.GONE);
        mTotalCheckView.setVisibility(isFinish ? View.VISIBLE : View.GONE);
        cleanTotalProgress.setVisibility(isFinish ? View.GONE : View.VISIBLE);

    }


    /**
     * Picks the selected colour when check is true. Otherwise it uses the light colour for the
     * total line and the grey colour for other lines.
     */
    private void setTextColorState(TextView textView, boolean check, boolean total) {
        int rid;
        if (check) {
            rid = R.color.text_select;
        } else {
            if (total) {
                rid = R.color.text_light;
            } else {
                rid = R.color.color_666666;
            }
        }
        int color = ContextCompat.getColor(this, rid);
        textView.setTextColor(color);
    }

    /**
     * Keeps the select-all box and the clean button's background in step.
     */
    private void setCheckedState(boolean checked) {
        if (checked) {
            mTotalCheckView.setChecked(true);
            mFastClean.setBackgroundResource(R.drawable.default_button_press);
        } else {
            mTotalCheckView.setChecked(false);
            mFastClean.setBackgroundResource(R.drawable.default_button_normal);
        }
    }


    /**
     * 更新汇总内容.
     */
    private void setContentFitsWindows() {
        // Hides the progress wheel and shows the totals row. The checkbox follows selectedCount,
        // but setCheckedState then sets it again from totalSize, so the size total decides both
        // the final checkbox state and the button background.
        long temp = totalSize;
        cleanTotalProgress.setVisibility(View.GONE);
        if (selectedCount > 0) {
            mTotalSizeView.setText(getString(R.string.residual_item_num, selectedCount));
            mTotalCheckView.setChecked(true);

        } else {
            mTotalSizeView.setText(getString(R.string.residual_item_num, selectedCount));
            mTotalCheckView.setChecked(false);

        }
        mTotalSizeView.setVisibility(View.VISIBLE);
        mTotalCheckView.setVisibility(View.VISIBLE);
        setCheckedState(temp > 0);

    }
}
