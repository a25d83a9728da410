/*
 * Holds one content entry: its position in the list, and an id that Gson maps between the JSON key
 * "id" and the entryId field.
 */
package com.fentalix.inland.sdk.adcontent.open;

import com.google.gson.annotations.SerializedName;

public class ContentEntry {

    public int position;

    @SerializedName("id")
    public String entryId;

    public void setPosition(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }

    public String getEntryId() {
        return entryId;
    }

    public void setEntryId(String entryId) {
        this.entryId = entryId;
    }
}
