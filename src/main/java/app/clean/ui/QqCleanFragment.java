/*
 * Drives a scan-and-clean screen over four file categories, with ids 13 to 16 shown as rubbish,
 * head, image and video rows, and it keeps the scan results in the static group maps. initViews
 * asks for storage permission or goes straight to startScan, which starts one scan per id; the
 * static wrappers then expose private state and helpers such as updateCategorySize and
 * showCategoryViews. Checkbox and size clicks change each group's selection, and refreshSizes
 * recomputes the category sizes and total from the maps. The clean button opens a progress dialog,
 * and the Lottie listener runs in two phases: the first starts cleaning every category and the
 * second shows the result animation and end ad.
 */
package app.clean.ui;

import android.animation.Animator;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.quatano.floatwindow.BaseMvpFragment;
import com.quatano.floatwindow.CleanGroupItem;
import com.quatano.floatwindow.CleanItemFactory;
import com.quatano.floatwindow.CleanProgressDialog;
import com.quatano.floatwindow.CleanScanManager;
import com.quatano.floatwindow.CleanStatistics;
import com.quatano.floatwindow.CleanSubItem;
import com.quatano.floatwindow.MvpPresenter;
import com.quatano.floatwindow.PermissionUtil;
import com.quatano.floatwindow.ReportHelper;
import com.quatano.floatwindow.ScanFile;
import com.quatano.floatwindow.ScanItem;
import com.quatano.floatwindow.SizeFormatter;
import com.tortelio.clean.R;
import com.tortelio.clean.widget.HeaderView;
import com.tortelio.clean.widget.PWheel;
import com.tortelio.clean.widget.RiseNumberTextView;

import java.util.Arrays;
import java.util.List;

public class QqCleanFragment extends BaseMvpFragment implements CleanProgressDialog.CleanProgressDialogListener, Animator.AnimatorListener {
	public static final String TAG = QqCleanFragment.class.getSimpleName();

	@BindView(R.id.clean_qq_header)
	public HeaderView mHeaderView;

	@BindView(R.id.clean_rubbish_progress)
	public PWheel cleanRubbishProgress;
	@BindView(R.id.clean_total_progress)
	public PWheel cleanTotalProgress;
	@BindView(R.id.clean_head_progress)
	public PWheel cleanHeadProgress;
	@BindView(R.id.clean_image_progress)
	public PWheel cleanImageProgress;
	@BindView(R.id.clean_video_progress)
	public PWheel cleanVideoProgress;

	@BindView(R.id.clean_qq_rubbish_size)
	public TextView mRubbishSize;
	@BindView(R.id.clean_qq_totals_size)
	public TextView mTotalSizeView;
	@BindView(R.id.clean_qq_head_size)
	public TextView mHeadSize;
	@BindView(R.id.clean_qq_image_size)
	public TextView mImageSize;
	@BindView(R.id.clean_qq_video_size)
	public TextView mVideoSize;

	@BindView(R.id.clean_qq_rubbish_check)
	public CheckBox mRubbishCheck;
	@BindView(R.id.clean_qq_totals_check)
	public CheckBox mTotalCheckView;
	@BindView(R.id.clean_qq_head_check)
	public CheckBox mHeadCheck;
	@BindView(R.id.clean_qq_image_check)
	public CheckBox mImageCheck;
	@BindView(R.id.clean_qq_video_check)
	public CheckBox mVideoCheck;

	@BindView(R.id.wait_clean_size)
	public RiseNumberTextView mWaitCleanSize;
	@BindView(R.id.wait_clean_unit)
	public TextView mWaitCleanUnit;

	@BindView(R.id.lottie_animation_view)
	public LottieAnimationView mLottieAnimationView;
	@BindView(R.id.lottie_animation_stars)
	public LottieAnimationView mLottieAnimationStars;
	@BindView(R.id.clean_over_text)
	public TextView mCleanOverText;
	@BindView(R.id.animation_view)
	public View mAnimationView;

	@BindView(R.id.clean_anim_image)
	public ImageView mAnimImage;
	@BindView(R.id.clean_bg)
	public View mCleanBG;
	@BindView(R.id.fast_clean)
	public View mFastClean;

	/**
	 * Static, so every instance shares one map; initViews replaces both maps, which discards any
	 * groups an earlier instance stored.
	 */
	public static SparseArray<CleanGroupItem> categoryMap;
	public static SparseArray<CleanGroupItem> categoryMapBackup;
	/**
	 * Must stay in ascending order, because updateCategorySize finds a row with
	 * Arrays.binarySearch, and each position also picks a row and a slot in categorySizes.
	 */
	public int[] categoryIds = {13, 14, 15, 16};
	public long totalSize;
	/**
	 * Selected bytes per category, by position in categoryIds. startScan allocates it, so it stays
	 * null until the first scan starts.
	 */
	public long[] categorySizes;
	/**
	 * Until this is true, refreshSizes returns without doing anything, so onResume only redraws
	 * after the scan has finished.
	 */
	public boolean scanDone = false; //是否完成扫描
	/**
	 * Set in onDestroyView so that a late onAnimationEnd does not touch views that are gone.
	 */
	public boolean viewDestroyed = false;
	public CleanProgressDialog cleanDialog;
	public long freedSize = 0;
	/**
	 * Picks the text passed to showCleanEndAd after the second animation phase.
	 */
	public boolean noData = false;
	/**
	 * Cleared once cleaning starts, after which onBackPressed shows a toast and refuses to leave.
	 */
	public boolean canGoBack = true;
	/**
	 * Chooses the animation phase: when true, onAnimationStart cleans and onAnimationEnd moves on
	 * to the result animation; when false, onAnimationEnd shows the stars and the end ad.
	 */
	public boolean showingResult = true;

	public static final int SIZE_10MB = 10485760;

	@Override
	public int getLayoutId() {
		return R.layout.fragment_qq_clean;
	}

	@Override
	public MvpPresenter createPresenter() {
		return null;
	}

	/**
	 * The Lottie cleaning animation is only loaded here, not played. Leaving the rows hidden keeps
	 * the progress wheels on screen until each category's result arrives. Request code 1001 must
	 * match the check in onRequestPermissionsResult.
	 */
	@Override
	public void initViews(View view) {
		categoryMap = new SparseArray<>();
		categoryMapBackup = new SparseArray<>();
		mHeaderView.setup(R.string.clean_qq, R.string.clean_deep_qq, new CleanHomeClickListener(this));
		mLottieAnimationView.setAnimation("special/data.json");
		mLottieAnimationView.setImageAssetsFolder("special/images/");
		mLottieAnimationView.addAnimatorListener(this);
		cleanDialog = new CleanProgressDialog(getContext(), false);
		cleanDialog.setListener(this);

		setRowsVisible(false);
		startLoopAnimation(mAnimImage, R.anim.clean_anim);
		// With no activity the method stops here, so neither the permission request nor the scan
		// ever starts.
		if (getActivity() == null) {
			return;
		}
		if (getActivity() != null && !getActivity().isFinishing() && getActivity() instanceof CleanHostActivity) {
			((CleanHostActivity) getActivity()).resetAdIfNeeded();
		}
		boolean isGrant = PermissionUtil.hasPermissions(getContext(),
				new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"});
		if (!isGrant) {
			String[] permissions = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
			ActivityCompat.requestPermissions(getActivity(), permissions, 1001);
		} else {
			startScan();
		}
	}

	/**
	 * Resets the totals before launching the scans, so a scan repeated after permission is granted
	 * starts from zero. Each category id gets its own CleanListener bound to this fragment.
	 */
	private void startScan() {
		noData = false;
		categorySizes = new long[categoryIds.length];
		totalSize = 0;
		for (int id : categoryIds) {
			CleanScanManager.getInstance().scan(id, new CleanListener(this));
		}
	}

	/**
	 * Counts the selected files across all groups for the progress dialog. Missing groups and null
	 * file lists are skipped, and any exception is printed, so the method returns whatever count
	 * it reached.
	 */
	private int countSelected() {
		int selectedCount = 0;
		try {
			for (int y = 0; y < categoryIds.length; y++) {
				CleanGroupItem groupItem = categoryMap.get(categoryIds[y]);
				if (groupItem != null) {
					SparseArray<CleanSubItem> items = groupItem.getSubItems();
					for (int i = items.size() - 1; i >= 0; --i) {
						CleanSubItem item = items.valueAt(i);
						List<ScanFile> scanFiles = item.getFiles();
						if (scanFiles != null) {
							for (ScanFile scanFile : scanFiles) {
								if (scanFile.isSelect()) {
									selectedCount++;
								}
							}
						}
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return selectedCount;
	}

	// Static accessors for the fragment's state and helpers
	public static boolean isScanDone(QqCleanFragment fragment) {
		return fragment.scanDone;
	}

	public static long getTotalSize(QqCleanFragment fragment) {
		return fragment.totalSize;
	}

	public static boolean isViewDestroyed(QqCleanFragment fragment) {
		return fragment.viewDestroyed;
	}

	public static long getFreedSize(QqCleanFragment fragment) {
		return fragment.freedSize;
	}

	/**
	 * Each static setter returns the value it stored, so a call can be used inside an expression.
	 */
	public static boolean setShowingResult(QqCleanFragment fragment, boolean showingResult) {
		fragment.showingResult = showingResult;
		return showingResult;
	}

	public static boolean setCanGoBack(QqCleanFragment fragment, boolean canGoBack) {
		fragment.canGoBack = canGoBack;
		return canGoBack;
	}

	public static boolean setScanDone(QqCleanFragment fragment, boolean scanDone) {
		fragment.scanDone = scanDone;
		return scanDone;
	}

	public static long setFreedSize(QqCleanFragment fragment, long freedSize) {
		fragment.freedSize = freedSize;
		return freedSize;
	}

	public static void refreshSizes(QqCleanFragment fragment, boolean scanDone) {
		fragment.refreshSizes(scanDone);
	}

	public static boolean setNoData(QqCleanFragment fragment, boolean noData) {
		fragment.noData = noData;
		return noData;
	}

	public static long setTotalSize(QqCleanFragment fragment, long totalSize) {
		fragment.totalSize = totalSize;
		return totalSize;
	}

	public static void setRowsVisible(QqCleanFragment fragment, boolean visible) {
		fragment.setRowsVisible(visible);
	}

	public static void showCategoryViews(QqCleanFragment fragment, int categoryId) {
		fragment.showCategoryViews(categoryId);
	}

	public static void updateCategorySize(QqCleanFragment fragment, int id, long scanAddSize) {
		fragment.updateCategorySize(id, scanAddSize);
	}

	public static void postSizeUpdate(QqCleanFragment fragment, long updateSize, long addSize) {
		fragment.postSizeUpdate(updateSize, addSize);
	}

	public long getTotalSize() {
		return totalSize;
	}

	/**
	 * Returns false while cleaning is running (canGoBack is false), so the caller stays put. If
	 * the Lottie animation is still running, showingResult is cleared before the cancel so the
	 * fragment does not move on to the result phase.
	 */
	public boolean onBackPressed() {
		if (!canGoBack) {
			Toast.makeText(getContext(), R.string.clean_anim_back_tip, Toast.LENGTH_SHORT).show();
			return false;
		}
		if (mLottieAnimationView != null && mLottieAnimationView.isAnimating()) {
			showingResult = false;
			mLottieAnimationView.cancelAnimation();
		}
		return true;
	}

	/**
	 * The animation repeats forever with a linear interpolator; the listener is attached after
	 * startAnimation has been called.
	 */
	public void startLoopAnimation(View view, int animRes) {
		view.setVisibility(View.VISIBLE);
		Animation anim = AnimationUtils.loadAnimation(getContext(), animRes);
		anim.setInterpolator(new LinearInterpolator());
		// 以无限循环的方式，开始动画
		anim.setRepeatCount(Animation.INFINITE);
		// 设置动画效果，并显示
		view.startAnimation(anim);

		anim.setAnimationListener(new AnimationHideListener(this, view));
	}

	/**
	 * true shows every size text and checkbox and hides its wheel, and false does the reverse. The
	 * totals row follows the same pattern as the category rows.
	 */
	private void setRowsVisible(boolean visible) {
		mRubbishSize.setVisibility(visible ? View.VISIBLE : View.GONE);
		mRubbishCheck.setVisibility(visible ? View.VISIBLE : View.GONE);
		cleanRubbishProgress.setVisibility(visible ? View.GONE : View.VISIBLE);
		mTotalSizeView.setVisibility(visible ? View.VISIBLE : View.GONE);
		mTotalCheckView.setVisibility(visible ? View.VISIBLE : View.GONE);
		cleanTotalProgress.setVisibility(visible ? View.GONE : View.VISIBLE);
		mHeadSize.setVisibility(visible ? View.VISIBLE : View.GONE);
		mHeadCheck.setVisibility(visible ? View.VISIBLE : View.GONE);
		cleanHeadProgress.setVisibility(visible ? View.GONE : View.VISIBLE);
		mImageSize.setVisibility(visible ? View.VISIBLE : View.GONE);
		mImageCheck.setVisibility(visible ? View.VISIBLE : View.GONE);
		cleanImageProgress.setVisibility(visible ? View.GONE : View.VISIBLE);
		mVideoSize.setVisibility(visible ? View.VISIBLE : View.GONE);
		mVideoCheck.setVisibility(visible ? View.VISIBLE : View.GONE);
		cleanVideoProgress.setVisibility(visible ? View.GONE : View.VISIBLE);
	}

	/**
	 * Only slot 0 (rubbish) adds its selected size to the total shown. For example, scanAddSize 5
	 * MB with 2 MB selected in rubbish shows 7 MB and enables the button, while the other slots
	 * leave scanAddSize unchanged. The id must be one of categoryIds, or binarySearch returns a
	 * negative index. If the group has not arrived, only the totals row is updated.
	 */
	private void updateCategorySize(int id, long scanAddSize) {
		long addSize = scanAddSize;
		CleanGroupItem groupItem = categoryMap.get(id);
		if (groupItem != null) {
			// The row slot is the id's position in categoryIds (not among the results arrived so
			// far): 0 rubbish, 1 head, 2 image, 3 video.
			int index = Arrays.binarySearch(categoryIds, id);
			categorySizes[index] = groupItem.getSelectedSize();
			switch (index) {
				case 0:
					addSize += categorySizes[index];
					// When nothing is selected, the row shows the group's full size in the light
					// colour and unchecked, instead of showing 0.
					mRubbishSize.setText(SizeFormatter.format(categorySizes[index] == 0 ? groupItem.getTotalSize() : categorySizes[index]).toString());
					setSizeTextColor(mRubbishSize, categorySizes[index] > 0, categorySizes[index] == 0);
					mRubbishCheck.setChecked(categorySizes[index] > 0);
					break;
				case 1:
					mHeadSize.setText(SizeFormatter.format(categorySizes[index] == 0 ? groupItem.getTotalSize() : categorySizes[index]).toString());
					setSizeTextColor(mHeadSize, categorySizes[index] > 0, categorySizes[index] == 0);
					mHeadCheck.setChecked(categorySizes[index] > 0);
					break;
				case 2:
					mImageSize.setText(SizeFormatter.format(categorySizes[index] == 0 ? groupItem.getTotalSize() : categorySizes[index]).toString());
					setSizeTextColor(mImageSize, categorySizes[index] > 0, categorySizes[index] == 0);
					mImageCheck.setChecked(categorySizes[index] > 0);
					break;
				case 3:
					mVideoSize.setText(SizeFormatter.format(categorySizes[index] == 0 ? groupItem.getTotalSize() : categorySizes[index]).toString());
					setSizeTextColor(mVideoSize, categorySizes[index] > 0, categorySizes[index] == 0);
					mVideoCheck.setChecked(categorySizes[index] > 0);
					break;
			}
		}
		SizeFormatter.FormattedSize formattedSize = SizeFormatter.format(addSize);
		mTotalSizeView.setText(formattedSize.toString());
		mTotalCheckView.setChecked(addSize > 0);
		updateFastCleanButton(addSize > 0);
	}

	/**
	 * 更新界面
	 *
	 * @param categoryId 已完成扫描的类型ID
	 */
	private void showCategoryViews(int categoryId) {
		// Reveals only the row whose scan has finished; the totals row is not affected here.
		switch (categoryId) {
			case 13:
				mRubbishSize.setVisibility(View.VISIBLE);
				mRubbishCheck.setVisibility(View.VISIBLE);
				cleanRubbishProgress.setVisibility(View.GONE);
				break;
			case 14:

				mHeadSize.setVisibility(View.VISIBLE);
				mHeadCheck.setVisibility(View.VISIBLE);
				cleanHeadProgress.setVisibility(View.GONE);
				break;
			case 15:
				mImageSize.setVisibility(View.VISIBLE);
				mImageCheck.setVisibility(View.VISIBLE);
				cleanImageProgress.setVisibility(View.GONE);
				break;
			case 16:
				mVideoSize.setVisibility(View.VISIBLE);
				mVideoCheck.setVisibility(View.VISIBLE);
				cleanVideoProgress.setVisibility(View.GONE);
				break;
		}
	}

	// 渐进效果
	private void postSizeUpdate(long updateSize, long addSize) {
		// Note that the posted task receives addSize first and updateSize second, the reverse of
		// this method's parameter order.
		new Handler(Looper.getMainLooper()).post(new NumberRiseTask(this, addSize, updateSize));
	}

	/**
	 * Also sets the totals checkbox, so enabling the button always checks it. fast_clean reads
	 * that box before opening the dialog.
	 */
	private void updateFastCleanButton(boolean enable) {
		if (enable) {
			mTotalCheckView.setChecked(true);
			mFastClean.setBackgroundResource(R.drawable.default_button_press);
		} else {
			mTotalCheckView.setChecked(false);
			mFastClean.setBackgroundResource(R.drawable.default_button_normal);
		}
	}

	/**
	 * Sets the whole group, every sub item and every file flag to all or nothing, then forces
	 * refreshSizes(true) whether or not scanDone has been set.
	 */
	private void selectCategory(int category, boolean checked) {
		CleanGroupItem groupItem = categoryMap.get(category);
		if (groupItem == null) {
			return;
		}
		if (checked) {
			groupItem.setSelectedSize(groupItem.getTotalSize());
		} else {
			groupItem.setSelectedSize(0);
		}
		// 遍历子项改变选择状态
		for (int i = 0; i < groupItem.getSubItems().size(); i++) {
			CleanSubItem subItem = groupItem.getSubItems().valueAt(i);
			if (checked) {
				subItem.setSelectedSize(subItem.getTotalSize());
			} else {
				subItem.setSelectedSize(0);
			}
			List<ScanFile> files = subItem.getFiles();
			for (ScanFile file : files) {
				file.setSelect(checked);
			}
		}
		refreshSizes(true);
	}

	/**
	 * Head, image and video open the details screen with extra_index 0, 1 and 2. Clicking a size
	 * text toggles its checkbox and then falls through into the checkbox case. A click on the
	 * checkbox itself has already toggled it, so both paths read the new state. The change to
	 * totalSize is provisional, because selectCategory ends in refreshSizes, which recomputes it
	 * from the groups.
	 */
	@OnClick({
			R.id.qq_clean_head,
			R.id.qq_clean_image,
			R.id.qq_clean_video,
			R.id.clean_qq_head_size,
			R.id.clean_qq_image_size,
			R.id.clean_qq_video_size,
			R.id.clean_qq_rubbish_size,
			R.id.clean_qq_totals_size,
			R.id.clean_qq_rubbish_check,
			R.id.clean_qq_head_check,
			R.id.clean_qq_image_check,
			R.id.clean_qq_video_check,
			R.id.clean_qq_totals_check,
			R.id.fast_clean,
			2131296350,
			2131296434
	})
	public void onViewClicked(View view) {
		Intent intent = new Intent(getContext(), CleanDetailsActivity.class);
		switch (view.getId()) {
			case R.id.qq_clean_head:
				intent.putExtra("extra_from_type", 0);
				intent.putExtra("extra_index", 0);
				startActivity(intent);
				break;
			case R.id.qq_clean_image:
				intent.putExtra("extra_from_type", 0);
				intent.putExtra("extra_index", 1);
				startActivity(intent);
				break;
			case R.id.qq_clean_video:
				intent.putExtra("extra_from_type", 0);
				intent.putExtra("extra_index", 2);
				startActivity(intent);
				break;
			case R.id.clean_qq_head_size:
				mHeadCheck.setChecked(!mHeadCheck.isChecked());
			case R.id.clean_qq_head_check:
				boolean headCheck = mHeadCheck.isChecked();
				totalSize += headCheck ? categorySizes[1] : -categorySizes[1];
				mTotalSizeView.setText(SizeFormatter.format(totalSize).toString());
				updateFastCleanButton(headCheck || mRubbishCheck.isChecked() || mImageCheck.isChecked() || mVideoCheck.isChecked());
				selectCategory(14, headCheck);
				break;
			case R.id.clean_qq_image_size:
				mImageCheck.setChecked(!mImageCheck.isChecked());
			case R.id.clean_qq_image_check:
				boolean imageCheck = mImageCheck.isChecked();
				totalSize += imageCheck ? categorySizes[2] : -categorySizes[2];
				mTotalSizeView.setText(SizeFormatter.format(totalSize).toString());
				updateFastCleanButton(imageCheck || mHeadCheck.isChecked() || mRubbishCheck.isChecked() || mVideoCheck.isChecked());
				selectCategory(15, imageCheck);
				break;
			case R.id.clean_qq_video_size:
				mVideoCheck.setChecked(!mVideoCheck.isChecked());
			case R.id.clean_qq_video_check:
				boolean videoCheck = mVideoCheck.isChecked();
				totalSize += videoCheck ? categorySizes[3] : -categorySizes[3];
				mTotalSizeView.setText(SizeFormatter.format(totalSize).toString());
				updateFastCleanButton(videoCheck || mHeadCheck.isChecked() || mImageCheck.isChecked() || mRubbishCheck.isChecked());
				selectCategory(16, videoCheck);
				break;
			case R.id.clean_qq_rubbish_size:
				mRubbishCheck.setChecked(!mRubbishCheck.isChecked());
			case R.id.clean_qq_rubbish_check:
				boolean rubbishCheck = mRubbishCheck.isChecked();
				totalSize += rubbishCheck ? categorySizes[0] : -categorySizes[0];
				mTotalSizeView.setText(SizeFormatter.format(totalSize).toString());
				updateFastCleanButton(rubbishCheck || mHeadCheck.isChecked() || mImageCheck.isChecked() || mVideoCheck.isChecked());
				selectCategory(13, rubbishCheck);
				break;
			case R.id.clean_qq_totals_size:
				mTotalCheckView.setChecked(!mTotalCheckView.isChecked());
			case R.id.clean_qq_totals_check:
				boolean totalCheck = mTotalCheckView.isChecked();
				// Adds only the categories that were unchecked. For example, with rubbish checked
				// at 2 MB and head 3 MB, image 0 and video 1 MB unchecked, a total of 2 becomes 6
				// MB.
				if (totalCheck) {
					totalSize += !mRubbishCheck.isChecked() ? categorySizes[0] : 0;
					totalSize += !mHeadCheck.isChecked() ? categorySizes[1] : 0;
					totalSize += !mImageCheck.isChecked() ? categorySizes[2] : 0;
					totalSize += !mVideoCheck.isChecked() ? categorySizes[3] : 0;
				} else {
					totalSize = 0;
				}
				mTotalSizeView.setText(SizeFormatter.format(totalSize).toString());
				mRubbishCheck.setChecked(totalCheck);
				mHeadCheck.setChecked(totalCheck);
				mImageCheck.setChecked(totalCheck);
				mVideoCheck.setChecked(totalCheck);
				updateFastCleanButton(totalCheck);
				selectCategory(13, totalCheck);
				selectCategory(14, totalCheck);
				selectCategory(15, totalCheck);
				selectCategory(16, totalCheck);
				break;
			// Nothing happens unless the totals box is checked; the dialog receives the selected
			// file count before it is shown.
			case R.id.fast_clean:
				if (mTotalCheckView.isChecked()) {
					cleanDialog.setFileCount(countSelected());
					cleanDialog.show();
				}
				break;
		}
	}

	/**
	 * Only in the first phase (showingResult true) does this build the scan items for each group
	 * that has arrived and start cleaning that category. The restart for the result phase sets
	 * showingResult to false first, so cleaning is not started twice.
	 */
	@Override
	public void onAnimationStart(Animator animation) {
		int count = categoryIds.length;
		if (showingResult) {
			for (int id = 0; id < count; id++) {
				if (categoryMap != null) {
					CleanGroupItem groupItem = categoryMap.get(categoryIds[id]);
					if (groupItem != null) {
						List<ScanItem> scanItems = CleanItemFactory.createItems(groupItem);
						CleanScanManager.getInstance().addItems(scanItems, categoryIds[id]);
						CleanScanManager.getInstance().clean(categoryIds[id]);
					}
				}
			}
		}
	}

	/**
	 * The first phase shows the freed-size text built from the totals row, posts OverTextTask
	 * after 1500 ms and plays the result animation. The end of that second run takes the else
	 * branch, which logs an event, plays the stars and asks the host activity to show the end ad.
	 */
	@Override
	public void onAnimationEnd(Animator animation) {
		if (viewDestroyed || getActivity() == null || getActivity().isFinishing()) {
			return;
		}
		if (showingResult) {
			showingResult = false;
			mCleanOverText.setText(getString(R.string.clean_over_text, mTotalSizeView.getText()));
			new Handler(Looper.getMainLooper()).postDelayed(new OverTextTask(this), 1500);
			mLottieAnimationView.setAnimation("process_result/data.json");
			mLottieAnimationView.setImageAssetsFolder("process_result/images");
			mLottieAnimationView.playAnimation();
		} else {
			CleanStatistics.logEvent(getActivity(), 106020, ReportHelper.getEventParams(getActivity()));
			if (getActivity() != null && !getActivity().isFinishing() && getActivity() instanceof CleanHostActivity) {
				mLottieAnimationStars.setVisibility(View.VISIBLE);
				mLottieAnimationStars.setAnimation("stars/data.json");
				mLottieAnimationStars.setImageAssetsFolder("stars/images");
				mLottieAnimationStars.playAnimation();
				String freed = noData ? getString(R.string.shortvideo_nodata) : getString(R.string.freed);
				((CleanHostActivity) getActivity()).showCleanEndAd(freed);
			}
		}
	}

	/**
	 * Shows the animation layer and plays the cleaning animation with showingResult set to true,
	 * so onAnimationStart starts the cleaning. It also blocks going back from then on.
	 */
	@Override
	public void cancelAnimation() {
		CleanStatistics.logEvent(getContext(), 106006);
		mAnimationView.setVisibility(View.VISIBLE);
		showingResult = true;
		mLottieAnimationView.playAnimation();
		canGoBack = false;
	}

	@Override
	public void onDismiss() {
	}

	@Override
	public void cancel() {
	}

	@Override
	public void onAnimationCancel(Animator animation) {
	}

	@Override
	public void onAnimationRepeat(Animator animation) {
	}

	/**
	 * The end callback is cleared before super.onDestroyView, and viewDestroyed is set after it,
	 * so that later animation callbacks return early.
	 */
	@Override
	public void onDestroyView() {
		if (mWaitCleanSize != null) {
			mWaitCleanSize.setOnEnd(null);
		}
		super.onDestroyView();
		viewDestroyed = true;
	}


	/**
	 * Only recolours the text that goes with the box, so it runs both on user toggles and on
	 * programmatic setChecked calls from refreshSizes and updateCategorySize.
	 */
	@OnCheckedChanged({R.id.clean_qq_rubbish_check, R.id.clean_qq_totals_check, R.id.clean_qq_head_check, R.id.clean_qq_image_check, R.id.clean_qq_video_check})
	public void OnCheckedChanged(CompoundButton view, boolean checked) {
		if (view == null) {
			return;
		}
		switch (view.getId()) {
			case R.id.clean_qq_rubbish_check:
				setSizeTextColor(mRubbishSize, checked, categorySizes[0] == 0);
				break;
			case R.id.clean_qq_totals_check:
				setSizeTextColor(mTotalSizeView, checked, false);
				break;
			case R.id.clean_qq_head_check:
				setSizeTextColor(mHeadSize, checked, categorySizes[1] == 0);
				break;
			case R.id.clean_qq_image_check:
				setSizeTextColor(mImageSize, checked, categorySizes[2] == 0);
				break;
			case R.id.clean_qq_video_check:
				setSizeTextColor(mVideoSize, checked, categorySizes[3] == 0);
				break;
		}
	}

	/**
	 * A checked box takes priority: checked uses the highlight colour, unchecked and empty uses
	 * the light colour, and any other case uses the grey colour.
	 */
	private void setSizeTextColor(TextView text, boolean checked, boolean empty) {
		text.setTextColor(ContextCompat.getColor(getContext(), checked ? R.color.common_highlight_text_color : empty ? R.color.text_light : R.color.color_666666));
	}

	/**
	 * Recomputes totalSize as the sum of the selected sizes, and sums the full sizes into the
	 * waiting-to-clean figure. If any group is still missing, the lookup throws inside the try,
	 * the exception is printed, and the views from that point on keep their old values.
	 */
	private void refreshSizes(boolean scanDone) {
		if (!scanDone) {
			return;
		}
		try {
			long totalWaitClean = 0;
			totalSize = 0;
			for (int id = 0; id < categoryIds.length; id++) {
				CleanGroupItem groupItem = categoryMap.get(categoryIds[id]);
				categorySizes[id] = groupItem.getSelectedSize();
				totalWaitClean += groupItem.getTotalSize();
				totalSize += categorySizes[id];
			}
			SizeFormatter.FormattedSize formattedSize = SizeFormatter.format(totalSize);
			mTotalSizeView.setText(formattedSize.toString());
			mRubbishSize.setText(SizeFormatter.format(categorySizes[0] == 0 ? categoryMap.get(categoryIds[0]).getTotalSize() : categorySizes[0]).toString());
			mHeadSize.setText(SizeFormatter.format(categorySizes[1] == 0 ? categoryMap.get(categoryIds[1]).getTotalSize() : categorySizes[1]).toString());
			mImageSize.setText(SizeFormatter.format(categorySizes[2] == 0 ? categoryMap.get(categoryIds[2]).getTotalSize() : categorySizes[2]).toString());
			mVideoSize.setText(SizeFormatter.format(categorySizes[3] == 0 ? categoryMap.get(categoryIds[3]).getTotalSize() : categorySizes[3]).toString());
			mTotalCheckView.setChecked(totalSize > 0);
			mRubbishCheck.setChecked(categorySizes[0] > 0);
			mHeadCheck.setChecked(categorySizes[1] > 0);
			mImageCheck.setChecked(categorySizes[2] > 0);
			mVideoCheck.setChecked(categorySizes[3] > 0);
			setSizeTextColor(mRubbishSize, categorySizes[0] > 0, categorySizes[0] == 0);
			setSizeTextColor(mHeadSize, categorySizes[1] > 0, categorySizes[1] == 0);
			setSizeTextColor(mImageSize, categorySizes[2] > 0, categorySizes[2] == 0);
			setSizeTextColor(mVideoSize, categorySizes[3] > 0, categorySizes[3] == 0);
			updateFastCleanButton(totalSize > 0);
			SizeFormatter.FormattedSize waitCleanFormattedSize = SizeFormatter.format(totalWaitClean);
			// Only the numeric part of the formatted size is set here; the unit view is left
			// untouched.
			mWaitCleanSize.setText(waitCleanFormattedSize.value);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Any denial backs out and finishes the activity. An empty result array skips the loop and
	 * still starts the scan.
	 */
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		if (requestCode == 1001) {
			for (int result : grantResults) {
				if (result == PackageManager.PERMISSION_DENIED) {
					onBackPressed();
					getActivity().finish();
					return;
				}
			}
			startScan();
		}
	}

	/**
	 * Re-reads the selection from the shared group maps each time the fragment resumes, once the
	 * scan has finished.
	 */
	@Override
	public void onResume() {
		super.onResume();
		refreshSizes(scanDone);
	}



}
