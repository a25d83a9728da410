package com.fentalix.sdk.join.i;

import android.content.Context;

import com.fentalix.sdk.middle.open.HSCPushNewsAtTimeBean;

import java.util.List;

/**
 * 推送配置类
 */
public interface IPushNewsConfig {

    /**
     * 是否打开消息提醒
     *
     * @return
     */
    boolean isEnable();

    /**
     * 返回要自定义的推送时间
     *
     * @return
     */
    List<HSCPushNewsAtTimeBean> atTimes();

    /**
     * 获取通知小图标ID
     *
     * @return
     */
    int notificationSmallIconRes();


    /**
     * 关闭新闻详情页时调用
     *
     * @param context
     */
    void closedNewsDetailPage(Context context);


}
