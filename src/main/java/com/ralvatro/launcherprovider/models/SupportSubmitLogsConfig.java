/*
 * Gson model for the settings that control log submission, including a list of directory entries;
 * SupportAgentConfig merges these values key by key when it overlays a newer config.
 */
package com.ralvatro.launcherprovider.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class SupportSubmitLogsConfig implements Serializable {

    @SerializedName("enabled")
    public Boolean enabled;

    @SerializedName("alarmEnabled")
    public Boolean alarmEnabled;

    @SerializedName("hourOfDayToSend")
    public Integer hourOfDay;

    @SerializedName("multipleHoursOfDayToSend")
    public String multipleHoursOfDayToSend;

    //sendOnBoot: determines if app logs are sent on boot
    @SerializedName("sendOnBoot")
    public Boolean sendOnBoot;

    @SerializedName("directories")
    public ArrayList<SupportSubmitLogApps> directories;

    /**
     * Carries no SerializedName, so Gson maps it by its field name; it can also be set at runtime
     * through setStagingPath, and the merge in SupportAgentConfig keeps it as it is.
     */
    private String stagingPath;
    public String getStagingPath() {
        return stagingPath;
    }

    public void setStagingPath(String stagingPath) {
        this.stagingPath = stagingPath;
    }
}
