/*
 * Serializable Gson model for a custom field: a UI location, a format, and a list of sources. Each
 * source gives a file path, a regex, a name and a data string. Nothing here combines them, and
 * there are no setters.
 */
package com.ralvatro.launcherprovider.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class CustomField implements Serializable {
    @SerializedName("uiLocation")
    private String _uiLocation;
    @SerializedName("format")
    private String _format;
    @SerializedName("source")
    private ArrayList<CustomFieldSources> _source;

    public String getUiLocation() {
        return _uiLocation;
    }

    public String getFormat() {
        return _format;
    }

    public ArrayList<CustomFieldSources> getSource() {
        return _source;
    }

    /**
     * Non-static, so each source holds a reference to its enclosing CustomField. Java
     * serialization of a source therefore also writes that outer object.
     */
    public class CustomFieldSources implements Serializable {
        @SerializedName("pathfile")
        private String _pathfile;
        @SerializedName("regex")
        private String _regex;
        @SerializedName("name")
        private String _name;
        @SerializedName("data")
        private String _data;

        public String getPathfile() {
            return _pathfile;
        }

        public String getRegex() {
            return _regex;
        }

        public String getName() {
            return _name;
        }

        public String getData() {
            return _data;
        }
    }
}
