/*
 * Holds the intent lists configured for each device or session event, mapped by Gson from the JSON
 * keys preLogin, login, logout, postLogout, boot, cradle, uncradle, screenOn, screenOff,
 * siteChange, motionLockEnter and motionLockExit. Each getter returns its field's list itself, and
 * a list is null when its key is absent.
 */
package com.ralvatro.launcherprovider;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ConfigIntentScope
{
    @SerializedName("preLogin")
    protected List<ConfigIntents> _preLoginIntents;

    @SerializedName("login")
    protected List<ConfigIntents> _loginIntents;
    @SerializedName("logout")
    protected List<ConfigIntents> _logoutIntents;
    @SerializedName("postLogout")
    protected List<ConfigIntents> _postLogoutIntents;

    @SerializedName("boot")
    protected List<ConfigIntents> _bootIntents;
    @SerializedName("uncradle")
    protected List<ConfigIntents> _uncradleIntents;
    @SerializedName("cradle")
    protected List<ConfigIntents> _cradleIntents;
    @SerializedName("screenOn")
    protected List<ConfigIntents> _screenOnIntents;
    @SerializedName("screenOff")
    protected List<ConfigIntents> _screenOffIntents;

    /**
     * The last three fields lack the Intents suffix in their names, but their getters below add
     * it.
     */
    @SerializedName("siteChange")
    protected List<ConfigIntents> _siteChange;
    
    @SerializedName("motionLockEnter")
    protected List<ConfigIntents> _motionLockEnter;
    
    @SerializedName("motionLockExit")
    protected List<ConfigIntents> _motionLockExit;

    /**
     * Gson can use this no-argument constructor, which leaves every list null until the JSON
     * supplies it.
     */
    public ConfigIntentScope() {
    }

    public List<ConfigIntents> getPreLoginIntents()
    {
        return _preLoginIntents;
    }

    public List<ConfigIntents> getLoginIntents()
    {
        return _loginIntents;
    }

    public List<ConfigIntents> getLogoutIntents()
    {
        return _logoutIntents;
    }

    public List<ConfigIntents> getPostLogoutIntents()
    {
        return _postLogoutIntents;
    }

    public List<ConfigIntents> getBootIntents()
    {
        return _bootIntents;
    }

    public List<ConfigIntents> getUncradleIntents()
    {
        return _uncradleIntents;
    }

    public List<ConfigIntents> getCradleIntents()
    {
        return _cradleIntents;
    }

    public List<ConfigIntents> getScreenOnIntents()
    {
        return _screenOnIntents;
    }

    public List<ConfigIntents> getScreenOffIntents()
    {
        return _screenOffIntents;
    }

    public List<ConfigIntents> getMotionLockEnterIntents()
    {
        return _motionLockEnter;
    }

    public List<ConfigIntents> getMotionLockExitIntents()
    {
        return _motionLockExit;
    }
    
    public List<ConfigIntents> getSiteChangeIntents()
    {
        return _siteChange;
    }
}
