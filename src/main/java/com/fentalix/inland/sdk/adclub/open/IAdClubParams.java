/*
 * Request parameter holders, one nested class per ad format, each extending Base so that it
 * carries a platform code and an ad id. Each class's static getInstance returns a new object on
 * every call, so settings never carry over from one request to the next. Fields are public and the
 * setters store values unchanged, with one exception: Feed and Element cap setCount at 3.
 */
package com.fentalix.inland.sdk.adclub.open;

import android.view.ViewGroup;

public class IAdClubParams {

    /**
     * Common fields for every request type; subclasses add only settings for their own format.
     */
    public static class Base {

        /**
         * Plain int with no check; platform stays 0 and adId stays null until they are set.
         */
        public int platform;
        public String adId;

        public String getAdId() {

            return adId;
        }

        public int getPlatform() {

            return platform;
        }

        public void setAdId(String adId) {

            this.adId = adId;
        }

        public void setPlatform(int platform) {

            this.platform = platform;
        }
    }

    public static class Splash extends Base {

        public boolean isDisableDownloadConfirmDialog;
        public Object object;
        /**
         * Defaults to 0 when never set, and no unit or lower bound is enforced here.
         */
        public int timeOut;
        public ViewGroup viewGroup;

        /**
         * Returns a new Splash on each call; isDisableDownloadConfirmDialog starts false, and
         * object and viewGroup start null.
         */
        public static Splash getInstance() {

            return new Splash();
        }

        public Object getObject() {

            return object;
        }

        public int getTimeOut() {

            return timeOut;
        }

        public ViewGroup getViewGroup() {

            return viewGroup;
        }

        public boolean isDisableDownloadConfirmDialog() {

            return isDisableDownloadConfirmDialog;
        }

        public void setDisableDownloadConfirmDialog(boolean disableDownloadConfirmDialog) {

            isDisableDownloadConfirmDialog = disableDownloadConfirmDialog;
        }

        public void setObject(Object object) {

            this.object = object;
        }

        public void setTimeOut(int timeOut) {

            this.timeOut = timeOut;
        }

        public void setViewGroup(ViewGroup viewGroup) {

            this.viewGroup = viewGroup;
        }
    }

    /**
     * Size and refresh are stored unchanged; refresh is an int and width and height are floats,
     * all 0 until set.
     */
    public static class Banner extends Base {

        public float height;
        public float width;
        public int refresh;

        public static Banner getInstance() {

            return new Banner();
        }

        public float getHeight() {

            return height;
        }

        public int getRefresh() {

            return refresh;
        }

        public float getWidth() {

            return width;
        }

        public void setHeight(float height) {

            this.height = height;
        }

        public void setRefresh(int refresh) {

            this.refresh = refresh;
        }

        public void setWidth(float width) {

            this.width = width;
        }
    }

    /**
     * Interval, FullScreenVideo and ShortVideoContent add nothing to Base, so requests of these
     * kinds are described by platform and ad id alone.
     */
    public static class Interval extends Base {

        public static Interval getInstance() {

            return new Interval();
        }
    }

    public static class FullScreenVideo extends Base {

        public static FullScreenVideo getInstance() {

            return new FullScreenVideo();
        }
    }

    public static class Native extends Base {

        /**
         * Width and height are floats that default to 0, and this class applies no unit or bound
         * to them.
         */
        public float height;
        public float width;

        public static Native getInstance() {

            return new Native();
        }

        public float getHeight() {

            return height;
        }

        public float getWidth() {

            return width;
        }

        public void setHeight(float height) {

            this.height = height;
        }

        public void setWidth(float width) {

            this.width = width;
        }
    }

    public static class Feed extends Base {

        public float height;
        public float width;
        /**
         * Starts at 1; assigning the public field directly skips the cap that setCount applies.
         */
        public int count = 1;

        public static Feed getInstance() {

            return new Feed();
        }

        public int getCount() {

            return count;
        }

        public float getHeight() {

            return height;
        }

        public float getWidth() {

            return width;
        }

        /**
         * Caps at 3 but sets no lower bound: setCount(5) stores 3, setCount(2) stores 2, and 0 or
         * a negative value is stored as is.
         */
        public void setCount(int count) {

            this.count = (count > 3 ? 3 : count);
        }

        public void setHeight(float height) {

            this.height = height;
        }

        public void setWidth(float width) {

            this.width = width;
        }
    }

    public static class Element extends Base {

        public float height;
        public float width;
        public int count = 1;

        public static Element getInstance() {

            return new Element();
        }

        public int getCount() {

            return count;
        }

        public float getHeight() {

            return height;
        }

        public float getWidth() {

            return width;
        }

        /**
         * Same rule as Feed.setCount: values above 3 become 3 and everything else is kept, so
         * setCount(4) stores 3 and setCount(-1) stores -1.
         */
        public void setCount(int count) {

            this.count = (count > 3 ? 3 : count);
        }

        public void setHeight(float height) {

            this.height = height;
        }

        public void setWidth(float width) {

            this.width = width;
        }
    }

    public static class Draw extends Base {

        public int count = 1;

        public static Draw getInstance() {

            return new Draw();
        }

        public int getCount() {

            return count;
        }

        /**
         * Unlike Feed and Element, there is no cap here, so setCount(10) stores 10.
         */
        public void setCount(int count) {

            this.count = count;
        }
    }

    public static class NativeVideo extends Base {

        public int layoutID;
        public String actions;

        public static NativeVideo getInstance() {

            return new NativeVideo();
        }

        public String getActions() {

            return actions;
        }

        public int getLayoutID() {

            return layoutID;
        }

        public void setActions(String actions) {

            this.actions = actions;
        }

        public void setLayoutID(int layoutID) {

            this.layoutID = layoutID;
        }
    }

    public static class RewardedVideo extends Base {

        /**
         * Any int is accepted and nothing here ties it to the VideoOrientation constants; the
         * default is 0, and extra stays null until set.
         */
        public int orientation;
        public String extra;

        public static RewardedVideo getInstance() {

            return new RewardedVideo();
        }

        public String getExtra() {

            return extra;
        }

        public int getOrientation() {

            return orientation;
        }

        public void setExtra(String extra) {

            this.extra = extra;
        }

        public void setOrientation(int orientation) {

            this.orientation = orientation;
        }
    }

    public static class ShortVideoContent extends Base {

        public static ShortVideoContent getInstance() {

            return new ShortVideoContent();
        }
    }
}
