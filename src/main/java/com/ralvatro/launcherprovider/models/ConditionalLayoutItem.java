/*
 * Gson model pairing a layout item and an id with two criteria lists read from "criteria_OR" and
 * "criteria_AND". It has no setters and evaluates nothing, so matching the criteria is left to
 * callers. Absent lists stay null.
 */
package com.ralvatro.launcherprovider.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ConditionalLayoutItem {
    @SerializedName("id")
    String _id;

    @SerializedName("layout")
    LayoutItemDefinition _layout;

    @SerializedName("criteria_OR")
    ArrayList<CriteriaPattern> _criteriaOr;

    @SerializedName("criteria_AND")
    ArrayList<CriteriaPattern> _criteriaAnd;

    public String getId() {
        return _id;
    }

    public LayoutItemDefinition getLayout() {
        return _layout;
    }

    public ArrayList<CriteriaPattern> getCriteriaOr() {
        return _criteriaOr;
    }

    public ArrayList<CriteriaPattern> getCriteriaAnd() {
        return _criteriaAnd;
    }
}
