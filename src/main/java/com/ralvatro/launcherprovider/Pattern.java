/*
 * Gson model for one pattern entry: a pattern string, display prefix, package, intent and extra
 * key, plus an unrestricted flag and a nested ConfigIntents. Every field carries @Expose, which
 * matters only when Gson is built to exclude fields without that annotation.
 */
package com.ralvatro.launcherprovider;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Pattern {
    @Expose
    private String pattern;

    @Expose
    private String displayPrefix;

    /**
     * The JSON key "package" maps onto _package because package is a reserved word in Java.
     */
    @Expose
    @SerializedName("package")
    private String _package;

    @Expose
    private String intent;

    @Expose
    private String extraKey;

    /**
     * Read-only: it has a getter but no setter, and it stays false when the key is absent from the
     * JSON.
     */
    @Expose
    @SerializedName("unrestricted")
    private boolean _unrestricted;

    /**
     * Read-only nested intent; null when the JSON has no customIntent.
     */
    @Expose
    @SerializedName("customIntent")
    private ConfigIntents _customIntent;

    public ConfigIntents getCustomIntent() {
        return _customIntent;
    }

    public boolean isUnrestricted() {
        return _unrestricted;
    }

    public Pattern() {

    }

    public String getPattern() {
        return pattern;
    }

    public void setPattern(String pattern) {
        this.pattern = pattern;
    }

    public String getDisplayPrefix() {
        return displayPrefix;
    }

    public void setDisplayPrefix(String displayPrefix) {
        this.displayPrefix = displayPrefix;
    }

    public String getPackage() {
        return _package;
    }

    public void setPackage(String packageName) {
        this._package = packageName;
    }

    public String getIntent() {
        return intent;
    }

    public void setIntent(String intent) {
        this.intent = intent;
    }

    public String getExtraKey() {
        return extraKey;
    }

    public void setExtraKey(String extraKey) {
        this.extraKey = extraKey;
    }


}
