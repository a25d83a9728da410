package com.fentalix.inland.sdk.iad.open;

import com.fentalix.inland.sdk.adclub.open.IAdClubParams;

/**
 * 激励视频广告加载结果实体
 */
public class RewardedVideoResult extends AdLoadResult<IAdClubParams.RewardedVideo> {
}
