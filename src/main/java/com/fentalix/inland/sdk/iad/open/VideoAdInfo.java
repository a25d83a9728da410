/*
 * A video id and a video unit id, both strings, read by Gson from snake_case keys. Each stays null
 * when its key is missing from the JSON.
 */
package com.fentalix.inland.sdk.iad.open;

import com.google.gson.annotations.SerializedName;

public class VideoAdInfo {
    @SerializedName("video_id")
    public String videoId;
    @SerializedName("video_unit_id")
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
