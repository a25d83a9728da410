package com.fentalix.inland.sdk.iad.open;

/**
 * Description: 默认配置
 */
public class IntervalParams extends BaseAdParams {
}
