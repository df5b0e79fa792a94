/*
 * Gson-mapped, Serializable record of one section's update state: its uuid, a last-updated time
 * and an update-available flag, each under a one-letter JSON key. All three are boxed, so absent
 * keys leave them null.
 */
package com.evdenia.dtos.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AppContentsTimestampFlag implements Serializable {
    @SerializedName("a")
    public String sectionUuid;
    @SerializedName("b")
    public Long lastUpdatedOn;
    @SerializedName("c")
    public Boolean isUpdateAvailable;

    public Long getLastUpdatedOn() {
        return lastUpdatedOn;
    }

    public String getSectionUuid() {
        return sectionUuid;
    }

    /**
     * May return null, and unboxing it in a boolean test then throws NullPointerException.
     */
    public Boolean getUpdateAvailable() {
        return isUpdateAvailable;
    }

    public void setLastUpdatedOn(Long lastUpdatedOn) {
        this.lastUpdatedOn = lastUpdatedOn;
    }

    public void setSectionUuid(String sectionUuid) {
        this.sectionUuid = sectionUuid;
    }

    public void setUpdateAvailable(Boolean updateAvailable) {
        isUpdateAvailable = updateAvailable;
    }
}
