/*
 * Loads a full-screen video by trying ad groups in order. Each source in the current group is
 * loaded through IAdClubSDK in parallel, and its outcome is stored in loadResults at the source's
 * position. Results are dispatched in index order, so a lower-indexed source wins over a later one
 * that became ready first. Once the time limit has passed, handleCallback fills empty slots with
 * timeout results. When a group fails, the loader listener drops it, raises groupIndex and
 * requests the next group. After the last group fails, the error reaches the outer listener. The
 * winner is kept in videoParams for isAdLoaded and showAd, and reset clears all of this state.
 */
package com.fentalix.inland.sdk.iad.open;

import android.app.Activity;
import android.content.Context;
import android.util.SparseArray;

import com.google.gson.Gson;
import com.quatano.floatwindow.LogUtil;
import com.fentalix.inland.sdk.adclub.open.IAdClubListener;
import com.fentalix.inland.sdk.adclub.open.IAdClubParams;
import com.fentalix.inland.sdk.adclub.open.IAdClubSDK;

import java.util.List;

public class FullScreenVideoLoader extends AdController {

	/**
	 * Set only when dispatchResults picks a winner; null before that and after reset.
	 */
	public IAdClubParams.FullScreenVideo videoParams;

	public long requestStartTime = 0;
	/**
	 * Overwritten with the group's timeout on each load, so 5000 applies only before the first
	 * load.
	 */
	public long timeoutMillis = 5000;
	/**
	 * Once true, later ready callbacks destroy their ad and later errors are not stored.
	 */
	public boolean videoReady = false;

	/**
	 * Keys are source positions within the group; dispatch only proceeds over keys that run
	 * contiguously from 0.
	 */
	public SparseArray<FullScreenVideoParams> loadResults = new SparseArray<>();

	@Override
	public int getAdType() {
		// The same literal 3 is passed as the ad type in every AdReporter call in this class.
		return 3;
	}

	@Override
	public void setAdInfo(Activity activity, String adPosition, String adsInfo) {
		SdkRegistry.getInstance().getLocalStorage().putFullScreenVideo(adPosition, adsInfo);
	}

	@Override
	public void reset(Activity activity) {
		// The held ad is destroyed before videoParams is nulled, so its platform and id are still
		// readable. groupIndex returns to 1, the number of the first group in reports.
		if (adGroups != null) {
			adGroups.clear();
		}
		if (videoParams != null) {
			destroyAd(activity, PlatformMapper.toPlatformCode(videoParams.getPlatform()), videoParams.getAdId(), "reset");
			videoParams = null;
		}
		if (loadResults != null) {
			loadResults.clear();
		}
		groupIndex = 1;
		timedOut = false;
		videoReady = false;
		requestStartTime = 0;
		cancelTimeout();
	}

	@Override
	public void requestAd(final Activity activity, BaseAdParams baseAdParams) {
		timedOut = false;
		// adGroups must be non-empty. Failed groups are removed from the front, so index 0 is
		// always the group currently being tried.
		AdGroup group = adGroups.get(0);
		LogUtil.log("FullScreenVideo-requestAd");
		loadAds(activity, group, baseAdParams, createLoaderListener(activity, baseAdParams));
	}

	public boolean isAdLoaded(Activity activity) {
		if (videoParams == null) {
			return false;
		}
		return IAdClubSDK.isFullScreenVideoLoaded(activity, videoParams);
	}

	public boolean showAd(Activity activity) {
		if (videoParams == null) {
			if (getFullScreenListener() != null) {
				getFullScreenListener().onError(Integer.MIN_VALUE, "fullScreenVideo is null");
			}
			return false;
		}
		// Returns false without calling the listener's onError when a video exists; the SDK result
		// is passed through as is.
		return IAdClubSDK.showFullScreenVideo(activity, videoParams);
	}

	private void loadAds(Activity activity, AdGroup group, BaseAdParams adParams, IAdListener.FullScreenVideoAdListener listener) {
		AdDefaultParams defaultParams = asDefaultParams(adParams);
		if (defaultParams == null) {
			if (listener != null) {
				listener.onError(Integer.MIN_VALUE, "FullScreenVideoParams is invalid");
			}
			return;
		}

		List<AdSourceConfig> ads = group.getAds();
		// The timeout is taken from the group before the empty check, so even a rejected group
		// updates timeoutMillis.
		timeoutMillis = group.getTimeout();

		if (ads == null || ads.isEmpty()) {
			if (listener != null) {
				listener.onError(Integer.MIN_VALUE, "ads is empty");
			}
			return;
		}
		requestStartTime = System.currentTimeMillis();
		// Counts every entry, including null or unparseable ones that are skipped below. Their
		// slots stay empty until the timeout path fills them.
		expectedCount = ads.size();
		scheduleTimeout(activity, listener, timeoutMillis);
		for (int i = 0; i < ads.size(); i++) {
			AdSourceConfig config = ads.get(i);
			if (config == null) {
				continue;
			}
			AdItem item = null;
			try {
				// Round-trips the source's generic params through JSON to get an AdItemConfig; a
				// failed conversion is logged and the source is skipped.
				String temp = new Gson().toJson(config.getParams());
				item = new Gson().fromJson(temp, AdItemConfig.class);
			} catch (Exception e) {
				e.printStackTrace();
			}
			if (item == null) {
				continue;
			}
			// The source's platform is stored as the item index. PlatformMapper.toIndex then maps
			// it to the SDK's platform value.
			item.setIndex(config.getPlatform());
			IAdClubParams.FullScreenVideo params = IAdClubParams.FullScreenVideo.getInstance();
			params.setPlatform(PlatformMapper.toIndex(item.getIndex()));
			params.setAdId(item.getItemId());

			logEvent("request", item.getIndex(), item.getItemId(), "");
			AdReporter.getInstance().reportLoadError(activity, groupIndex, adPosition, item.getIndex(), 3, item.getItemId());
			FullScreenVideoParams result = new FullScreenVideoParams();
			result.setFullScreenVideo(params);
			recordTimestamp("REQUEST", item.getIndex(), params.getAdId(), System.currentTimeMillis());

			// The loop position is captured so each callback stores its result in this source's
			// slot.
			final int index = i;
			IAdClubSDK.loadFullScreenVideo(activity, params, createSdkListener(activity, index, result, listener));
		}
	}


	private IAdClubListener.FullScreenVideoAdListener createSdkListener(final Activity activity, final int index, final FullScreenVideoParams result, final IAdListener.FullScreenVideoAdListener listener) {
		final IAdClubParams.FullScreenVideo video = result.getFullScreenVideo();
		// Mapped once from the SDK platform back to a platform code, and shared by every
		// callback's logging and reporting.
		final int platform = PlatformMapper.toPlatformCode(video.getPlatform());
		return new IAdClubListener.FullScreenVideoAdListener() {

			@Override
			public void onAdClicked() {
				logEvent("onAdClicked", platform, video.getAdId(), "");
				AdReporter.getInstance().reportAdEvent(activity, groupIndex, adPosition, platform, 3, video.getAdId());
				if (listener != null) {
					listener.onAdClicked();
				}
			}

			@Override
			public void onAdDismiss() {
				logEvent("onAdDismiss", platform, video.getAdId(), "");
				if (listener != null) {
					listener.onAdDismiss();
				}
			}

			@Override
			public void onAdShow() {
				logEvent("onAdShow", platform, video.getAdId(), "");
				AdReporter.getInstance().reportShow(activity, groupIndex, adPosition, platform, 3, video.getAdId());
				reportShow(activity, platform, video.getAdId());
				if (listener != null) {
					listener.onAdShow();
				}
			}

			@Override
			public void onAdSkip() {
				logEvent("onAdSkip", platform, video.getAdId(), "");
				if (listener != null) {
					listener.onAdSkip();
				}
			}

			@Override
			public void onError(int code, String msg) {
				logEvent("onError", platform, video.getAdId(), "msg=" + msg);
				AdReporter.getInstance().reportError(activity, groupIndex, adPosition, platform, 3, video.getAdId(), code, msg);
				reportRequest(activity, platform, video.getAdId());
				// A late error after a winner or after the timeout is still reported but changes
				// nothing in loadResults.
				if (videoReady || timedOut) {
					return;
				}
				result.setEnabled(false);
				// The interval and unitId fields carry the error. For example, onError(5, "no
				// fill") stores interval 5 and unitId "no fill", which dispatchResults later
				// passes to listener.onError.
				result.setInterval(code);
				result.setUnitId(msg);
				loadResults.append(index, result);
				handleCallback(activity, listener);
			}

			@Override
			public void onLoaded() {
				logEvent("onLoaded", platform, video.getAdId(), "");
				AdReporter.getInstance().reportLoaded(activity, groupIndex, adPosition, platform, 3, video.getAdId());
				reportFill(activity, platform, video.getAdId());
				if (listener != null) {
					listener.onLoaded();
				}
			}

			@Override
			public void onReady() {
				logEvent("onReady", platform, video.getAdId(), "");
				AdReporter.getInstance().reportReady(activity, groupIndex, adPosition, platform, 3, video.getAdId());
				reportReady(activity, video.getPlatform(), video.getAdId());
				// A source that becomes ready after a winner or after the timeout is destroyed at
				// once, so only one loaded ad is kept.
				if (videoReady || timedOut) {
					destroyAd(activity, platform, video.getAdId(), "has load");
					return;
				}
				result.setEnabled(true);
				loadResults.append(index, result);
				handleCallback(activity, listener);
			}
		};
	}

	@Override
	public void handleCallback(Activity activity, IAdListener.BaseListener baseListener) {
		IAdListener.FullScreenVideoAdListener listener = (IAdListener.FullScreenVideoAdListener) baseListener;
		// For example, with timeoutMillis 5000 and a callback 6000 ms after the request started,
		// the timeout branch runs and fills every unanswered slot before dispatching.
		if (System.currentTimeMillis() - requestStartTime > timeoutMillis) {
			LogUtil.log(getPlatformName() + "-callback:timeout");
			// Fill every source that has not answered yet with a timeout result
			for (int i = 0; i < expectedCount; i++) {
				if (loadResults.indexOfKey(i) != i) {
					FullScreenVideoParams result = new FullScreenVideoParams();
					result.setEnabled(false);
					result.setInterval(Integer.MIN_VALUE);
					result.setUnitId("timeout");
					loadResults.append(i, result);
				}
			}
			dispatchResults(activity, listener);
		} else {
			// Waits until source 0 has answered. If source 1 is ready first, keyAt(0) is 1 and
			// nothing happens. When source 0 later errors, dispatch skips slot 0 and picks slot 1.
			if (loadResults.keyAt(0) != 0) {
				return;
			}
			LogUtil.log(getPlatformName() + "-callback:normal");
			dispatchResults(activity, listener);
		}
	}

	private void dispatchResults(Activity activity, IAdListener.FullScreenVideoAdListener listener) {
		LogUtil.log(getPlatformName() + "-callback:" + loadResults.toString());
		for (int i = 0; i < loadResults.size(); i++) {
			// Stops at the first gap, so no result past an unanswered lower slot is acted on.
			if (loadResults.keyAt(i) != i) {
				return;
			}
			FullScreenVideoParams result = loadResults.valueAt(i);
			IAdClubParams.FullScreenVideo video = result.getFullScreenVideo();
			// Only timeout-filled entries lack a video. A timeout in the last slot ends the load
			// with that entry's error.
			if (video == null) {
				if (i == expectedCount - 1) {
					cancelTimeout();
					if (listener != null) {
						listener.onError(result.getInterval(), result.getUnitId());
					}
					return;
				}
				continue;
			}
			int platform = PlatformMapper.toPlatformCode(video.getPlatform());
			// Any entry reached after a winner has been chosen is destroyed rather than shown.
			if (videoReady) {
				destroyAd(activity, platform, video.getAdId(), "has load");
				continue;
			}
			if (!result.isEnabled()) {
				// Errors before the last slot are passed over. With expectedCount 3 and all three
				// failing, only slot 2's code and message reach the listener.
				if (i == expectedCount - 1 && listener != null) {
					cancelTimeout();
					listener.onError(result.getInterval(), result.getUnitId());
				}
				continue;
			}
			cancelTimeout();
			videoReady = true;
			// Clearing drops the size to 0, which ends this loop. Zeroing expectedCount means a
			// later timeout pass adds no filler slots.
			loadResults.clear();
			expectedCount = 0;
			videoParams = video;
			if (listener != null) {
				listener.onReady();
			}
		}
	}

	private IAdListener.FullScreenVideoAdListener createLoaderListener(
			final Activity activity,
			final BaseAdParams adParams
	) {
		return new IAdListener.FullScreenVideoAdListener() {
			@Override
			public void onReady() {
				// loading is cleared only on a final outcome, a ready video or the last group's
				// error, and not when falling back to another group.
				loading = false;
				if (getFullScreenListener() != null) {
					getFullScreenListener().onReady();
				}
			}

			@Override
			public void onLoaded() {
				if (getFullScreenListener() != null) {
					getFullScreenListener().onLoaded();
				}
			}

			@Override
			public void onError(int errorCode, String message) {
				// With three groups and the first failing, that group is removed, groupIndex goes
				// from 1 to 2 and requestAd loads the new first group. The stale results are
				// cleared so they cannot mix with the new group's slots.
				if (adGroups.size() > 1) {
					adGroups.remove(0);
					loadResults.clear();
					groupIndex++;
					requestAd(activity, adParams);
				} else {
					loading = false;
					if (getFullScreenListener() != null) {
						getFullScreenListener().onError(errorCode, message);
					}
				}
			}

			@Override
			public void onAdClicked() {
				if (getFullScreenListener() != null) {
					getFullScreenListener().onAdClicked();
				}
			}

			@Override
			public void onAdShow() {
				if (getFullScreenListener() != null) {
					getFullScreenListener().onAdShow();
				}
			}

			@Override
			public void onAdSkip() {
				if (getFullScreenListener() != null) {
					getFullScreenListener().onAdSkip();
				}
			}

			@Override
			public void onAdDismiss() {
				if (getFullScreenListener() != null) {
					getFullScreenListener().onAdDismiss();
				}
			}
		};
	}

	@Override
	public String getCachedConfig(Context context) {
		// Reads by the adPosition field, while setAdInfo stores under the position passed to it,
		// so the two match only when those are equal.
		return SdkRegistry.getInstance().getLocalStorage().getFullScreenVideo(adPosition);
	}

	private AdDefaultParams asDefaultParams(BaseAdParams adParams) {
		// Any other params type gives null, which loadAds reports as "FullScreenVideoParams is
		// invalid" before starting any request.
		if (adParams != null && adParams instanceof AdDefaultParams) {
			return (AdDefaultParams) adParams;
		}
		return null;
	}

	private IAdListener.FullScreenVideoAdListener getFullScreenListener() {
		// Returns null unless the listener is a full-screen video listener, so every forward in
		// the loader listener is skipped otherwise.
		if (this.listener != null && this.listener instanceof IAdListener.FullScreenVideoAdListener) {
			return (IAdListener.FullScreenVideoAdListener) this.listener;
		}
		return null;
	}

	@Override
	public String getPlatformName() {
		// Used as the prefix of the callback log lines in handleCallback and dispatchResults.
		return "FullScreenVideo";
	}
}
