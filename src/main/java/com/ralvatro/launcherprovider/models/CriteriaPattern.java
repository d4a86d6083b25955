/*
 * Gson model for one criterion: a field name and a pattern string read from "field" and "pattern".
 * ConditionalLayoutItem and ImpliedGroup hold lists of these.
 */
package com.ralvatro.launcherprovider.models;

import com.google.gson.annotations.SerializedName;

public class CriteriaPattern {
    @SerializedName("field")
    private String _field;
    @SerializedName("pattern")
    private String _pattern;

    public String getField() {
	return _field;
    }

    public void setField(String field) {
	this._field = field;
    }

    public String getPattern() {
	return _pattern;
    }

    public void setPattern(String pattern) {
	this._pattern = pattern;
    }

}
