package com.fentalix.inland.sdk.iad.open;

import com.quatano.floatwindow.JsonKey;

/**
 * Video identifiers read from JSON; null when absent.
 */
public class VideoAdInfo {
    @JsonKey("video_id")
    public String videoId;
    @JsonKey("video_unit_id")
    public String videoUnitId;

    public String getVideoId() {
        return videoId;
    }

    public String getVideoUnitId() {
        return videoUnitId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public void setVideoUnitId(String videoUnitId) {
        this.videoUnitId = videoUnitId;
    }
}
