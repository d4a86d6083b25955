/*
 * Holds the support agent's settings as read by Gson, and merges a later copy into an earlier one
 * through assign(SupportAgentConfig), where each non-null incoming value replaces the current one
 * and each null keeps it. Most options are boxed Boolean, Integer or String fields, so a missing
 * JSON key reads as null, and the merge depends on that null. The submitLogs object is merged
 * field by field through its own assign overload, while airwatch and the settings map are swapped
 * whole. getCachePath resolves a folder under the app's external files directory and creates it if
 * it is absent.
 */
package com.ralvatro.launcherprovider.models;

import android.content.Context;

import com.google.gson.annotations.SerializedName;

import java.io.File;
import java.io.Serializable;
import java.util.HashMap;

public class SupportAgentConfig implements Serializable {
    /**
     * Folder name that getPath joins under the external files root when no explicit path is given.
     */
    private final static String BASE_PATH = "/supportApp/";

    /**
     * Every option in this class is a boxed type or an object reference, so a key absent from the
     * JSON stays null after parsing; assign relies on that null to tell "not supplied" apart from
     * a real false or 0.
     */
    @SerializedName("loggingLevel")
    public String loggingLevel;

    @SerializedName("eventAuth")
    public String eventAuth;

    @SerializedName("eventAuthKey")
    public String eventAuthKey;

    @SerializedName("useSplunk")
    public Boolean useSplunk;

    @SerializedName("splunkUrl")
    public String splunkUrl;

    @SerializedName("splunkAuthToken")
    public String splunkAuthToken;

    @SerializedName("splunkSourceType")
    public String splunkSourceType;

    @SerializedName("splunkSource")
    public String splunkSource;

    @SerializedName("splunkApiPath")
    public String splunkApiPath;

    @SerializedName("splunkLogAuth")
    public String splunkLogAuth;

    @SerializedName("splunkApiLogPath")
    public String splunkApiLogPath;

    @SerializedName("ignoreSSLCerts")
    public Boolean ignoreSSLCerts;

    @SerializedName("heartBeatTimerMinutes")
    public Integer heartBeatTimerMinutes;

    @SerializedName("samplingTimer")
    public Integer samplingTimer;

    @SerializedName("lowStorageTimer")
    public Integer lowStorageTimer;

    @SerializedName("installAppsUncradled")
    public Boolean installAppsUncradled;

    @SerializedName("installAppsOnBoot")
    public Boolean installAppsOnBoot;

    @SerializedName("reportSystemApps")
    public Boolean reportSystemApps;

    @SerializedName("allowPhone")
    public Boolean allowPhone;

    @SerializedName("orgId")
    public String orgId;

    @SerializedName("orgEmail")
    public String orgEmail;

    @SerializedName("orgPhone")
    public String orgPhone;

    @SerializedName("orgTicketUrl")
    public String orgTicketUrl;

    @SerializedName("helpAdminHash")
    public String helpAdminHash;

    @SerializedName("eventUrl")
    public String eventUrl;

    @SerializedName("logUrl")
    public String logUrl;

    @SerializedName("detailedNetwork")
    public Boolean detailedNetwork;

    @SerializedName("detailedCellularChanges")
    public Boolean detailedCellularChanges;

    @SerializedName("maxReturnedBackgroundProcs")
    public Integer maxReturnedBackgroundProcs;

    @SerializedName("maxDaysToSave")
    public Integer maxDaysToSave;

    @SerializedName("maxDaysEventsSave")
    public Integer maxDaysEventsSave;

    @SerializedName("collectTopBandwidthHour")
    public Integer collectTopBandwidthHour;

    @SerializedName("collectTopBandwidth")
    public Boolean collectTopBandwidth;

    @SerializedName("eventProcessPhone")
    public Boolean eventProcessPhone;

    @SerializedName("speedTestUrl")
    public String speedTestUrl;

    @SerializedName("speedTestPing")
    public String speedTestPing;

    @SerializedName("loggingConnection")
    public String loggingConnection;

    @SerializedName("loggingContainer")
    public String loggingContainer;

    /**
     * Unlike airwatch and the settings map, this nested object is merged key by key rather than
     * replaced; see the SupportSubmitLogsConfig overload of assign.
     */
    @SerializedName("submitLogs")
    public SupportSubmitLogsConfig submitLogs;

    @SerializedName("dateTimeFormat")
    public String dateTimeFormat;

    //----------Airwatch----------//
    @SerializedName("airwatch")
    public SupportAirwatchConfig airwatch;
    //----------/Airwatch----------//

    //----------FindMe----------//
    @SerializedName("findMeAutoEnabled")
    public Boolean findMeAutoEnabled;

    @SerializedName("findMePlayMedia")
    public Boolean findMePlayMedia;

    @SerializedName("findMePlayInternalMedia")
    public Boolean findMePlayInternalMedia;

    @SerializedName("findMeTimeToPlay")
    public Integer findMeTimeToPlay;

    @SerializedName("findMeTimeToPlayShort")
    public Integer findMeTimeToPlayShort;

    @SerializedName("findMeExternalMedia")
    public String findMeExternalMedia;

    @SerializedName("findMeBatteryLevelWarning")
    public Integer findMeBatteryLevelWarning;

    @SerializedName("findMeIgnoreScreenState")
    public Boolean findMeIgnoreScreenState;

    @SerializedName("findMeMovementThresholdSeconds")
    public Integer findMeMovementThresholdSeconds;

    @SerializedName("findMeStopAlertOnMotion")
    public Boolean findMeStopAlertOnMotion;

    @SerializedName("findMeLowBatteryExternalMedia")
    public String findMeLowBatteryExternalMedia;

    @SerializedName("findMeAlarmVolume")
    public Integer findMeAlarmVolume;

    @SerializedName("findMeLowBatteryAlarmVolume")
    public Integer findMeLowBatteryAlarmVolume;
    //----------/FindMe----------//

    //----------Active Location----------//
    @SerializedName("activeLocationTracking")
    public Boolean activeLocationTracking;

    @SerializedName("activeLocationIntervalSeconds")
    public Integer activeLocationIntervalSeconds;

    @SerializedName("activeLocationMinDistance")
    public Integer activeLocationMinDistance;
    //----------/Active Location----------//

    //----------SpeedTest---------------//
    @SerializedName("allowSpeedTestUI")
    public Boolean allowSpeedTestUI;

    @SerializedName("orgTicketBrowser")
    public String orgTicketBrowser;
    //----------/SpeedTest----------//

    //----------Disable Ping----------//
    @SerializedName("disablePingFromDevice")
    public Boolean disablePingFromDevice;

    @SerializedName("disablePingCustomText")
    public Boolean disablePingCustomText;
    //----------/Disable Ping----------//

    //----------Cradle Sync Mode----------//
    @SerializedName("cradleSyncModeEnabled")
    public Boolean cradleSyncModeEnabled;
    //----------/Cradle Sync Mode----------//

    //---------Open app from notification----------//
    @SerializedName("openAppFromNotification")
    public Boolean openAppFromNotification;
    //-----------/Open app from notification----------//

    @SerializedName("settings")
    private HashMap<String,String> _settings;

    /**
     * Overlays config onto this instance in place: each field takes config's value when that value
     * is non-null, else keeps its own. A null config changes nothing. Because the rule is
     * "non-null wins", a field that is present in this instance can't be cleared back to null by a
     * later config. Calling it repeatedly applies each layer in turn, so the last config to supply
     * a key decides its value.
     */
    public void assign(SupportAgentConfig config) {
        if(config != null) {
            // Example: if config.loggingLevel is null and this.loggingLevel is "debug", "debug"
            // stays; if config holds "info", it becomes "info".
            this.loggingLevel = assign(config.loggingLevel,this.loggingLevel);
            this.eventAuth = assign(config.eventAuth,this.eventAuth);
            this.eventAuthKey = assign(config.eventAuthKey,this.eventAuthKey);
            this.useSplunk = assign(config.useSplunk,this.useSplunk);
            this.splunkUrl = assign(config.splunkUrl,this.splunkUrl);
            this.splunkAuthToken = assign(config.splunkAuthToken,this.splunkAuthToken);
            this.splunkSourceType = assign(config.splunkSourceType,this.splunkSourceType);
            this.splunkSource = assign(config.splunkSource,this.splunkSource);
            this.splunkApiPath = assign(config.splunkApiPath,this.splunkApiPath);
            this.splunkLogAuth = assign(config.splunkLogAuth,this.splunkLogAuth);
            this.splunkApiLogPath = assign(config.splunkApiLogPath,this.splunkApiLogPath);
            this.ignoreSSLCerts = assign(config.ignoreSSLCerts,this.ignoreSSLCerts);
            this.heartBeatTimerMinutes = assign(config.heartBeatTimerMinutes,this.heartBeatTimerMinutes);
            this.samplingTimer = assign(config.samplingTimer,this.samplingTimer);
            this.lowStorageTimer = assign(config.lowStorageTimer,this.lowStorageTimer);
            this.installAppsUncradled = assign(config.installAppsUncradled,this.installAppsUncradled);
            this.installAppsOnBoot = assign(config.installAppsOnBoot,this.installAppsOnBoot);
            this.reportSystemApps = assign(config.reportSystemApps,this.reportSystemApps);
            this.allowPhone = assign(config.allowPhone,this.allowPhone);
            this.orgId = assign(config.orgId,this.orgId);
            this.orgEmail = assign(config.orgEmail,this.orgEmail);
            this.orgPhone = assign(config.orgPhone,this.orgPhone);
            this.orgTicketUrl = assign(config.orgTicketUrl,this.orgTicketUrl);
            this.helpAdminHash = assign(config.helpAdminHash,this.helpAdminHash);
            this.eventUrl = assign(config.eventUrl,this.eventUrl);
            this.logUrl = assign(config.logUrl,this.logUrl);
            this.detailedNetwork = assign(config.detailedNetwork,this.detailedNetwork);
            this.detailedCellularChanges = assign(config.detailedCellularChanges,this.detailedCellularChanges);
            this.maxReturnedBackgroundProcs = assign(config.maxReturnedBackgroundProcs,this.maxReturnedBackgroundProcs);
            this.maxDaysToSave = assign(config.maxDaysToSave,this.maxDaysToSave);
            this.maxDaysEventsSave = assign(config.maxDaysEventsSave,this.maxDaysEventsSave);
            this.collectTopBandwidthHour = assign(config.collectTopBandwidthHour,this.collectTopBandwidthHour);
            this.collectTopBandwidth = assign(config.collectTopBandwidth,this.collectTopBandwidth);
            this.eventProcessPhone = assign(config.eventProcessPhone,this.eventProcessPhone);
            this.speedTestUrl = assign(config.speedTestUrl,this.speedTestUrl);
            this.speedTestPing = assign(config.speedTestPing,this.speedTestPing);
            this.loggingConnection = assign(config.loggingConnection,this.loggingConnection);
            this.loggingContainer = assign(config.loggingContainer,this.loggingContainer);
            this.dateTimeFormat = assign(config.dateTimeFormat, this.dateTimeFormat);

            //AirWatch mapping
            this.airwatch = assign(config.airwatch,this.airwatch);
            // Java picks the more specific SupportSubmitLogsConfig overload here instead of the
            // generic one, so submitLogs is merged key by key while airwatch above is replaced as
            // a whole object.
            this.submitLogs = assign(config.submitLogs,this.submitLogs);

            //FindMe mapping
            this.findMeAutoEnabled = assign(config.findMeAutoEnabled, this.findMeAutoEnabled);
            this.findMePlayMedia = assign(config.findMePlayMedia, this.findMePlayMedia);
            this.findMePlayInternalMedia = assign(config.findMePlayInternalMedia, this. findMePlayInternalMedia);
            this.findMeTimeToPlay = assign(config.findMeTimeToPlay, this.findMeTimeToPlay);
            this.findMeTimeToPlayShort = assign(config.findMeTimeToPlayShort, this.findMeTimeToPlayShort);
            this.findMeExternalMedia = assign(config.findMeExternalMedia, this.findMeExternalMedia);
            this.findMeBatteryLevelWarning = assign(config.findMeBatteryLevelWarning, this.findMeBatteryLevelWarning);
            this.findMeIgnoreScreenState = assign(config.findMeIgnoreScreenState, this.findMeIgnoreScreenState);
            this.findMeMovementThresholdSeconds = assign(config.findMeMovementThresholdSeconds, this.findMeMovementThresholdSeconds);
            this.findMeStopAlertOnMotion = assign(config.findMeStopAlertOnMotion, this.findMeStopAlertOnMotion);
            this.findMeLowBatteryExternalMedia = assign(config.findMeLowBatteryExternalMedia, this.findMeLowBatteryExternalMedia);
            this.findMeAlarmVolume = assign(config.findMeAlarmVolume, this.findMeAlarmVolume);
            this.findMeLowBatteryAlarmVolume = assign(config.findMeLowBatteryAlarmVolume, this.findMeLowBatteryAlarmVolume);

            //Active Location mapping
            this.activeLocationTracking = assign(config.activeLocationTracking, this.activeLocationTracking);
            this.activeLocationIntervalSeconds = assign(config.activeLocationIntervalSeconds, this.activeLocationIntervalSeconds);
            this.activeLocationMinDistance = assign(config.activeLocationMinDistance, this.activeLocationMinDistance);
            this.allowSpeedTestUI = assign(config.allowSpeedTestUI, this.allowSpeedTestUI);
            this.orgTicketBrowser = assign(config.orgTicketBrowser, this.orgTicketBrowser);

            //Disable Ping mapping
            this.disablePingFromDevice = assign(config.disablePingFromDevice, this.disablePingFromDevice);
            this.disablePingCustomText = assign(config.disablePingCustomText, this.disablePingCustomText);

            //Cradle Sync Mode
            this.cradleSyncModeEnabled = assign(config.cradleSyncModeEnabled, this.cradleSyncModeEnabled);

            //Open app on notification click
            this.openAppFromNotification = assign(config.openAppFromNotification, this.openAppFromNotification);

            // The whole map is taken when non-null, so the settings are not merged per key: an
            // incoming map holding only {"a":"1"} replaces an existing map with keys "a" and "b",
            // and "b" is lost.
            this._settings = assign(config._settings, this._settings);
        }
    }
    /**
     * Merges submit-log settings. When both objects exist, the existing one is changed in place
     * and returned, so anything else holding that reference sees the new values. When only the new
     * one exists, it is adopted as is (same reference). Otherwise the existing value, possibly
     * null, is returned. stagingPath is not touched by this merge.
     */
    private SupportSubmitLogsConfig assign(SupportSubmitLogsConfig newSubmitLogConfig,SupportSubmitLogsConfig existingSubmitLogConfig) {
        if(newSubmitLogConfig != null && existingSubmitLogConfig != null) {
            existingSubmitLogConfig.enabled = assign(newSubmitLogConfig.enabled,existingSubmitLogConfig.enabled);
            existingSubmitLogConfig.alarmEnabled = assign(newSubmitLogConfig.alarmEnabled,existingSubmitLogConfig.alarmEnabled);
            existingSubmitLogConfig.hourOfDay = assign(newSubmitLogConfig.hourOfDay,existingSubmitLogConfig.hourOfDay);
            existingSubmitLogConfig.multipleHoursOfDayToSend = assign(newSubmitLogConfig.multipleHoursOfDayToSend,existingSubmitLogConfig.multipleHoursOfDayToSend);
            existingSubmitLogConfig.sendOnBoot = assign(newSubmitLogConfig.sendOnBoot,existingSubmitLogConfig.sendOnBoot);
            // The directories list is taken whole when non-null, so its entries replace the
            // existing list rather than being appended to it.
            existingSubmitLogConfig.directories = assign(newSubmitLogConfig.directories,existingSubmitLogConfig.directories);

            return existingSubmitLogConfig;
        } else if (newSubmitLogConfig != null) {
            return newSubmitLogConfig;
        }
        return existingSubmitLogConfig;
    }
    /**
     * An empty or null path resolves to BASE_PATH plus extendedPath under the app's external files
     * root; any other path is used as given and extendedPath is ignored. The directory is created,
     * parents included, when it doesn't exist yet, so callers can write into it straight away.
     */
    private File getPath(Context context,String path,String extendedPath) {
        File file;
        if(path == null || path.length() == 0) {
            file = new File(getExternalBasePath(context),(BASE_PATH + extendedPath));
        } else {
            file = new File(path);
        }

        //Make sure the directory exists. Create if not.
        if(!file.exists()) {
            file.mkdirs();
        }
        return file;

    }

    /**
     * With an empty path and an empty extension, getPath lands on the BASE_PATH folder under the
     * external files root and ensures that it exists.
     */
    public File getCachePath(Context context) {
        return getPath(context,"","");
    }


    /**
     * Passing null to getExternalFilesDir asks for the root of the app's own external files
     * directory rather than a typed subfolder.
     */
    private static String getExternalBasePath(Context context) {
        return context.getExternalFilesDir(null).getPath();
    }

    /**
     * Returns the stored map itself, so a change made by a caller alters this config's settings.
     */
    public HashMap<String,String> getSettings() {
        return _settings;
    }

    /**
     * Null-coalescing helper shared by every boxed, String, airwatch and map field in the merge:
     * assign(null, 5) gives 5, and assign(3, 5) gives 3.
     */
    private <T> T assign(T oneValue,T otherValue) {
        return (oneValue != null ? oneValue : otherValue);
    }
}
