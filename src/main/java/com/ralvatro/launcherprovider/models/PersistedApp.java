package com.ralvatro.launcherprovider.models;

import com.ralvatro.launcherprovider.ConfigIntents;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Provides persisted app settings
 * Sample format is the following::
 * "pinnedApps": [
 *{
 *   "intent": {
 *         "package": "com.android.vending",
 *         "action": "com.android.vending.billing.InAppBillingService.BIND",
 *         "unrestricted": true
 *   },
 *   "criteria_OR"   :[
 *         {"field": "launcherEvent:bootCompleted", "pattern": "on"}
 *    ]
 *}
 */
public class PersistedApp {
    /**
     * The intent block is a ConfigIntents from the parent package. Either criteria list is null
     * when its key is absent, as with criteria_AND in the sample above.
     */
    @SerializedName("intent")
    ConfigIntents _intent;

    @SerializedName("criteria_OR")
    ArrayList<CriteriaPattern> _criteriaOr;

    @SerializedName("criteria_AND")
    ArrayList<CriteriaPattern> _criteriaAnd;

    public ConfigIntents getIntent() {
        return _intent;
    }

    public ArrayList<CriteriaPattern> getCriteriaOr() {
        return _criteriaOr;
    }

    public ArrayList<CriteriaPattern> getCriteriaAnd() {
        return _criteriaAnd;
    }

}
