/*
 * Integer constants for feed modes, creative types, ad platforms and rewarded-video orientation,
 * grouped in nested classes. Each group can also wrap a single int in an instance through its
 * constructor and getValue, and each declares an empty source-retention annotation. The feed view
 * classes compare platform codes against Platform.QQ and Platform.MTT to choose their layouts.
 */
package com.fentalix.inland.sdk.adclub.open;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class IAdClubEnum {

    public static class FeedModeType {

        /**
         * 未知的广告
         */
        public static final int MODE_UNKNOWN = 0;
        /**
         * 信息流大图广告
         */
        public static final int MODE_LARGE_IMG = 1;
        /**
         * 信息流小图广告
         */
        public static final int MODE_SMALL_IMG = 2;
        /**
         * 组图信息流广告
         */
        public static final int MODE_GROUP_IMG = 3;
        /**
         * 视频信息流广告
         */
        public static final int MODE_LARGE_VIDEO = 4;
        /**
         * 竖版信息流广告
         */
        public static final int MODE_VERTICAL_IMG = 5;

        /**
         * Kept only in source and declares no members, so it carries no data at runtime and places
         * no limit on which ints are used.
         */
        @Retention(RetentionPolicy.SOURCE)
        public @interface FeedModeTypeDefault {
        }

        public final int mValue;

        /**
         * Stores the int as given with no range check; new FeedModeType(9) is accepted even though
         * no mode constant equals 9.
         */
        public FeedModeType(int values) {

            this.mValue = values;
        }

        public int getValue() {

            return this.mValue;
        }
    }

    /**
     * 素材创意类型
     */
    public static class AdType {

        /**
         * 网页
         */
        public static final int WEB = 0;
        /**
         * 应用
         */
        public static final int APP = 1;
        /**
         * 下载
         */
        public static final int DOWNLOAD = 2;
        /**
         * 未知
         */
        public static final int UNKNOWN = 3;

        /**
         * Nested inside AdType, so this is a different type from Platform.PlatformDefault even
         * though the simple names match.
         */
        @Retention(RetentionPolicy.SOURCE)
        public @interface PlatformDefault {
        }

        public final int mValue;

        public AdType(int values) {

            this.mValue = values;
        }

        public int getValue() {

            return this.mValue;
        }
    }

    /**
     * Codes run from 0 to 7 with no gaps; QQ (1) and MTT (7) are the values the feed views test to
     * pick platform-specific layouts.
     */
    public static class Platform {

        public static final int TT = 0;
        public static final int QQ = 1;
        public static final int DU = 2;
        public static final int FOX = 3;
        public static final int KS = 4;
        public static final int JY = 5;
        public static final int ADSGREAT = 6;
        public static final int MTT = 7;

        @Retention(RetentionPolicy.SOURCE)
        public @interface PlatformDefault {
        }

        public final int mValue;

        public Platform(int values) {

            this.mValue = values;
        }

        public int getValue() {

            return this.mValue;
        }
    }

    /**
     * 激励视频竖屏/横屏方向参数
     */
    public static class VideoOrientation {

        /**
         * 横屏
         */
        public static final int HORIZONTAL = 0;
        /**
         * 竖屏
         */
        public static final int VERTICAL = 1;

        @Retention(RetentionPolicy.SOURCE)
        public @interface VideoOrientationDefault {
        }

        public final int mValue;

        public VideoOrientation(int values) {

            this.mValue = values;
        }

        public int getValue() {

            return this.mValue;
        }
    }
}
