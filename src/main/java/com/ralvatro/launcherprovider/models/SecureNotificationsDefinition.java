package com.ralvatro.launcherprovider.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Gson fills this from the notification config. Keys missing from the JSON keep the field
 * initializers below, because Gson runs the implicit no-arg constructor.
 */
public class SecureNotificationsDefinition implements Serializable {
    @SerializedName("enabled")
    private boolean _enabled;

    @SerializedName("enableHeadsUp")
    private boolean _isHeadsUpEnabled;

    @SerializedName("headsUpTime")
    private long _headsUpTime;

    /**
     * Null when the key is absent, so callers must null-check both lists.
     */
    @SerializedName("whitelist")
    private ArrayList<String> _whitelist;

    @SerializedName("blacklist")
    private ArrayList<String> _blacklist;

    @SerializedName("bubbleColor")
    private String _bubbleColor;

    @SerializedName("bubbleOffset")
    private Integer _bubbleOffset;

    /**
     * 30000 applies only when "snoozeDuration" is missing from the JSON.
     */
    @SerializedName("snoozeDuration")
    private Integer _snoozeDuration = 30000;

    @SerializedName("playAudioIfLocked")
    private boolean _playAudioIfLocked = true;

    public boolean isEnabled() {
        return _enabled;
    }

    public long getHeadsUpTime() {
        return _headsUpTime;
    }

    public boolean isHeadsUpEnabled() { return _isHeadsUpEnabled; }

    public ArrayList<String> getWhitelist() { return _whitelist; }

    public ArrayList<String> getBlacklist() { return _blacklist; }

    public String getBubbleColor() { return _bubbleColor; }

    //getBubbleOffset returns the configured bubbleOffset. It's an integer value between 0 and 100;
    //missing or out of range values fall back to 50.
    public int getBubbleOffset() {
        // Values from 0 to 100 inclusive are kept, so 0 and 100 pass while -1 or 150 give 50.
        return (_bubbleOffset == null || _bubbleOffset < 0 || _bubbleOffset > 100) ? 50 : _bubbleOffset;
    }

    //getSnoozeDuration returns the snoozeDuration value used for the secure notification 'snooze'
    //functionality. Its default value is 30000. If the launcher config file has no value stored
    //in 'snoozeDuration' then it will return that default.
    public int getSnoozeDuration() {
        return _snoozeDuration;
    }

    //getter for playAudioIfLocked from launcher config. Gets if audio
    //should be played when the device is locked
    public boolean shouldPlayAudioIfLocked() {return _playAudioIfLocked; }

}
