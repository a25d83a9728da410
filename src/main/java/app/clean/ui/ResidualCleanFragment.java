/*
 * Lists residual items reported by a presenter's scan, lets the user choose which to remove, and
 * deletes the chosen paths after an animation. initView sets up the header, attaches the Lottie
 * listener, starts a spinning image and creates the list adapter. The presenter then calls
 * onResidualFound for each item and onScanFinished at the end; an empty result plays the animation
 * at once, while a non-empty one posts ShowWaitCleanTask and sets cleanRequested, which stops the
 * spinner. Toggles change totalSize and itemCount through onItemChecked or the select-all
 * controls, and fast_clean starts the animation whose listener deletes the files. Static accessors
 * let the listener and task classes read and change this shared state.
 */
package app.clean.ui;

import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.quatano.floatwindow.BaseMvpFragment;
import com.quatano.floatwindow.ClickTracker;
import com.quatano.floatwindow.FileUtils;
import com.quatano.floatwindow.ResidualItem;
import com.quatano.floatwindow.ResidualListAdapter;
import com.quatano.floatwindow.ResidualPresenter;
import com.quatano.floatwindow.ResidualView;
import com.tortelio.clean.R;
import com.tortelio.clean.widget.HeaderView;
import com.tortelio.clean.widget.PWheel;
import com.tortelio.clean.widget.RiseNumberTextView;

import java.util.ArrayList;
import java.util.List;

public class ResidualCleanFragment extends BaseMvpFragment<ResidualPresenter, ResidualView> implements ResidualView, ResidualListAdapter.OnItemCheckListener {
    public static final String TAG = ResidualCleanFragment.class.getSimpleName();
    public static final int FIVE_MEGABYTES = 5 * 1024 * 1024;

    @BindView(R.id.residual_header)
    public HeaderView mHeaderView;
    @BindView(R.id.clean_total_progress)
    public PWheel cleanTotalProgress;
    @BindView(R.id.residual_bg)
    public View mCleanBG;
    @BindView(R.id.clean_totals_size)
    public TextView mTotalSizeView;
    @BindView(R.id.clean_totals_check)
    public CheckBox mTotalCheckView;
    @BindView(R.id.fast_clean)
    public View mFastClean;

    @BindView(R.id.lottie_animation_view)
    public LottieAnimationView mLottieAnimationView;
    @BindView(R.id.lottie_animation_stars)
    public LottieAnimationView mLottieAnimationStars;
    @BindView(R.id.animation_view)
    public View mAnimationView;

    @BindView(R.id.wait_clean_text)
    public TextView mWaitCleanText;
    @BindView(R.id.wait_clean_size)
    public RiseNumberTextView mWaitCleanSize;
    @BindView(R.id.wait_clean_unit)
    public TextView mWaitCleanUnit;
    @BindView(R.id.clean_anim_image)
    public ImageView mAnimImage;
    @BindView(R.id.residual_app_list)
    public ListView mListView;
    @BindView(R.id.clean_over_text)
    public TextView mCleanOverText;

    /**
     * Summed size of the selected items: each found item adds to it, a toggle adds or subtracts
     * one item's size, and select-all recomputes it from the list.
     */
    public long totalSize;
    /**
     * Counted per item, while scanning as when toggled or selected-all.
     */
    public long itemCount;
    /**
     * Null until initView; the scan callbacks skip list updates while it is null.
     */
    public ResidualListAdapter adapter;
    /**
     * Set at the end of a non-empty scan; the spinner's repeat listener stops and hides the
     * spinner when it sees this flag.
     */
    public boolean cleanRequested = false;
    public List<ResidualItem> items = new ArrayList<>();
    /**
     * Set in onDestroyView so that posted tasks and repeat listeners return without touching the
     * views.
     */
    public boolean destroyed = false;
    public boolean noItems = false;
    /**
     * False while a Lottie animation plays; checkCanLeave reads it.
     */
    public boolean canLeave = true;
    public boolean scanComplete = false;
    /**
     * True for the cleaning stage and false for the result stage; ResidualAnimationListener
     * branches on it and flips it between the two.
     */
    public boolean showCleanOver = true;
    /**
     * Follows onPause and onResume, and is passed into the event parameters when the clean ends.
     */
    public boolean paused = false;

    /**
     * Static accessors let the listener and task classes in this package reach the fields; the
     * setters return the value they store.
     */
    public static boolean setCanLeave(ResidualCleanFragment fragment, boolean canLeave) {
        fragment.canLeave = canLeave;
        return canLeave;
    }

    public static boolean setShowCleanOver(ResidualCleanFragment fragment, boolean showCleanOver) {
        fragment.showCleanOver = showCleanOver;
        return showCleanOver;
    }

    public static boolean isPaused(ResidualCleanFragment fragment) {
        return fragment.paused;
    }

    public static boolean isNoItems(ResidualCleanFragment fragment) {
        return fragment.noItems;
    }

    public static boolean isDestroyed(ResidualCleanFragment fragment) {
        return fragment.destroyed;
    }

    public static boolean isCleanRequested(ResidualCleanFragment fragment) {
        return fragment.cleanRequested;
    }

    public static ResidualListAdapter getAdapter(ResidualCleanFragment fragment) {
        return fragment.adapter;
    }

    public static void refreshTotals(ResidualCleanFragment fragment) {
        fragment.updateTotals();
    }

    public static boolean getShowCleanOver(ResidualCleanFragment fragment) {
        return fragment.showCleanOver;
    }

    public static long getTotalSizeOf(ResidualCleanFragment fragment) {
        return fragment.totalSize;
    }

    @Override
    public ResidualPresenter createPresenter() {
        return new ResidualPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_residual;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView(View view) {
        // The close listener is given this fragment, so closing can consult its state.
        mHeaderView.setTitle(R.string.uninstall_data_title, new ResidualCloseListener(this));
        if (getActivity() != null && !getActivity().isFinishing() && getActivity() instanceof BaseAdActivity) {
            ((BaseAdActivity) getActivity()).resetAdIfNeeded();
        }
        // The cleaning animation is loaded but not played here; fast_clean or an empty scan result
        // starts it.
        mLottieAnimationView.setAnimation("special/data.json");
        mLottieAnimationView.setImageAssetsFolder("special/images/");
        mLottieAnimationView.addAnimatorListener(new ResidualAnimationListener(this));
        // Hides the totals and shows the progress wheel until updateTotals swaps them back after
        // the scan.
        setTotalsVisible(false);
        startLoopAnimation(mAnimImage, R.anim.clean_anim);
        adapter = new ResidualListAdapter(getContext(), this);
        mListView.setAdapter(adapter);
    }

    /**
     * Each found item adds its size and one to the count before it is shown. The adapter gets the
     * whole list each time, and the refresh is posted to the main looper so it runs on the main
     * thread.
     */
    @Override
    public void onResidualFound(ResidualItem item) {
        items.add(item);
        totalSize += item.getSize();
        ++itemCount;
        if (adapter != null) {
            adapter.setData(items);
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new NotifyAdapterTask(this));
        }
    }

    /**
     * Adjusts the totals by a single item instead of recounting, e.g. totals of 3 items and size
     * 30 become 2 items and 20 when an item of size 10 is unchecked. The position indexes the same
     * list that was given to the adapter.
     */
    @Override
    public void onItemChecked(int position, boolean isCheck) {
        if (isCheck) {
            totalSize += items.get(position).getSize();
            ++itemCount;
        } else {
            totalSize -= items.get(position).getSize();
            --itemCount;
        }
        updateTotals();
    }

    /**
     * Spins the view endlessly at constant speed; the listener stops and hides it at a repeat once
     * cleanRequested is true.
     */
    public void startLoopAnimation(View view, int animId) {
        view.setVisibility(View.VISIBLE);
        Animation rotate = AnimationUtils.loadAnimation(getContext(), animId);
        rotate.setInterpolator(new LinearInterpolator());
        rotate.setRepeatCount(Animation.INFINITE);
        view.startAnimation(rotate);
        rotate.setAnimationListener(new RepeatHideAnimationListener(this, view));
    }

    /**
     * Clicking the size label toggles the checkbox and then falls through to the checkbox branch,
     * so both apply the checkbox's new state to every item.
     */
    @OnClick({R.id.clean_totals_size, R.id.clean_totals_check, R.id.residual_bg, R.id.fast_clean})
    public void onViewClicked(View view) {
        long totalSize;
        switch (view.getId()) {
            case R.id.clean_totals_size:
                mTotalCheckView.setChecked(!mTotalCheckView.isChecked());
                // falls through to apply the toggled state to all items
            case R.id.clean_totals_check: {
                // Recomputes the sum from the list, e.g. items of size 5 and 7 give totalSize 12
                // and itemCount 2 when checked, and 0 and 0 when unchecked.
                totalSize = 0;
                for (int i = 0; i < this.items.size(); i++) {
                    this.items.get(i).setChecked(mTotalCheckView.isChecked());
                    if (mTotalCheckView.isChecked()) {
                        totalSize += this.items.get(i).getSize();
                    }
                }
                this.totalSize = totalSize;
                if (mTotalCheckView.isChecked()) {
                    itemCount = this.items.size();
                } else {
                    itemCount = 0;
                }
                mTotalSizeView.setText(getString(R.string.residual_item_num, itemCount));
                updateTotals();
                // Items were changed directly, so the list is redrawn to show the new check
                // states.
                adapter.notifyDataSetChanged();
                break;
            }
            case R.id.fast_clean:
                // Cleaning starts only when the select-all checkbox is checked, which
                // updateFastCleanButton keeps in step with totalSize > 0; showCleanOver is reset
                // so the listener runs the cleaning stage first.
                if (mTotalCheckView.isChecked()) {
                    ClickTracker.trackEvent(getContext(), 120001);
                    mAnimationView.setVisibility(View.VISIBLE);
                    showCleanOver = true;
                    mLottieAnimationView.playAnimation();
                    canLeave = false;
                }
                break;
        }
    }

    /**
     * Shows the totals in place of the progress wheel. The checkbox is set from itemCount, and
     * then updateFastCleanButton sets it again from totalSize, so the size decides: one selected
     * item of size 0 leaves the box unchecked.
     */
    private void updateTotals() {
        cleanTotalProgress.setVisibility(View.GONE);
        mTotalSizeView.setText(getString(R.string.residual_item_num, itemCount));
        mTotalCheckView.setChecked(itemCount > 0);
        mTotalSizeView.setVisibility(View.VISIBLE);
        mTotalCheckView.setVisibility(View.VISIBLE);
        updateFastCleanButton(totalSize > 0);
    }

    /**
     * The argument says whether any size is selected; it sets both the select-all checkbox and the
     * fast-clean button's background.
     */
    private void updateFastCleanButton(boolean isChecked) {
        if (isChecked) {
            mTotalCheckView.setChecked(true);
            mFastClean.setBackgroundResource(R.drawable.default_button_press);
        } else {
            mTotalCheckView.setChecked(false);
            mFastClean.setBackgroundResource(R.drawable.default_button_normal);
        }
    }

    private void setTotalsVisible(boolean visible) {
        mTotalSizeView.setVisibility(visible ? View.VISIBLE : View.GONE);
        mTotalCheckView.setVisibility(visible ? View.VISIBLE : View.GONE);
        if (visible) {
            cleanTotalProgress.setVisibility(View.GONE);
        } else {
            cleanTotalProgress.setVisibility(View.VISIBLE);
        }
    }

    private void applyTextColor(TextView view, boolean themed, boolean dim) {
        // themed takes precedence over dim; with neither, color_666666 is used.
        view.setTextColor(ContextCompat.getColor(getContext(), themed ? R.color.common_highlight_text_color : dim ? R.color.text_light : R.color.color_666666));
    }

    @Override
    public void onScanFinished() {
        // The event is tracked for every finished scan, empty or not.
        ClickTracker.trackEvent(getActivity(), 120005);
        // An empty result skips the list and plays the animation at once, and noItems makes the
        // end ad show the no-data text; cleanRequested stays false on this path.
        if (items.size() == 0) {
            noItems = true;
            mAnimationView.setVisibility(View.VISIBLE);
            showCleanOver = true;
            mLottieAnimationView.playAnimation();
            return;
        } else {
            if (adapter != null) {
                adapter.setData(items);
                // Otherwise the list is finalized and ShowWaitCleanTask is posted to animate the
                // total size on the main thread.
                adapter.finishScan();
                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(new ShowWaitCleanTask(this));
            }
        }
        // Setting this lets the spinner's repeat listener stop the spinner.
        cleanRequested = true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // For request code 1001, any denied permission finishes the activity, while all granted,
        // or an empty result array, starts the scan.
        switch (requestCode) {
            case 1001:
                boolean ok = true;
                for (int result : grantResults) {
                    if (result == PackageManager.PERMISSION_DENIED) {
                        ok = false;
                        break;
                    }
                }
                if (ok) {
                    presenter.startScan();
                } else {
                    // Its return value is ignored; the call only shows the tip toast when an
                    // animation is running.
                    checkCanLeave();
                    getActivity().finish();
                }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        paused = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        paused = false;
    }

    /**
     * Deletes every path of each checked item and zeroes that item's size; totalSize is left as it
     * was, so the freed amount shown before stays unchanged.
     */
    public void cleanSelectedItems() {
        for (ResidualItem item : items) {
            if (item.isChecked()) {
                for (String path : item.getPaths()) {
                    FileUtils.deleteFile(path);
                }
                item.setSize(0L);
            }
        }
    }

    public long getTotalSize() {
        return totalSize;
    }

    public boolean isScanComplete() {
        return scanComplete;
    }

    /**
     * Returns the flag to callers deciding whether to leave, and shows a short tip toast whenever
     * it is false.
     */
    public boolean checkCanLeave() {
        if (!canLeave) {
            Toast.makeText(getContext(), R.string.clean_anim_back_tip, Toast.LENGTH_SHORT).show();
        }
        return canLeave;
    }

    @Override
    public void onDestroyView() {
        // The rising number's end callback is cleared before the view goes, and destroyed is set
        // afterwards so posted tasks and repeat listeners return early.
        if (mWaitCleanSize != null) {
            mWaitCleanSize.setOnEnd(null);
        }
        super.onDestroyView();
        destroyed = true;
    }
}
