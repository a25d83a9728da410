package com.fentalix.inland.sdk.iad.open;

/**
 * 默认的广告配置
 */
public class AdDefaultParams extends BaseAdParams{
}
