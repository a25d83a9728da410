/*
 * Lists what HomeFunctionPresenter calls on the home tab: the figures and menus to display, and
 * the feature screens to open, each told where the request came from.
 */
package com.quatano.floatwindow;

import java.util.List;

/** Contract of the home tab: what the presenter asks of HomeFragment. */
public interface HomeContract {

    interface HomeViewActions {
        /**
         * The presenter shown here always passes 0 with animation on.
         */
        void refreshRubbishTotal(long total, boolean isAnim);

        void showScanStart();

        void setFunctionItems(List<FunctionItemBuilder> functionItems);

        void setArticles(List<ArticleItem> subjects);

        void setCoreMenuItems(List<FunctionItemBuilder> items);

        void setMoreMenuItems(List<FunctionItemBuilder> items);

        void refreshMenus(String s);

        boolean shouldShowAd();

        void openUninstallClean();

        void updateCleanedSize(long size);

        void openSmallVideo(String from);

        void openFileManager(String from);

        void openMemoryBoost(String from, boolean showAd);

        void openBatterySaver(String from, boolean showAd);

        void openCpuCooling(String from, boolean showAd);

        /**
         * The size is what the presenter read from the random_rubbish_size_key pref, or 0 if that
         * pref is unset.
         */
        void openRubbishClean(String from, boolean showAd, long size);

        void openWxClean(String from);

        void openQqClean(String from);

        void openNetworkOptimization(String from);

        void openVirusScan(String from);

        void openShortVideoClean(String from);

        /**
         * The presenter passes its deepCleanValue, the same figure the deep-clean entry shows in
         * GB.
         */
        void openDeepClean(String from, float deepCleanRubbishSize);
    }
}
