/*
 * Shows the screen that follows a cleanup task. It inflates a layout, runs looping hint animations
 * until the first touch on the container, and fills a news header, an optional permission card and
 * two fun tiles. When requested it also shows a top unlock card, up to two follow-up action cards
 * and a video widget, all chosen by resultType. Factory methods pack the display flags into the
 * argument Bundle that onCreateView reads, while setResultType, setMemorySize, setDeepCleanSize
 * and setText set fields that onCreateView reads while it builds the cards. Taps either navigate
 * through RouterBuilder and finish the host, or first ask for storage permission with a per-action
 * request code that onRequestPermissionsResult maps back to the same action. onDestroy cancels the
 * animations and releases the news loader.
 */
package com.quatano.floatwindow;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.clean.ui.BaseFragmentActivity;
import app.clean.ui.BigFileActivity;
import app.clean.ui.MainApplication;
import app.clean.ui.QqCleanActivity;
import app.clean.ui.SameImgActivity;
import app.clean.ui.WxCleanActivity;

import com.fentalix.inland.sdk.adcontent.open.IAdContentListener;
import com.fentalix.inland.sdk.adcontent.open.IAdContentSDK;
import com.fentalix.sdk.join.BaseApplication;
import com.tortelio.clean.R;
import com.tortelio.clean.widget.CustomRelativeLayout;
import com.tortelio.clean.widget.HeaderView;

/**
 * 清理结果页
 */
public class ResultFragment extends Fragment {

	/**
	 * Argument keys. The title, icon and flag keys are written by newInstanceWithUnlock and read
	 * back in onCreateView.
	 */
	public static final String EXTRA_RESULT_TITLE = "extra_result_title";
	public static final String EXTRA_RESULT_ICON = "extra_result_icon";
	public static final String EXTRA_RESULT_TEXT = "extra_result_text";
	public static final String EXTRA_RESULT_FUN = "extra_result_fun";
	public static final String EXTRA_RESULT_PERMISSION = "extra_result_permission";
	public static final String EXTRA_RESULT_SHORT_VIDEO = "extra_result_short_video";

	/**
	 * View references looked up in onCreateView. They stay null until it runs.
	 */
	public HeaderView headerView;
	/**
	 * Created in onCreateView and set to null by releaseNewsAd. isNewsReady and the header back
	 * handler dereference it directly, so they rely on it existing between onCreateView and
	 * onDestroy.
	 */
	public NewsFeed.Loader newsLoader;
	public View shelterView;
	public ImageView arrowUpView;
	public ImageView handView;
	public LinearLayout descLayout;
	public CustomRelativeLayout containerLayout;
	public View resultContent;

	/**
	 * Copied from the arguments in onCreateView. text is the news tip text; it starts empty and
	 * can be changed through setText.
	 */
	public boolean funEnabled = false;
	public boolean showPermission = false;
	public boolean shortVideoEnabled = false;
	public String text = "";

	public static final String EXTRA_RESULT_SHOW_MORE_ACTION = "extra_result_show_more_action";
	public static final String EXTRA_RESULT_SHOW_UNLOCK = "extra_result_show_unlock";
	public static final String TAG = ResultFragment.class.getSimpleName();

	/**
	 * Kept in fields so that the container touch listener and onDestroy can cancel the running
	 * hint animations.
	 */
	public Animation handAnimation;
	public TranslateAnimation arrowAnimation;
	public TextView tipText;
	/**
	 * Chooses the action cards, the unlock card, the video slot and the tap behaviour. -1 and any
	 * unlisted value fall to the default branch of every switch, so the cards keep their layout
	 * content and a tap only finishes the host.
	 */
	public int resultType = -1;
	/**
	 * memorySize appears in the speed titles and is passed as operation_type_memory_size.
	 * deepCleanSize appears in the deep-clean title and card text. accelerationSize is drawn at
	 * random while the cards are bound.
	 */
	public int memorySize;
	public float deepCleanSize;
	public int accelerationSize;
	public boolean showMoreAction;
	/**
	 * Named result types. The switches also use the literal types 0, 1, 2, 3, 4, 5, 7, 10 and 12.
	 */
	public static final int TYPE_DEEP_CLEAN = 13;
	public static final int TYPE_WECHAT_CLEAN = 14;
	public static final int TYPE_RESIDUAL = 15;
	public boolean showUnlock;
	// 申请权限的requestCode
	public final int requestCodeWechatClean = 10001;
	/**
	 * These are final fields with literal initializers, so they count as constants and can be used
	 * as case labels in onRequestPermissionsResult and showRequestFailureTip. The values must stay
	 * distinct, because each code selects one action after the permission prompt.
	 */
	public final int requestCodeWechatScan = 10002;
	public final int requestCodeUninstallData = 10003;
	public final int requestCodeResidual = 10004;
	public final int requestCodeShortVideo = 10005;
	public final int requestCodeBigFile = 10006;
	public final int requestCodeCleanAll = 10007;

	/**
	 * Returns this so the setters can be chained after a factory call. The value is only read when
	 * the cards are bound in onCreateView, or when a card is tapped.
	 */
	public ResultFragment setMemorySize(int memorySize) {
		this.memorySize = memorySize;
		return this;
	}

	/**
	 * Binds the views, starts the hints and attaches the news loader in every case. Everything
	 * else, including news loading, runs only when arguments exist. Without arguments the layout
	 * is returned with the animations running and the loader attached but never loaded.
	 */
	@Override
	@Nullable
	public View onCreateView(
			@NonNull LayoutInflater inflater,
			@Nullable ViewGroup container,
			@Nullable Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager adds the returned view to the
		// container itself.
		View fragmentView = inflater.inflate(R.layout.activity_clean_result, container, false);
		Bundle bundle = getArguments();

		headerView = fragmentView.findViewById(R.id.clean_result_bar);
		tipText = fragmentView.findViewById(R.id.icon_tip);
		resultContent = fragmentView.findViewById(R.id.result_content);
		containerLayout = fragmentView.findViewById(R.id.rl_container);
		shelterView = fragmentView.findViewById(R.id.view_shelter);
		descLayout = fragmentView.findViewById(R.id.ll_result_desc);
		arrowUpView = fragmentView.findViewById(R.id.iv_clean_result_arrow_up);
		handView = fragmentView.findViewById(R.id.iv_clean_result_hand);
		// Must run after handView and arrowUpView are looked up, since startAnimations
		// dereferences both.
		startAnimations();
		// The first touch the container intercepts stops both hint animations and hides the
		// description and shelter overlay. The listener stays installed, so later touches repeat
		// the same calls.
		containerLayout.setOnInterceptTouchEventListener(new CustomRelativeLayout.OnInterceptTouchListener() {
			@Override
			public void onInterceptTouch() {
				getArrowAnimation(ResultFragment.this).cancel();
				getHandAnimation(ResultFragment.this).cancel();
				descLayout.setVisibility(View.GONE);
				shelterView.setVisibility(View.GONE);
			}
		});

		// 新闻资讯入口
		newsLoader =
				new NewsFeed.Loader(getActivity(), "202002")
						.attach(fragmentView.findViewById(R.id.clean_result_news));

		// The factory methods always set arguments, so this branch runs for any fragment built
		// through them.
		if (bundle != null) {
			shortVideoEnabled = bundle.getBoolean(EXTRA_RESULT_SHORT_VIDEO, false);
			showPermission = bundle.getBoolean(EXTRA_RESULT_PERMISSION, false);

			// 判断权限是否都已获取
			boolean isGranted = SettingsLauncher.isAllPermissionsGranted(getContext());

			View mResultCardPermission = fragmentView.findViewById(R.id.result_permission);

			// The card is visible only when it was requested and some permission is still missing.
			// For example, showPermission true and isGranted false gives VISIBLE; showPermission
			// false, or every permission granted, gives GONE.
			mResultCardPermission.setVisibility(showPermission && !isGranted ? View.VISIBLE : View.GONE);
			// The tracking code depends on the host activity class, and other hosts report
			// nothing. The repair route then opens and the host finishes. The isFinishing check
			// makes any tap after finish do nothing.
			ClickBinder
					.bind(fragmentView.findViewById(R.id.result_permission))
					.click(v -> {
						if (getActivity() != null && !getActivity().isFinishing()) {
							if (getActivity() instanceof WxCleanActivity) {
								ClickTracker.track(getContext(), 106028);
							}
							else if (getActivity() instanceof QqCleanActivity) {
								ClickTracker.track(getContext(), 106029);
							}
							RouterBuilder
									.getInstance()
									.build("/clean/permission/repair/old")
									.withString("whereEnter", "")
									.direct()
									.navigate();
							getActivity().finish();
						}
					});

			// The fun container is hidden whatever funEnabled holds, yet its memory and network
			// tiles below are still given click handlers.
			funEnabled = bundle.getBoolean(EXTRA_RESULT_FUN, false);
			fragmentView.findViewById(R.id.result_fun).setVisibility(View.GONE);
			ClickBinder
					.bind(fragmentView.findViewById(R.id.result_fun_memory))
					.click(
							v -> {
								if (getActivity() != null
										&& !getActivity().isFinishing()) {
									ClickTracker.track(getContext(), 180005);
									// This tile passes a random size from RandomUtil.nextInt(65,
									// 75) as operation_type_memory_size, not the memorySize field.
									boolean bestState =
											AppSettings.getInstance(getActivity())
													.getStatus()
													.isMemoryOptimized();
									RouterBuilder
											.getInstance()
											.build("/clean/clean/complex")
											.withBoolean("IS_AUTO_CLEAN", false)
											.withString("whereEnter", "")
											.withInt("operation_type", 2201)
											.withBoolean("IS_BEST_STATE", bestState)
											.withInt(
													"operation_type_memory_size",
													RandomUtil.nextInt(65, 75))
											.navigate();
									getActivity().finish();
								}
							});
			ClickBinder
					.bind(fragmentView.findViewById(R.id.result_fun_net))
					.click(
							v -> {
								if (getActivity() != null
										&& !getActivity().isFinishing()) {
									ClickTracker.track(getContext(), 180006);
									RouterBuilder
											.getInstance()
											.build("/clean/network/optimization/old")
											.withString("whereEnter", "")
											.direct()
											.navigate();
									getActivity().finish();
								}
							});

			// 初始化头部标题
			headerView.setup(
					bundle.getInt(EXTRA_RESULT_TITLE, com.qq.e.R.string.app_name),
					new View.OnClickListener() {
						// Handles the left button, title and lottie views of the header. Ids
						// without a case are ignored.
						@Override
						public void onClick(View view) {
							switch (view.getId()) {
								case R.id.header_left:
								case R.id.header_title:
									FragmentActivity activity = getActivity();
									if (activity == null) {
										return;
									}
									// While the news loader reports not ready, a back tap on the
									// header opens the news through openNewsAd and stays on this
									// page. The tap is forwarded to onBackPressed only once
									// isReady is true.
									if (!newsLoader.isReady()) {
										openNewsAd();
										return;
									}
									// Hosts that are not a BaseFragmentActivity get no back action
									// from the header.
									if (activity instanceof BaseFragmentActivity) {
										((BaseFragmentActivity) activity)
												.onBackPressed();
									}
									break;
								case R.id.lottie_animation_view3:
									FragmentActivity activity2 = getActivity();

									if (activity2 == null) {
										return;
									}
									// Reports the click, then opens the video activity from the ad
									// content SDK with the placement string shown.
									ClickTracker.track(activity2, 101022);
									// 打开视频联盟Activity
									IAdContentSDK.Video.startVideoActivity(
											getActivity(), "223001");
									break;
								case R.id.lottie_animation_view1:

									FragmentActivity mActivity =  getActivity();
									break;
								default:
									break;
							}
						}
					});
			// 显示更多的清理选项
			showMoreAction = bundle.getBoolean(EXTRA_RESULT_SHOW_MORE_ACTION, false);
			// The unlock flag is read only when more actions are shown, because only
			// bindResultActions uses it.
			if (showMoreAction) {
				showUnlock = bundle.getBoolean(EXTRA_RESULT_SHOW_UNLOCK, false);
				bindResultActions(fragmentView, showUnlock);
			}

			// 初始化新闻资讯头部提示文本
			newsLoader.setTipText(text);
			// 图标
			newsLoader.setIcon(bundle.getInt(EXTRA_RESULT_ICON, R.drawable.completed));
			// Loads after the tip text and icon are set, so the first load uses them. The icon
			// falls back to R.drawable.completed when the argument is missing.
			newsLoader.load();
		}
		return fragmentView;
	}

	/**
	 * Cancels whichever animations exist. releaseNewsAd then nulls the loader, so later news calls
	 * find no loader.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		if (handAnimation != null) {
			handAnimation.cancel();
		}
		if (arrowAnimation != null) {
			arrowAnimation.cancel();
		}
		releaseNewsAd();
	}

	/**
	 * Empty arrays mean the prompt was dismissed, and nothing happens. The code then rechecks the
	 * storage permissions through PermissionUtil rather than reading grantResults. If they are
	 * still missing, it shows the guide for this code when WeChatCleaner asks for one and bumps
	 * backgroundCount; otherwise it returns silently and the page stays open. If they are present,
	 * it posts event 1119, runs the action for the request code, then finishes the host.
	 */
	@Override
	public void onRequestPermissionsResult(
			int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// 如果用户取消授权，返回值会为空
		if (permissions.length == 0 || grantResults.length == 0) {
			return;
		}
		if (!PermissionUtil.hasPermissions(getContext(), StoragePermissions.PERMISSIONS)) {
			if (WeChatCleaner.shouldShowPermissionGuide()) {
				showRequestFailureTip(requestCode);
				((MainApplication) BaseApplication.getInstance()).backgroundCount++;
				return;
			} else {
				return;
			}
		}
		// Posted before the action runs, for every request code.
		TimingAdManager.getInstance().post(new EventMessage(1119));
		switch (requestCode) {
			case requestCodeWechatClean:
				cleanWechatSecondary();
				break;
			case requestCodeWechatScan:
				cleanWechat();
				break;
			case requestCodeUninstallData:
				cleanUninstallData();
				break;
			case requestCodeResidual:
				cleanResidual();
				break;
			case requestCodeShortVideo:
				// 短视频
				cleanShortVideo();
				break;
			case requestCodeBigFile:
				// 大文件清理
				startCleanComplex();
				break;
			case requestCodeCleanAll:
				cleanWithLoading();
				break;
		}
		// Reached for unlisted request codes as well, so any granted result closes the host and
		// notifies PageRouter.
		getActivity().finish();
		PageRouter.onExit(getContext());
	}

	public void openNewsAd() {
		// Delegates to the loader with the current host activity. The loader must not have been
		// released yet.
		newsLoader.open(getActivity());
	}

	/**
	 * Each short factory forwards to the next with its missing flags set to false, ending in
	 * newInstanceWithUnlock. For example, newInstanceDefault(t, i) stores t and i with all five
	 * flags false.
	 */
	public static ResultFragment newInstance(
			@StringRes int titleRes,
			@DrawableRes int icon,
			boolean isFun,
			boolean showPermission) {
		return newInstanceWithShortVideo(titleRes, icon, isFun, showPermission, false);
	}

	public static ResultFragment newInstanceDefault(@StringRes int titleRes, @DrawableRes int icon) {
		return ResultFragment.newInstance(titleRes, icon, false, false);
	}

	/**
	 * Stores the text and pushes it to the loader when one exists. Text set before onCreateView is
	 * applied there instead, through setTipText(text).
	 */
	public void setText(String text) {
		this.text = text;
		if (TextUtils.isEmpty(text)) {
		}
		if (newsLoader != null) {
			newsLoader.setTipText(this.text);
		}
	}

	public boolean isNewsReady() {
		return newsLoader.isReady();
	}

	/** The name some hosts call {@link #isNewsReady()} by. */
	public boolean isNewsAdShown() {
		return isNewsReady();
	}

	/**
	 * 释放新闻模块资源
	 */
	public void releaseNewsAd() {
		// The null guard makes repeated calls safe, because a second call finds no loader and does
		// nothing.
		if (newsLoader != null) {
			newsLoader.release();
			newsLoader = null;
		}
	}

	public static ResultFragment newInstanceWithShortVideo(
			@StringRes int titleRes,
			@DrawableRes int icon,
			boolean isFun,
			boolean showPermission,
			boolean shortVideoEnabled) {
		return newInstanceWithUnlock(
				titleRes, icon, isFun, showPermission, shortVideoEnabled, false, false);
	}

	/**
	 * Must be set before onCreateView, because bindResultActions, inflateAdForType and the card
	 * binders switch on it while the view is built.
	 */
	public ResultFragment setResultType(int resultType) {
		this.resultType = resultType;
		return this;
	}

	public ResultFragment setDeepCleanSize(float deepCleanSize) {
		this.deepCleanSize = deepCleanSize;
		return this;
	}

	public static ResultFragment newInstanceWithMoreAction(
			@StringRes int titleRes,
			@DrawableRes int icon,
			boolean isFun,
			boolean showPermission,
			boolean shortVideoEnabled,
			boolean showMoreAction) {
		return newInstanceWithUnlock(
				titleRes, icon, isFun, showPermission, shortVideoEnabled, showMoreAction, false);
	}

	/**
	 * The only place the argument Bundle is built. The title and icon are resource ids, and all
	 * five booleans are stored even when false, so onCreateView's defaults apply only when the
	 * arguments are missing.
	 */
	public static ResultFragment newInstanceWithUnlock(
			@StringRes int titleRes,
			@DrawableRes int icon,
			boolean isFun,
			boolean showPermission,
			boolean shortVideoEnabled,
			boolean showMoreAction,
			boolean showUnlock) {
		ResultFragment fragment = new ResultFragment();
		Bundle bundle = new Bundle();

		bundle.putInt(EXTRA_RESULT_TITLE, titleRes);
		bundle.putInt(EXTRA_RESULT_ICON, icon);
		bundle.putBoolean(EXTRA_RESULT_FUN, isFun);
		bundle.putBoolean(EXTRA_RESULT_PERMISSION, showPermission);
		bundle.putBoolean(EXTRA_RESULT_SHORT_VIDEO, shortVideoEnabled);
		bundle.putBoolean(EXTRA_RESULT_SHOW_MORE_ACTION, showMoreAction);
		bundle.putBoolean(EXTRA_RESULT_SHOW_UNLOCK, showUnlock);
		fragment.setArguments(bundle);
		return fragment;
	}

	/**
	 * Handles a tap on an action card: isSecondary is false for the first card and true for the
	 * second. After the chosen branch, the host finishes and PageRouter is notified. The exception
	 * is the permission gates, which return early; the permission result handler later finishes
	 * the host. For example, type 10, first card, without storage permission, either shows the
	 * guide or requests requestCodeWechatClean, and the page stays open.
	 */
	private void handleActionClick(boolean isSecondary) {
		if (getActivity() == null || getActivity().isFinishing()) {
			return;
		}
		switch (resultType) {
			case 0:
				// 强力加速
				if (isSecondary) {
					// The second card opens network optimization. The first card opens the complex
					// route with operation type 2205 and the accelerationSize drawn when the card
					// was bound.
					ClickTracker.track(getActivity(), 102008);
					ClickTracker.track(getActivity(), 101028);
					RouterBuilder
							.getInstance()
							.build("/clean/network/optimization/old")
							.withString("whereEnter", TAG)
							.direct()
							.navigate();
				}
				else {
					ClickTracker.track(getContext(), 102006);
					RouterBuilder
							.getInstance()
							.build("/clean/clean/complex")
							.withString("whereEnter", TAG)
							.withInt("operation_type", 2205)
							.withBoolean(
									"operation_type_is_loading_key",
									true)
							.withInt("powerful_acceleration_size", accelerationSize)
							.direct()
							.navigate();
				}
				break;
			case 1:
				if (isSecondary) {
					ClickTracker.track(getActivity(), 106037);
					ClickTracker.track(getActivity(), 101028);
					RouterBuilder
							.getInstance()
							.build("/clean/network/optimization/old")
							.withString("whereEnter", TAG)
							.direct()
							.navigate();
				}
				else {
					ClickTracker.track(getActivity(), 106036);
					ClickTracker.track(getContext(), 101007);
					// Passes memorySize, which the caller set through setMemorySize, along with
					// the current memory-optimized status.
					RouterBuilder
							.getInstance()
							.build("/clean/clean/complex")
							.withString("whereEnter", TAG)
							.withInt("operation_type", 2201)
							.withBoolean(
									"IS_BEST_STATE",
									AppSettings.getInstance(getContext())
											.getStatus()
											.isMemoryOptimized())
							.withInt("operation_type_memory_size", memorySize)
							.navigate();
				}
				break;
			case 3:
				// Type 3 makes no difference between the two cards.
				ClickTracker.track(getActivity(), 106033);
				boolean batteryBestState = AppSettings.getInstance(getContext()).getStatus().isBatteryOptimized();
				RouterBuilder
						.getInstance()
						.build("/clean/clean/complex")
						.withString("whereEnter", TAG)
						.withInt("operation_type", 2202)
						.withBoolean("IS_BEST_STATE", batteryBestState)
						.direct()
						.navigate();
				break;
			case 10:
				if (isSecondary) {
					ClickTracker.track(getActivity(), 190005);
					ClickTracker.track(getActivity(), 101014);
					RouterBuilder
							.getInstance()
							.build("/clean/clean/complex")
							.withString("whereEnter", TAG)
							.withInt("operation_type", 2202)
							.withBoolean(
									"IS_BEST_STATE",
									AppSettings.getInstance(getContext()).getStatus().isBatteryOptimized())
							.direct()
							.navigate();
				}
				else {
					ClickTracker.track(getActivity(), 190006);
					ClickTracker.track(getContext(), 101008);
					// Permission gate: when WeChatCleaner wants a guide it shows one and requests
					// nothing; otherwise it asks with a request code that
					// onRequestPermissionsResult maps back to cleanWechatSecondary.
					if (!PermissionUtil.hasPermissions(getContext(), StoragePermissions.PERMISSIONS)) {
						if (WeChatCleaner.shouldShowPermissionGuide()) {
							WeChatCleaner.showPermissionGuide(
									getActivity(), R.string.clean_wx, 1104);
						} else {
							requestPermissionForCode(requestCodeWechatClean);
						}
						return;
					}
					openWechatClean();
				}
				break;
			case TYPE_DEEP_CLEAN:
				// 深度清理
				if (isSecondary) {
					// 内存加速
					ClickTracker.track(getContext(), 180005);
					ClickTracker.track(getContext(), 101007);
					RouterBuilder
							.getInstance()
							.build("/clean/clean/complex")
							.withString("whereEnter", TAG)
							.withInt("operation_type", 2201)
							.withBoolean(
									"IS_BEST_STATE",
									AppSettings.getInstance(getContext())
											.getStatus()
											.isMemoryOptimized())
							.withInt("operation_type_memory_size", memorySize)
							.navigate();
				}
				else {
					ClickTracker.track(getContext(), 180007);
					ClickTracker.track(getContext(), 101057);
					boolean deepBestState = AppSettings.getInstance(getContext()).getStatus().isDeepCleaned();
					RouterBuilder
							.getInstance()
							.build("/clean/clean/complex")
							.withString("whereEnter", TAG)
							.withBoolean("IS_BEST_STATE", deepBestState)
							.withInt("operation_type", 2204)
							.withBoolean("operation_type_is_loading_key", true)
							.withFloat("deep_clean_rubbish_size_float", deepCleanSize)
							.direct()
							.navigate();
				}
				break;
			case TYPE_WECHAT_CLEAN:
				// 微信专清
				if (!PermissionUtil.hasPermissions(getContext(), StoragePermissions.PERMISSIONS)) {
					if (WeChatCleaner.shouldShowPermissionGuide()) {
						WeChatCleaner.showPermissionGuide(
								getActivity(), R.string.clean_wx, 1104);
					} else {
						requestPermissionForCode(requestCodeWechatScan);
					}
					return;
				}
				cleanWechat();
				break;
			case TYPE_RESIDUAL:
				// 卸载残留
				if (isSecondary) {
					if (!PermissionUtil.hasPermissions(getContext(), StoragePermissions.PERMISSIONS)) {
						if (WeChatCleaner.shouldShowPermissionGuide()) {
							WeChatCleaner.showPermissionGuide(
									getActivity(), R.string.uninstall_data_title, 1106);
						} else {
							requestPermissionForCode(requestCodeResidual);
						}
						return;
					}
					cleanResidual();
				} else {
					if (!PermissionUtil.hasPermissions(getContext(), StoragePermissions.PERMISSIONS)) {
						// This gate always requests directly and never shows a guide. A grant
						// comes back as requestCodeCleanAll and runs cleanWithLoading.
						requestPermissionForCode(requestCodeCleanAll);
						return;
					}
					cleanWithLoading();
				}
				break;
			default:
				break;
		}
		// getActivity() was checked on entry. Tap handlers run on the main thread, so the host is
		// still attached here.
		getActivity().finish();
		PageRouter.onExit(getContext());
	}

	/**
	 * Shows the permission guide that matches the action that asked. requestCodeCleanAll and any
	 * unlisted code show nothing, so a refused prompt from those actions leaves the page without a
	 * tip.
	 */
	private void showRequestFailureTip(int requestCode) {
		if (getActivity() == null || getActivity().isFinishing()) {
			return;
		}
		switch (requestCode) {
			case requestCodeBigFile:
				ClickTracker.track(getActivity(), 106034);
				ClickTracker.track(getActivity(), 101053);
				WeChatCleaner.showPermissionGuide(getActivity(), R.string.header_big_file, 1113);
				break;
			case requestCodeCleanAll:
				break;
			case requestCodeUninstallData:
				ClickTracker.track(getContext(), 194005);
				ClickTracker.track(getContext(), 101017);
				WeChatCleaner.showPermissionGuide(getActivity(), R.string.uninstall_data_title, 1106);
				break;
			case requestCodeShortVideo:
				ClickTracker.track(getActivity(), 102009);
				ClickTracker.track(getActivity(), 101010);
				WeChatCleaner.showPermissionGuide(getActivity(), R.string.shortvideo, 1105);
				break;
			case requestCodeResidual:
				ClickTracker.track(getContext(), 101017);
				WeChatCleaner.showPermissionGuide(getActivity(), R.string.uninstall_data_title, 1106);
				break;
			case requestCodeWechatScan:
				ClickTracker.track(getContext(), 194004);
				ClickTracker.track(getContext(), 101008);
				WeChatCleaner.showPermissionGuide(getActivity(), R.string.clean_wx, 1104);
				break;
			case requestCodeWechatClean:
				ClickTracker.track(getContext(), 180009);
				ClickTracker.track(getContext(), 101008);
				WeChatCleaner.showPermissionGuide(getActivity(), R.string.clean_wx, 1104);
				break;
		}
	}

	/**
	 * Order matters here. When inflateAdForType claims the result area by returning true, the
	 * action container stays hidden and nothing else is bound. Otherwise the unlock card is filled
	 * when forced, then each item is bound, then its divider, then its click.
	 */
	private void bindResultActions(View root, boolean forceUnlock) {
		// 已占用结果区域时不再显示更多操作
		if (inflateAdForType(root)) {
			return;
		}
		LinearLayout actions = root.findViewById(R.id.ll_result_action);

		actions.setVisibility(View.VISIBLE);
		if (forceUnlock) {
			LinearLayout llAdUnlock = root.findViewById(R.id.ll_ad_unlock);

			llAdUnlock.setVisibility(View.VISIBLE);
			// 绑定顶部卡片
			ImageView imgUnlock = root.findViewById(R.id.img_unlock);
			TextView tvUnlockTitle = root.findViewById(R.id.tv_unlock_title);
			TextView tvUnlockContent = root.findViewById(R.id.tv_unlock_content);
			TextView tvDeepCleanBtn = root.findViewById(R.id.tv_deep_clean_btn);

			bindUnlockCard(imgUnlock, tvUnlockTitle, tvUnlockContent, llAdUnlock, tvDeepCleanBtn);
		}
		// 绑定第一个action
		View llMoreAction = root.findViewById(R.id.ll_more_action);
		ImageView imgActionIcon = root.findViewById(R.id.img_action_icon);

		TextView tvActionTitle = root.findViewById(R.id.tv_action_title);
		TextView tvActionContent = root.findViewById(R.id.tv_action_content);
		TextView tvActionBtn = root.findViewById(R.id.tv_action_btn);
		TextView tvActionHint = root.findViewById(R.id.tv_action_hint);

		bindActionItem(
				llMoreAction,
				imgActionIcon,
				tvActionTitle,
				tvActionContent,
				tvActionBtn,
				tvActionHint,
				false);
		// Copies the visibility that bindActionItem chose, so it must run after that call. A
		// hidden card also hides its divider.
		root.findViewById(R.id.view_action_line).setVisibility(llMoreAction.getVisibility());
		// A click is bound even when bindActionItem hid the card. A GONE view receives no taps, so
		// no action runs for it.
		ClickBinder
				.bind(llMoreAction)
				.click(
						v -> {
							handleActionClick(false);
						});

		// 绑定第二个action
		View llMoreActionNext = root.findViewById(R.id.ll_more_action_next);

		ImageView imgActionIconNext = root.findViewById(R.id.img_action_icon_next);
		TextView tvActionTitleNext = root.findViewById(R.id.tv_action_title_next);
		TextView tvActionContentNext = root.findViewById(R.id.tv_action_content_next);
		TextView tvActionBtnNext = root.findViewById(R.id.tv_action_btn_next);
		TextView tvActionHintNext = root.findViewById(R.id.tv_action_hint_next);

		bindActionItem(
				llMoreActionNext,
				imgActionIconNext,
				tvActionTitleNext,
				tvActionContentNext,
				tvActionBtnNext,
				tvActionHintNext,
				true);
		root.findViewById(R.id.view_action_line_next).setVisibility(llMoreActionNext.getVisibility());
		ClickBinder
				.bind(llMoreActionNext)
				.click(
						v -> {
							handleActionClick(true);
						});
	}

	/**
	 * 按结果类型加载视频组件，返回 true 时不再显示更多操作
	 */
	private boolean inflateAdForType(View rootView) {
		switch (resultType) {
			case 1:
			case 10:
			case TYPE_WECHAT_CLEAN:
				loadKsVideoWidget(rootView.findViewById(R.id.fl_view_ks_bottom));
				return false;
			case 2:
			case 3:
			case 4:
			case 5:
			case 7:
			case 12:
				loadKsVideoWidget(rootView.findViewById(R.id.fl_view_ks));
				return true;
			default:
				return false;
		}
	}

	/**
	 * The hand plays an XML animation repeated without end. The arrow moves vertically by 6.5dp,
	 * converted with the system display metrics and truncated to an int: at density 2.0 that is
	 * 13px, and at 1.5 it is 9.75, which becomes 9. CycleInterpolator(1) turns each 1500 ms repeat
	 * into one sine cycle, so the arrow goes down, back, up by the same amount and back.
	 */
	private void startAnimations() {
		// 手型向上动画
		handView.clearAnimation();
		handAnimation =
				AnimationUtils.loadAnimation(getContext(), R.anim.anim_clean_result_lookup_more);
		handAnimation.setRepeatCount(Animation.INFINITE);
		handView.startAnimation(handAnimation);

		arrowUpView.clearAnimation();
		arrowAnimation =
				new TranslateAnimation(
						0,
						0,
						0,
						(int) TypedValue.applyDimension(
								TypedValue.COMPLEX_UNIT_DIP,
								6.5F,
								Resources.getSystem().getDisplayMetrics()));
		arrowAnimation.setInterpolator(new CycleInterpolator(1));
		arrowAnimation.setRepeatCount(Animation.INFINITE);
		arrowAnimation.setDuration(1500);
		arrowUpView.startAnimation(arrowAnimation);
	}

	/**
	 * For each type, a card is hidden as soon as AppSettings reports its task already done, and
	 * returns before any text is set. Otherwise its icon and texts are filled from resources, with
	 * isNext choosing the second card's content. The default branch leaves the card's layout
	 * untouched.
	 */
	private void bindActionItem(
			View itemView,
			ImageView imgIcon,
			TextView tvTitle,
			TextView tvDesc,
			TextView tvBtn,
			TextView tvHint,
			boolean isNext) {
		switch (resultType) {
			case 0:
				if (isNext) {
					if (
							AppSettings.getInstance(getActivity()).getStatus().isNetworkOptimized()
					) {
						itemView.setVisibility(View.GONE);
						return;
					}
				}
				else {
					if (
							AppSettings.getInstance(getActivity()).getStatus().isPowerfulAccelerated()
					) {
						itemView.setVisibility(View.GONE);
						return;
					}
					// A new random size is drawn each time the first card is bound, and the title
					// shows it. A later tap passes whatever the field holds at that moment.
					accelerationSize = RandomUtil.nextInt(10, 20);
				}
				imgIcon.setImageResource(
						isNext ? R.drawable.result_icon_3 : R.drawable.result_icon_1);
				tvTitle.setText(
						isNext
								? getResources()
										.getString(R.string.result_action_net_wrok_title)
								: getResources()
										.getString(R.string.result_action_powerful_speed_title, String.valueOf(accelerationSize)));
				tvDesc.setText(
						isNext
								? getResources().getString(R.string.result_action_net_wrok_desc)
								: getResources().getString(R.string.result_action_powerful_speed_desc));
				tvBtn.setText(
						isNext
								? getResources().getString(R.string.speed_up_now)
								: getResources().getString(R.string.home_label_clean_now));
				tvHint.setText(
						isNext
								? getResources().getString(R.string.result_action_net_wrok_hint)
								: getResources().getString(R.string.result_action_powerful_speed_hint));
				break;
			case 1:
				if (isNext) {
					if (
							AppSettings.getInstance(getActivity()).getStatus().isNetworkOptimized()
					) {
						itemView.setVisibility(View.GONE);
						return;
					}
				}
				else {
					if (
							AppSettings.getInstance(getActivity()).getStatus().isMemoryOptimized()
					) {
						itemView.setVisibility(View.GONE);
						return;
					}
				}
				imgIcon.setImageResource(
						isNext ? R.drawable.result_icon_2 : R.drawable.result_icon_1);
				tvTitle.setText(
						isNext
								? getResources()
										.getString(R.string.result_action_net_wrok_title)
								: getResources()
										.getString(R.string.result_action_speed_title, String.valueOf(memorySize)));
				tvDesc.setText(
						isNext
								? getResources().getString(R.string.result_action_net_wrok_desc)
								: getResources().getString(R.string.result_action_speed_desc));
				tvBtn.setText(getResources().getString(R.string.speed_up_now));
				tvHint.setText(
						isNext
								? getResources().getString(R.string.result_action_net_wrok_hint)
								: getResources().getString(R.string.result_action_speed_hint));
				break;
			case 10:
				if (isNext) {
					if (
							AppSettings.getInstance(getActivity()).getStatus().isBatteryOptimized()
					) {
						itemView.setVisibility(View.GONE);
						return;
					}
				}
				else {
					// The first card is also hidden when CacheScanner reports the target app
					// unavailable, not only when it has already been cleaned.
					if (
							AppSettings.getInstance(getActivity()).getStatus().isWxCleaned() || !CacheScanner.isWxAvailable(getContext())
					) {
						itemView.setVisibility(View.GONE);
						return;
					}
				}

				imgIcon.setImageResource(
						isNext ? R.drawable.result_icon_4 : R.drawable.result_icon_1);
				tvTitle.setText(
						isNext
								? getResources()
										.getString(R.string.result_action_battery_clean_title)
								: getResources().getString(R.string.result_action_wx_title));
				tvDesc.setText(
						isNext
								? getResources().getString(R.string.result_action_battery_clean_desc)
								: getResources().getString(R.string.result_action_wx_desc));
				tvBtn.setText(getResources().getString(R.string.home_label_clean_now));
				tvHint.setText(
						isNext
								? getResources()
										.getString(R.string.result_action_battery_clean_hint)
								: getResources().getString(R.string.result_action_wx_hint));
				break;
			case TYPE_DEEP_CLEAN:
				// 深度清理
				if (isNext) {
					if (
							AppSettings.getInstance(getActivity()).getStatus().isMemoryOptimized()
					) {
						itemView.setVisibility(View.GONE);
						return;
					}
				} else {
					if (
							AppSettings.getInstance(getActivity()).getStatus().isDeepCleaned()
					) {
						itemView.setVisibility(View.GONE);
						return;
					}
				}
				imgIcon.setImageResource(isNext ? R.drawable.result_icon_2 : R.drawable.result_icon_1);
				tvTitle.setText(
						isNext
								? getResources()
								.getString(R.string.result_action_speed_title, String.valueOf(memorySize))
								: getResources()
								.getString(R.string.result_action_deep_clean_title, String.valueOf(deepCleanSize)));
				tvDesc.setText(
						isNext
								? getResources().getString(R.string.result_action_speed_desc)
								: getResources().getString(R.string.result_action_deep_clean_desc));
				tvBtn.setText(
						isNext
								? getResources().getString(R.string.speed_up_now)
								: getResources().getString(R.string.home_label_clean_now));
				tvHint.setText(
						isNext
								? getResources().getString(R.string.result_action_speed_hint)
								: getResources().getString(R.string.result_action_deep_clean_hint));
				break;
			case TYPE_WECHAT_CLEAN:
				// 微信专清
				if (isNext) {
					itemView.setVisibility(View.GONE);
				}
				else {
					if (!AppSettings.getInstance(getActivity()).getStatus().isWxCleaned()
							&& CacheScanner.isWxAvailable(getContext())) {
						imgIcon.setImageResource(R.drawable.result_icon_1);
						tvTitle.setText(getResources().getString(R.string.result_action_wx_title));
						tvDesc.setText(getResources().getString(R.string.result_action_wx_desc));
						tvBtn.setText(getResources().getString(R.string.home_label_clean_now));
						tvHint.setText(getResources().getString(R.string.result_action_wx_hint));
					}
					else {
						itemView.setVisibility(View.GONE);
					}
				}
				break;
			case TYPE_RESIDUAL:
				if (isNext) {
					if (
							AppSettings.getInstance(getContext()).getStatus().isResidualCleaned()
					) {
						itemView.setVisibility(View.GONE);
						return;
					}
					imgIcon.setImageResource(R.drawable.result_action_uninstall_residue);
					tvTitle.setText(getResources().getString(R.string.home_fun_residual));
					tvDesc.setText(getResources().getString(R.string.home_fun_residual_desc));
					tvBtn.setText(getResources().getString(R.string.home_fun_residual_next));
				}
				else {
					imgIcon.setImageResource(R.drawable.result_action_same_img);
					tvTitle.setText(getResources().getString(R.string.similarpicture));
					tvDesc.setText(getResources().getString(R.string.result_same_image_desc));
				}
				break;
			default:
				break;
		}
	}

	/**
	 * Handles only TYPE_DEEP_CLEAN and type 0; other types leave the card as the layout has it. A
	 * card whose task is done is set GONE but still filled and bound. Its tap navigates, finishes
	 * the host and notifies PageRouter itself, because it does not go through handleActionClick.
	 */
	private void bindUnlockCard(
			ImageView img,
			TextView tvTitle,
			TextView tvContent,
			View rootView,
			TextView deepCleanBtn) {
		switch (resultType) {
			case TYPE_DEEP_CLEAN:
				// 深度清理
				if (AppSettings.getInstance(getActivity()).getStatus().isDeepCleaned()) {
					rootView.setVisibility(View.GONE);
				}
				img.setImageResource(R.drawable.clean_icon_1);
				tvTitle.setText(getResources().getString(R.string.clean_deep_qq));
				// The size is joined with a GB suffix inside a font tag and parsed as HTML. For
				// example, deepCleanSize 2.5 renders the colored text "2.5GB" within the hint.
				tvContent.setText(
						Html.fromHtml(
								getResources()
										.getString(
												R.string.deep_clean_hint,
												"<font color='#FF3F19'>" + deepCleanSize + "GB</font>")));
				deepCleanBtn.setText(getResources().getString(R.string.home_label_clean_now));

				ClickBinder
						.bind(rootView)
						.click(
								v -> {
									if (getActivity() != null && !getActivity().isFinishing()) {
										ClickTracker.track(getContext(), 180007);
										boolean deepBestState =
												AppSettings.getInstance(getContext())
														.getStatus()
														.isDeepCleaned();
										RouterBuilder
												.getInstance()
												.build("/clean/clean/complex")
												.withString("whereEnter", TAG)
												.withBoolean("IS_BEST_STATE", deepBestState)
												.withInt("operation_type", 2204)
												.withBoolean("operation_type_is_loading_key", true)
												.withFloat("deep_clean_rubbish_size_float", deepCleanSize)
												.direct()
												.navigate();
										getActivity().finish();
										PageRouter.onExit(getContext());
									}
								});
				break;
			case 0:
				// 强力加速
				if (AppSettings.getInstance(getActivity()).getStatus().isPowerfulAccelerated()) {
					rootView.setVisibility(View.GONE);
				}
				img.setImageResource(R.drawable.clean_icon_2);
				tvTitle.setText(getResources().getString(R.string.powerful_acceleration));
				accelerationSize = RandomUtil.nextInt(10, 20);
				// The opening tag with the number and the closing tag are passed as two separate
				// format arguments, so the resource string must place them around the colored
				// part.
				tvContent.setText(
						Html.fromHtml(
								getResources()
										.getString(
												R.string.powerful_acceleration_hint,
												"<font color='#FF3F19'>" + accelerationSize,
												"</font>")));
				deepCleanBtn.setText(getResources().getString(R.string.speed_up_now));
				ClickBinder
						.bind(rootView)
						.click(
								v -> {
									if (getActivity() != null && !getActivity().isFinishing()) {
										ClickTracker.track(getContext(), 102006);
										RouterBuilder
												.getInstance()
												.build("/clean/clean/complex")
												.withString("whereEnter", TAG)
												.withInt("operation_type", 2205)
												.withBoolean("operation_type_is_loading_key", true)
												.withInt("powerful_acceleration_size", accelerationSize)
												.direct()
												.navigate();
										getActivity().finish();
										PageRouter.onExit(getContext());
									}
								});
				break;
		}
	}

	/**
	 * Hides the card when CacheScanner reports the target app unavailable, or when the scanned
	 * size is 0 and the clean has already run. A size of 0 before any clean shows the generic
	 * description. A positive size is formatted by SizeFormatter and colored through HTML.
	 */
	private void bindWechatAction(
			View itemView, ImageView imgIcon, TextView tvTitle, TextView tvDesc, TextView tvBtn) {
		if (CacheScanner.isWxAvailable(getContext())) {
			long wechatSize = WeChatCleaner.getWxSize();
			if (wechatSize == 0 && AppSettings.getInstance(getContext()).getStatus().isWxCleaned()) {
				itemView.setVisibility(View.GONE);
			}
			else {
				imgIcon.setImageResource(R.drawable.result_action_wx);
				tvTitle.setText(getResources().getString(R.string.home_fun_wx));
				if (wechatSize == 0) {
					tvDesc.setText(getResources().getString(R.string.clean_wx_data_desc));
				}
				else {
					tvDesc.setText(
							Html.fromHtml(
									getResources()
											.getString(
													R.string.clean_wx_data_desc_1,
													"<font color='#FF3F19'>"
															+
															SizeFormatter.format(
																	wechatSize).getText() +
															"</font>")));
				}
				tvBtn.setText(getResources().getString(R.string.home_label_clean_now));
			}
		}
		else {
			itemView.setVisibility(View.GONE);
		}
	}

	/**
	 * Does nothing when the fragment has no host. Otherwise the answer arrives in
	 * onRequestPermissionsResult with the same code.
	 */
	private void requestPermissionForCode(int requestCode) {
		if (getActivity() == null) {
			return;
		}
		this.requestPermissions(StoragePermissions.PERMISSIONS, requestCode);
	}

	/**
	 * onLoaded ignores results that arrive after the host is gone or finishing. Otherwise it adds
	 * the view at MATCH_PARENT width and WRAP_CONTENT height with no padding and shows the
	 * container. onError only logs the error. An exception thrown by the load call itself hides
	 * the container.
	 */
	private void loadKsVideoWidget(final ViewGroup adContainer) {
		if (getActivity() == null) {
			return;
		}
		try {
			IAdContentSDK.Video.loadKsVideoWidget(
					getActivity(),
					"244001",
					new IAdContentListener.KsVideoWidgetListener() {
						@Override
						public void onError(int code, String msg) {
							Log.e(TAG, "KSAD_Error" + code + msg);
						}

						@Override
						public void onLoaded(View view) {
							if (getActivity() == null || getActivity().isFinishing()) {
								return;
							}
							if (view != null) {
								view.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
								view.setPadding(0,0,0,0);
								adContainer.addView(view);
								adContainer.setVisibility(View.VISIBLE);
							}
						}
					});
		} catch (Exception e) {
			adContainer.setVisibility(View.GONE);
		}
	}

	private void startLoadingActivity() {
		// Opens SameImgActivity with the loading-animation flag set. The intent variable name does
		// not match the activity it opens.
		Intent largeFileIntent = new Intent(getContext(), SameImgActivity.class);
		largeFileIntent.putExtra("is_show_loading_anim", true);
		getActivity().startActivity(largeFileIntent);
	}

	/**
	 * Reports the tap, then opens BigFileActivity only when the big-file clean has not run and
	 * WeChatCleaner reports a scanned size above 0. Otherwise it opens the complex route with
	 * operation type 2206 and best state true.
	 */
	private void startCleanComplex() {
		boolean isBestState =
				AppSettings.getInstance(getContext())
						.getStatus()
						.isBigFileCleaned();
		long wechatSize = WeChatCleaner.getScannedSize();
		ClickTracker.track(getActivity(), 106034);
		ClickTracker.track(getActivity(), 101053);
		if (!isBestState && wechatSize > 0) {
			Intent largeFileIntent = new Intent(getContext(), BigFileActivity.class);
			getActivity().startActivity(largeFileIntent);
		}
		else {
			RouterBuilder
					.getInstance()
					.build("/clean/clean/complex")
					.withString("whereEnter", ResultFragment.TAG)
					.withBoolean("IS_BEST_STATE", true)
					.withInt("operation_type", 2206)
					.direct()
					.navigate();
		}
	}

	private void cleanWithLoading() {
		ClickTracker.track(getContext(), 101054);
		startLoadingActivity();
	}

	private void openShortVideoClean() {
		RouterBuilder
				.getInstance()
				.build("/clean/short/video/old")
				.withString("whereEnter", TAG)
				.direct()
				.navigate();
	}

	/**
	 * The short video clean is marked done in AppSettings before the screen opens, so the status
	 * is already set when that screen starts.
	 */
	private void cleanShortVideo() {
		// 短视频浏览历史清理结果
		ClickTracker.track(getActivity(), 102009);
		ClickTracker.track(getActivity(), 101010);
		// 短视频
		AppSettings.getInstance(getActivity()).getStatus().markShortVideoCleaned();
		openShortVideoClean();
	}

	private void openResidualClean() {
		// Unlike most routes here, this one passes no whereEnter and navigates from the host
		// activity.
		RouterBuilder
				.getInstance()
				.build("/clean/residual/old")
				.direct()
				.navigateFrom(getActivity());
	}

	private void cleanResidual() {
		// 卸载残留清理
		ClickTracker.track(getContext(), 101017);
		// cleanResidual and cleanUninstallData open the same screen; they differ only in the
		// tracking codes they report first.
		openResidualClean();
	}

	private void cleanUninstallData() {
		// 卸载残留
		ClickTracker.track(getContext(), 194005);
		ClickTracker.track(getContext(), 101017);
		openResidualClean();
	}

	private void openWechatClean() {
		RouterBuilder
				.getInstance()
				.build("/clean/clean/wx/old")
				.withString("whereEnter", TAG)
				.navigateFrom(getActivity());
	}

	private void cleanWechat() {
		// 微信专清
		ClickTracker.track(getContext(), 194004);
		ClickTracker.track(getContext(), 101008);
		openWechatClean();
	}

	/**
	 * Shares openWechatClean with cleanWechat but reports different tracking codes. It serves the
	 * second card of type 10 after a permission grant.
	 */
	private void cleanWechatSecondary() {
		// 微信专清
		ClickTracker.track(getContext(), 180009);
		ClickTracker.track(getContext(), 101008);
		openWechatClean();
	}

	/**
	 * Static accessors used by the touch listener. They return null until startAnimations has run.
	 */
	public static TranslateAnimation getArrowAnimation(ResultFragment resultFragment) {
		return resultFragment.arrowAnimation;
	}

	public static Animation getHandAnimation(ResultFragment resultFragment) {
		return resultFragment.handAnimation;
	}
}
