/*
 * Gson model naming a group with OR and AND criteria lists, read from "group", "criteria_OR" and
 * "criteria_AND". Unlike ConditionalLayoutItem it has setters for every field, so the lists can be
 * replaced after parsing. Absent lists stay null.
 */
package com.ralvatro.launcherprovider.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ImpliedGroup {
    @SerializedName("group")
    private String _group;
    @SerializedName("criteria_OR")
    private ArrayList<CriteriaPattern> _criteria_Or;
    @SerializedName("criteria_AND")
    private ArrayList<CriteriaPattern> _criteria_And;

    public String getGroup() {
	return _group;
    }

    public void setGroup(String group) {
	this._group = group;
    }

    public ArrayList<CriteriaPattern> getCriteriaOr() {
	return _criteria_Or;
    }

    public ArrayList<CriteriaPattern> getCriteriaAnd() {
	return _criteria_And;
    }

    public void setCriteriaOr(ArrayList<CriteriaPattern> criteriaPatterns) {
	this._criteria_Or = criteriaPatterns;
    }

    public void setCriteriaAnd(ArrayList<CriteriaPattern> criteriaPatterns) {
	this._criteria_And = criteriaPatterns;
    }

}
