/*
 * Holds an immutable label and package pair, built through the constructor or read by Gson from
 * the "label" and "package" keys; only getters are exposed.
 */
package com.ralvatro.launcherprovider.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class WearableLayouts implements Serializable {

    @SerializedName("label")
    private String _label;

    @SerializedName("package")
    private String _package;

    public WearableLayouts(String label, String pkg) {
        _label = label;
        _package = pkg;
    }

    public String getLabel() { return _label; }

    public String getPackage() { return _package; }

}
