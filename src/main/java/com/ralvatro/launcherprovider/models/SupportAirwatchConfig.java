/*
 * Gson model for the AirWatch section of the agent config, holding per-environment endpoints and
 * credentials plus a target environment name; getHost uses that name to choose one endpoint.
 */
package com.ralvatro.launcherprovider.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SupportAirwatchConfig implements Serializable {
    @SerializedName("fallbackApi")
    public Boolean fallbackApi;

    @SerializedName("endpoints")
    public AirwatchEndpoints airwatchEndpoints;

    public class AirwatchEndpoints implements Serializable {
        @SerializedName("dev")
        public String dev;
        @SerializedName("qa")
        public String qa;
        @SerializedName("pr")
        public String production;
    }

    @SerializedName("target_environment")
    public String targetEnvironment;

    @SerializedName("encrypted_credentials")
    public AirwatchCredentials airwatchCredentials;

    public class AirwatchCredentials implements Serializable {
        @SerializedName("dev")
        public String dev;
        @SerializedName("qa")
        public String qa;
        @SerializedName("pr")
        public String production;
    }

    /**
     * An environment name that is neither "dev" nor "qa" always selects the production endpoint,
     * which includes "pr", an empty string and any misspelling; a missing name or missing
     * endpoints gives null.
     */
    public String getHost() {
        if(airwatchEndpoints != null && targetEnvironment != null) {
            if(targetEnvironment.equals("dev")) {
                return airwatchEndpoints.dev;
            } else if(targetEnvironment.equals("qa")) {
                return airwatchEndpoints.qa;
            } else {
                return airwatchEndpoints.production;
            }
        }

        return null;
    }
}
