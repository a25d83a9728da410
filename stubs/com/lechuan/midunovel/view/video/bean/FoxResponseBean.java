// Stand-in for the Fox ad SDK (com.lechuan.midunovel), which no registry serves: loads answer "no fill".
package com.lechuan.midunovel.view.video.bean;

public class FoxResponseBean {

    public static class DataBean {
        private String extTitle;
        private String extDesc;
        private String activityUrl;
        private String imageUrl;
        private boolean downloadAd;

        public String getExtTitle() {
            return extTitle;
        }

        public String getExtDesc() {
            return extDesc;
        }

        public String getActivityUrl() {
            return activityUrl;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public boolean getDownloadAd() {
            return downloadAd;
        }
    }
}
