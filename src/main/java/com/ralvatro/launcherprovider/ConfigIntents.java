/*
 * Describes one configured intent as mapped by Gson: target package, class, action, category,
 * flags, data, typed extras, a filter map and AND/OR criteria lists, plus a one-letter type code.
 * The type code selects broadcast (B), implicit (I), start activity (A), platform (P) or delay
 * (D), and isValid accepts only these. Setters let code build or change an entry after parsing.
 */
package com.ralvatro.launcherprovider;

import android.content.Intent;

import com.ralvatro.launcherprovider.models.CriteriaPattern;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;

import timber.log.Timber;

public class ConfigIntents
{
    @SerializedName("package")
    private String _packageName;

    @SerializedName("action")
    private String _action;

    @SerializedName("category")
    private String _category;

    /**
     * Boxed so an absent flags key stays null; getFlags turns that into 0.
     */
    @SerializedName("flags")
    private Integer _flags;

    @SerializedName("typeIntent")
    private String _typeIntent;

    @SerializedName("class")
    private String _className;

    @SerializedName("extras")
    private HashMap<String, String> _extras;

    @SerializedName("extraString")
    private HashMap<String, String> _extraString;

    @SerializedName("extraInt")
    private HashMap<String, Integer> _extraInt;

    @SerializedName("extraBoolean")
    private HashMap<String, String> _extraBoolean;

    @SerializedName("data")
    private String _data;

    @SerializedName("filter")
    private HashMap _filter;

    /**
     * Criteria lists read from criteria_AND and criteria_OR; this class only stores and returns
     * them.
     */
    @SerializedName("criteria_AND")
    ArrayList<CriteriaPattern> _criteriaAnd;

    @SerializedName("criteria_OR")
    ArrayList<CriteriaPattern> _criteriaOr;

    public ConfigIntents() { }

    public String getPackageName() { return _packageName; }

    public String getAction() { return _action; }

    public String getCategory() { return _category; }

    /**
     * Never returns null, because a missing value gives 0. Example: 1 maps to
     * FLAG_ACTIVITY_NEW_TASK, while any other value such as 2 passes through unchanged.
     */
    public Integer getFlags() {
        if(_flags == null)
            return 0;
        // a configured value of 1 stands for "start in a new task"
        if(_flags == 1)
            return Intent.FLAG_ACTIVITY_NEW_TASK;
        return _flags;
    }
    public String getTypeIntent() { return _typeIntent; }
    public HashMap<String, String> getExtras() { return _extras; }
    public HashMap<String, String> getExtraString() { return _extraString; }
    public HashMap<String, Integer> getExtraInt() { return _extraInt; }
    public HashMap<String, String> getExtraBoolean() { return _extraBoolean; }
    public String getData() { return _data; }
    public String getClassName() { return _className; }
    public boolean isValid()
    {
        boolean isValid = false;
        if(_typeIntent != null) {
            // Upper-cases the stored type in place, so toString and later checks see the
            // upper-case form. A null type is invalid. Example: "b" becomes "B" and is valid as
            // broadcast, while "" or "x" is invalid.
            _typeIntent = _typeIntent.toUpperCase();

            isValid = isTypeBroadcast() || isTypeImplicit() || isTypeStartActivity() || isPlatform() || isTypeDelay();
        }

        return isValid;
    }

    /**
     * Each type check accepts either case, so it gives the same answer before or after isValid has
     * normalised the code.
     */
    public boolean isTypeBroadcast()
    {
        return (_typeIntent != null && (_typeIntent.equals("B") || _typeIntent.equals("b")));
    }

    public boolean isTypeImplicit() {
        return (_typeIntent != null && (_typeIntent.equals("I") || _typeIntent.equals("i")));
    }

    public boolean isTypeStartActivity() {
        return (_typeIntent != null && (_typeIntent.equals("A") || _typeIntent.equals("a")));
    }

    public boolean isTypeDelay() {
        return (_typeIntent != null && (_typeIntent.equals("D") || _typeIntent.equals("d")));
    }

    public boolean isPlatform() {
        return (_typeIntent != null && (_typeIntent.equals("P") || _typeIntent.equals("p")));
    }

    /**
     * Leaves out the filter and criteria fields.
     */
    @Override
    public String toString() {
        return "ConfigIntents{" +
                "_packageName='" + _packageName + '\'' +
                ", _action='" + _action + '\'' +
                ", _category='" + _category + '\'' +
                ", _className='" + _className + '\'' +
                ", _flags=" + _flags +
                ", _typeIntent='" + _typeIntent + '\'' +
                ", _extras=" + _extras +
                ", _extraString='" + _extraString + '\'' +
                ", _extraInt='" + _extraInt + '\'' +
                ", _extraBoolean='" + _extraBoolean + '\'' +
                ", _data='" + _data + '\'' +
                '}';
    }

    public HashMap<String, String> getFilters() { return _filter; }

    /**
     * Returns null for missing or empty data and for text that Integer.parseInt rejects, logging a
     * warning only in the last case. Example: "42" gives 42, while "4.2" gives null.
     */
    public Integer getDataAsInteger()
    {
        Integer dataAsInt = null;
        try {
            if(_data != null && !_data.isEmpty())
                dataAsInt = Integer.parseInt(_data);
        }
        catch(Exception e)
        {
            Timber.w("Bad data in intent, expected numeric string got: %s - %s", _data, e.getMessage());
        }
        return dataAsInt;
    }

    public void setPackageName(String packageName)
    {
        _packageName = packageName;
    }

    public void setAction(String action)
    {
        _action = action;
    }

    public void setCategory(String category)
    {
        _category = category;
    }

    public void setClassName(String className)
    {
        _className = className;
    }

    public void setFlags(Integer flags)
    {
        _flags = flags;
    }

    public void setTypeIntent(String typeIntent)
    {
        _typeIntent = typeIntent;
    }

    public void setData(String data)
    {
        _data = data;
    }

    public ArrayList<CriteriaPattern> getCriteriaOr()
    {
        return _criteriaOr;
    }

    public ArrayList<CriteriaPattern> getCriteriaAnd()
    {
        return _criteriaAnd;
    }

}
