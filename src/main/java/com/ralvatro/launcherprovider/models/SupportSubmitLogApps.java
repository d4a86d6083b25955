/*
 * Gson model for one entry of the submit-logs directories list, holding four strings read from the
 * JSON keys of the same names.
 */
package com.ralvatro.launcherprovider.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SupportSubmitLogApps implements Serializable {
    @SerializedName("application")
    public String application;
    @SerializedName("files")
    public String files;
    @SerializedName("extractor")
    public String extractor;
    @SerializedName("location")
    public String location;

}
