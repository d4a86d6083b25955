/*
 * Serializable Gson model wrapping a string map read from "externalCradleMonitor".
 * hasExternalCradleMonitor is true only when the map holds non-empty values under both
 * "packageName" and "activityName". A null map, a missing key or an empty value gives false.
 */
package com.ralvatro.launcherprovider.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.HashMap;

public class SecureDevice implements Serializable {
    @SerializedName("externalCradleMonitor")
    private HashMap<String, String> _externalCradleMonitor;

    public HashMap<String, String> getExternalCradleMonitor() {
        return _externalCradleMonitor;
    }
    public boolean hasExternalCradleMonitor() {
        if (_externalCradleMonitor != null && _externalCradleMonitor.size() > 0
                && _externalCradleMonitor.containsKey("packageName")
                && _externalCradleMonitor.containsKey("activityName"))
        {
            // containsKey passes even when a key maps to null, so both values are checked again
            // before returning true.
            String pkg = _externalCradleMonitor.get("packageName");
            String act = _externalCradleMonitor.get("activityName");
            return (pkg != null && pkg.length() > 0 && act != null && act.length() > 0);
        }
        return false;
    }
}
