/*
 * Holds a configuration document that Gson fills from JSON, each annotated field taking the value
 * under its serialized key, and exposes it through getters that turn absent or malformed entries
 * into fixed fallbacks such as an empty string, zero, false or null. The nested enums supply the
 * key strings, since each constant's toString returns its JSON key, and the map lookups use those
 * keys. assign overlays a second Config on this one field by field, replacing, merging by key or
 * merging lists by id depending on the field's type, and it changes this instance's containers in
 * place. toString serializes the whole object back to JSON.
 */
package com.ralvatro.launcherprovider;

import com.ralvatro.launcherprovider.models.BrowserRestrictions;
import com.ralvatro.launcherprovider.models.ConditionalLayoutItem;
import com.ralvatro.launcherprovider.models.CustomField;
import com.ralvatro.launcherprovider.models.ImpliedGroup;
import com.ralvatro.launcherprovider.models.KnoxSettings;
import com.ralvatro.launcherprovider.models.LayoutItemDefinition;
import com.ralvatro.launcherprovider.models.SecureDevice;
import com.ralvatro.launcherprovider.models.SecureNotificationsDefinition;
import com.ralvatro.launcherprovider.models.SupportAgentConfig;
import com.ralvatro.launcherprovider.models.ThemeConfig;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.google.gson.internal.LinkedTreeMap;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Gson fills the fields by reflection, so they need no setters. Several of them also change at
 * runtime through setSetting, setExtAttr, addGroup, setPackageList, setDefaultSession and assign.
 */
public class Config {

  @SerializedName("configVersion")
  private String _configVersion;

  @SerializedName("license")
  private String _license;

  @SerializedName("notifications")
  private ArrayList<HashMap<String, String>> _brokerSettings;

  @SerializedName("settings")
  private HashMap<String, String> _settings;

  private ArrayList<String> _packageList;

  @SerializedName("groups")
  private Map<String, ArrayList<String>> _groups;

  @SerializedName("fullyHidden")
  private List<String> _fullyHidden;

  @SerializedName("disablePackages")
  private List<String> _disablePackages;

  @SerializedName("untouchables")
  private List<String> _untouchables;

  @SerializedName("protectedList")
  private List<String> _protectedList;

  @SerializedName("approvedNetworks")
  private List<String> _approvedNetworks;

  @SerializedName("knownLaunchers")
  private List<String> _knownLaunchers;

  @SerializedName("authorizedClients")
  private List<String> _authorizedClients;

  @SerializedName("patterns")
  private ArrayList<Pattern> _patterns;

  @SerializedName("extendedAttributes")
  private HashMap<String, String> _extAttrs;

  @SerializedName("defaultSession")
  private HashMap<String, String> _defaultSession;

  @SerializedName("layouts")
  private LinkedTreeMap<String, ArrayList<LayoutItemDefinition>> _layouts;

  @SerializedName("layoutSettings")
  private HashMap<String, String> _layoutSettings;

  @SerializedName("theme")
  private ThemeConfig _theme;

  @SerializedName("altThemes")
  private HashMap<String, ThemeConfig> _altThemes;

  @SerializedName("bfChat")
  private HashMap<String, String> _ralvaTroChat;

  @SerializedName("epmConfig")
  private HashMap<String, String> _epmConfig;

  @SerializedName("epmPluginConfig")
  private JsonObject _epmPluginConfig;

  @SerializedName("remoteControl")
  private HashMap<String, String> _remoteControl;

  @SerializedName("auth_ldap")
  private HashMap<String, String> _authSettingsLdap;

  @SerializedName("auth_ldap_connections")
  private ArrayList<HashMap<String, String>> _authSettingsLdapConnections;

  @SerializedName("auth_google")
  private HashMap<String, String> _authSettingsGoogle;

  @SerializedName("auth_office365")
  private HashMap<String, String> _authSettingsOffice365;

  @SerializedName("auth_demo")
  private JsonObject _authSettingsDemo;

  @SerializedName("auth_nfc")
  private HashMap<String, String> _authSettingsNfc;

  @SerializedName("auth_adal")
  private HashMap<String, String> _authSettingsAdal;

  @SerializedName("auth_msal")
  private HashMap<String, String> _authSettingsMsal;

  @SerializedName("auth_oauth2")
  private HashMap<String, String> _authSettingsOAuth2;

  @SerializedName("auth_okta")
  private HashMap<String, String> _authSettingsOkta;

  @SerializedName("auth_oktaRest")
  private HashMap<String, String> _authSettingsOktaRest;

  @SerializedName("auth_oktaSession")
  private HashMap<String, String> _authSettingsOktaSession;

  @SerializedName("orientationOverride")
  private HashMap<String, String> _orientationOverride;

  @SerializedName("secureDevice")
  private SecureDevice _secureDevice;

  @SerializedName("externalSiteInfoFinder")
  private HashMap<String, String> _externalSiteInfoFinder;

  @SerializedName("externalManualSiteSelect")
  private HashMap<String, String> _externalManualSiteSelect;

  @SerializedName("luggageTag")
  private HashMap<String, String> _luggageTag;

  @SerializedName("secureNotifications")
  private SecureNotificationsDefinition _secureNotifications;

  @SerializedName("assets")
  private HashMap<String, String> _assets;

  @SerializedName("intents")
  private ConfigIntentScope _configIntentScope;

  @SerializedName("browser")
  private HashMap<String, String> _browser;

  @SerializedName("browserRestrictions")
  private BrowserRestrictions _browserRestrictions;

  @SerializedName("keyboard")
  private HashMap<String, String> _keyboard;

  @SerializedName("customField")
  private CustomField _customField;

  @SerializedName("group_inclusion")
  private Map<String, ArrayList<String>> _groupInclusions;

  @SerializedName("deviceFinder")
  private HashMap<String, String> _deviceFinder;

  @SerializedName("keyManagement")
  private HashMap<String, String> _keyManagement;

  @SerializedName("uniqueLogin")
  private HashMap<String, String> _uniqueLogin;

  @SerializedName("impliedGroups")
  private ArrayList<ImpliedGroup> _impliedGroups;

  @SerializedName("header")
  private ArrayList<ConditionalLayoutItem> _header;

  @SerializedName("footer")
  private ArrayList<ConditionalLayoutItem> _footer;

  @SerializedName("persistedForegroundApp")
  private JsonObject _persistedForegroundApp;

  @SerializedName("emsSupportTool")
  private SupportAgentConfig _emsSupportTool;

  @SerializedName("knoxSettings")
  private KnoxSettings _knoxSettings;

  @SerializedName("forceLock")
  private JsonObject _forceLock;

  @SerializedName("appConfig")
  private HashMap<String, JsonObject> _appConfig;

  public String getConfigVersion() {
    return _configVersion;
  }

  public String getLicense() {
    return _license;
  }

  /**
   * Returns the stored broker list itself, so changes made by a caller show up in this config.
   */
  public ArrayList<HashMap<String, String>> getBrokerInfo() {
    return _brokerSettings;
  }

  /**
   * False both for a missing settings map and for an empty one.
   */
  public boolean hasSettings() {
    return (_settings != null && _settings.size() > 0);
  }

  /**
   * Returns the empty string when the key is absent, so callers can't tell an absent key from one
   * configured as empty; a key mapped to null returns null.
   */
  public String getSetting(Settings key) {
    if (hasSettings() && settingExists(key)) {
      return _settings.get(key.toString());
    }
    return "";
  }

  /**
   * Parses the stored string and returns zero both when the key is absent and when parsing fails.
   * For example "15" gives 15, while "1.5", " 15" or an empty value give 0.
   */
  public int getSettingInt(Settings key) {
    try {
      if (settingExists(key)) {
        return Integer.parseInt(getSetting(key));
      }
    } catch (Exception ex) {
      // nothing to do
    }

    return 0;
  }

  /**
   * Uses the same fallback as getSettingInt but with the long range, so a value such as
   * "3000000000" parses instead of dropping to 0.
   */
  public long getSettingLong(Settings key) {
    try {
      if (settingExists(key)) {
        return Long.parseLong(getSetting(key));
      }
    } catch (Exception ex) {
      // nothing to do
    }

    return 0;
  }

  /**
   * Writes into the existing settings map under the enum's JSON key; every typed getter then sees
   * the value until a later assign overwrites that key.
   */
  public void setSetting(Settings key, String value) {
    _settings.put(key.toString(), value);
  }

  /**
   * Boolean.parseBoolean accepts only "true" in any letter case, so "TRUE" gives true while "yes"
   * or "1" give false; an absent key also gives false.
   */
  public boolean getSettingBoolean(Settings key) {
    try {
      if (settingExists(key)) {
        return Boolean.parseBoolean(getSetting(key));
      }
    } catch (Exception ex) {
      // nothing to do
    }

    return false;
  }

  /**
   * The default applies only when the key is absent; a present value that is not "true", such as
   * "yes", yields false rather than the default.
   */
  public boolean getSettingBoolean(Settings key, boolean defaultValue) {
    try {
      if (settingExists(key)) {
        return Boolean.parseBoolean(getSetting(key));
      }
    } catch (Exception ex) {
      // nothing to do
    }

    return defaultValue;
  }


  /**
   * Every typed settings getter checks this first, so a key counts as present even when its value
   * is empty or unparsable, and the parse step then decides the fallback.
   */
  public boolean settingExists(Settings key) {
    String value = key.toString();
    return (_settings != null && _settings.size() > 0 && value != null && _settings.containsKey(value));
  }

  /**
   * Returns the empty string when the map is missing or the key is absent.
   */
  public String getExtAttr(String key) {
    if (_extAttrs != null && _extAttrs.size() > 0 && _extAttrs.containsKey(key)) {
      return _extAttrs.get(key);
    }
    return "";
  }

  public String getExtAttr(ExtendedAttributes key) {
    return getExtAttr(key.toString());
  }

  /**
   * An absent attribute reads as the empty string, which fails to parse, so absent and malformed
   * values both give 0.
   */
  public int getExtAttrInt(String key) {
    try {
      return Integer.parseInt(getExtAttr(key));
    } catch (Exception ex) {
      // nothing to do
    }
    return 0;
  }

  public int getExtAttrInt(ExtendedAttributes key) {
    return getExtAttrInt(key.toString());
  }

  /**
   * Absent attributes read as "" and parse to false; only a case-insensitive "true" gives true.
   */
  public boolean getExtAttrBoolean(String key) {
    try {
      return Boolean.parseBoolean(getExtAttr(key));
    } catch (Exception ex) {
      // nothing to do
    }
    return false;
  }

  public boolean getExtAttrBoolean(ExtendedAttributes key) {
    return getExtAttrBoolean(key.toString());
  }

  /**
   * Creates the map on first use, so it works even when the JSON had no extendedAttributes; an
   * existing key is overwritten.
   */
  public void setExtAttr(String key, String value) {
    if (_extAttrs == null) {
      _extAttrs = new HashMap<String, String>();
    }
    _extAttrs.put(key, value);
  }

  public void setExtAttr(ExtendedAttributes key, String value) {
    setExtAttr(key.toString(), value);
  }

  /**
   * Removing an absent key, or calling before any attribute exists, does nothing.
   */
  public void deleteExtAttr(String key) {
    if (_extAttrs != null) {
      if (_extAttrs.containsKey(key)) {
        _extAttrs.remove(key);
      }
    }
  }

  public void deleteExtAttr(ExtendedAttributes key) {
    deleteExtAttr(key.toString());
  }

  /**
   * Returns null rather than an empty list when the group is unknown, and hands back the stored
   * list itself, so a caller that changes it changes the config.
   */
  public ArrayList<String> getGroupArray(String key) {
    if (_groups != null && _groups.size() > 0 && _groups.containsKey(key)) {
      return _groups.get(key);
    }

    return null;
  }

  /**
   * An empty list is reported as null, so callers need only a null check.
   */
  public List<String> getFullyHidden() {
    if (_fullyHidden != null && _fullyHidden.size() > 0) {
      return _fullyHidden;
    }
    return null;
  }

  public LinkedTreeMap<String, ArrayList<LayoutItemDefinition>> getLayouts() {
    return _layouts;
  }

  /**
   * Same rules as getGroupArray: null when the group is unknown, otherwise the stored list itself.
   */
  public ArrayList<String> getGroupInclusions(String key) {
    if (_groupInclusions != null && _groupInclusions.size() > 0 && _groupInclusions.containsKey(key)) {
      return _groupInclusions.get(key);
    }

    return null;
  }

  /**
   * Builds a fresh set on each call from the layout keys and the group-inclusion keys; names found
   * only in the groups map are not included. Example: layouts {a, b} and inclusions {b, c} give
   * {a, b, c}.
   */
  public HashSet<String> getConfigGroups() {
    HashSet<String> groups = new HashSet<>();

    if (_layouts != null) {
      groups.addAll(_layouts.keySet());
    }

    if (_groupInclusions != null) {
      groups.addAll(_groupInclusions.keySet());
    }

    return groups;
  }

  public SupportAgentConfig getEmsSupportTool() {
    return _emsSupportTool;
  }

  public HashMap<String, String> getAuthSettingsLdap() {
    return _authSettingsLdap;
  }

  public ArrayList<HashMap<String, String>> getAuthSettingsLdapConnections() {
    return _authSettingsLdapConnections;
  }

  public HashMap<String, String> getAuthSettingsGoogle() {
    return _authSettingsGoogle;
  }

  public HashMap<String, String> getAuthSettingsOffice365() {
    return _authSettingsOffice365;
  }

  public JsonObject getAuthSettingsDemo() {
    return _authSettingsDemo;
  }

  public HashMap<String, String> getAuthSettingsOkta() {
    return _authSettingsOkta;
  }

  public HashMap<String, String> getAuthSettingsOktaRest() {
    return _authSettingsOktaRest;
  }

  public HashMap<String, String> getAuthSettingsOktaSession() {
    return _authSettingsOktaSession;
  }

  public HashMap<String, String> getAuthSettingsNfc() {
    return _authSettingsNfc;
  }

  public HashMap<String, String> getAuthSettingsAdal() {
    return _authSettingsAdal;
  }

  public HashMap<String, String> getAuthSettingsMsal() {
    return _authSettingsMsal;
  }

  public HashMap<String, String> getAuthSettingsOAuth2() {
    return _authSettingsOAuth2;
  }

  public HashMap<String, String> getOrientationOverride() {
    return _orientationOverride;
  }

  public HashMap<String, String> getExternalSiteInfoFinder() {
    return _externalSiteInfoFinder;
  }

  /**
   * True only when both packageName and activityName are present and non-empty; a map with just
   * one of them, or with an empty value, gives false.
   */
  public boolean hasExternalSiteInfoFinder() {
    if (_externalSiteInfoFinder != null && _externalSiteInfoFinder.size() > 0) {
      if (_externalSiteInfoFinder.containsKey("packageName") && _externalSiteInfoFinder.containsKey("activityName")) {
        String packageName = _externalSiteInfoFinder.get("packageName");
        String activityName = _externalSiteInfoFinder.get("activityName");
        return (packageName != null && packageName.length() > 0 && activityName != null && activityName.length() > 0);
      }
    }
    return false;
  }

  public HashMap<String, String> getExternalManualSiteInfoEntry() {
    return _externalManualSiteSelect;
  }

  public HashMap<String, String> getAssets() {
    return _assets;
  }

  public HashMap<String, String> getBrowser() {
    return _browser;
  }

  public HashMap<String, String> getEpmConfig() {
    return _epmConfig;
  }

  public JsonObject getEpmPluginConfig() {
    return _epmPluginConfig;
  }

  public HashMap<String, String> getRalvaTroChat() {
    return _ralvaTroChat;
  }

  public HashMap<String, String> getRemoteControl() {
    return _remoteControl;
  }

  public JsonObject getForceLockConfig() {
      return _forceLock;
  }

  /**
   * Copies the list into a new set, so duplicates collapse and callers may change the result
   * freely; null means no whitelist was configured, which differs from an empty set.
   */
  public Set<String> getSecureNotificationsWhitelist() {
    if (_secureNotifications != null && _secureNotifications.getWhitelist() != null) {
      return new HashSet<>(_secureNotifications.getWhitelist());
    }
    return null;
  }

  /**
   * Follows the same copy and null rules as the whitelist.
   */
  public Set<String> getSecureNotificationsBlacklist() {
    if (_secureNotifications != null && _secureNotifications.getBlacklist() != null) {
      return new HashSet<>(_secureNotifications.getBlacklist());
    }
    return null;
  }

  /**
   * Falls back to 3000 only when the whole secureNotifications block is absent; otherwise it
   * returns the block's own value.
   */
  public long getSecureNotificationsHeadsUpTime() {
    if (_secureNotifications != null) {
      return _secureNotifications.getHeadsUpTime();
    }
    return 3000;
  }

    /**
     * Returns false when the secureNotifications block is absent.
     */
    public boolean isSecureNotificationsHeadsUpEnabled() {
        if (_secureNotifications != null) {
            return _secureNotifications.isHeadsUpEnabled();
        }
        return false;
    }

    public boolean isSecureNotificationsEnabled() {
        if (_secureNotifications != null) {
            return _secureNotifications.isEnabled();
        }
        return false;
    }

  public String getBubbleColor() {
    return _secureNotifications.getBubbleColor();
  }

  public int getBubbleOffset() {
    return _secureNotifications.getBubbleOffset();
  }

  public int getSecureNotificationsSnooze() {
    return _secureNotifications.getSnoozeDuration();
  }

  public boolean shouldPlayAudioIfLocked() {
    return _secureNotifications.shouldPlayAudioIfLocked();
  }

  public List<String> getDisablePackages() {
    return _disablePackages;
  }

  public List<String> getUntouchables() {
    return _untouchables;
  }

  public List<String> getProtectedList() {
    return _protectedList;
  }

  public ArrayList<Pattern> getPatterns() {
    return _patterns;
  }

  /**
   * Converts the minute setting to milliseconds with int arithmetic: 15 minutes gives 900000 and
   * an absent or unparsable setting gives 0. Values above 35791 minutes exceed the int range,
   * because 35792 times 60000 is more than Integer.MAX_VALUE, and they wrap.
   */
  public int getIdleTimeInMilliseconds() {
    return this.getIdleTime() * 60000;
  }

  /**
   * Applies the same conversion to the maximum session time, with the same 0 fallback and the same
   * 35791-minute int limit.
   */
  public int getMaxSessionTimeInMilliSeconds() {
    return this.getMaxSessionTime() * 60000;
  }

  /**
   * Stores the caller's list itself; getWhiteList later returns this same list.
   */
  public void setPackageList(ArrayList<String> pkgList) {
    this._packageList = pkgList;
  }

  public int getIdleTime() {
    return getSettingInt(Settings.IDLE_TIME_IN_MINUTES);
  }

  public int getMaxSessionTime() {
    return getSettingInt(Settings.MAX_SESSION_TIME_IN_MINUTES);
  }

  /**
   * Returns the list stored by setPackageList or read under the field name, and null if neither
   * happened.
   */
  public ArrayList<String> getWhiteList() {
    return _packageList;
  }

  public boolean getActivateSearchBar() {
    return getSettingBoolean(Settings.ACTIVATE_SEARCH_BAR);
  }

  /**
   * Returns the stored map, which assign merges key by key and setDefaultSession replaces whole.
   */
  public HashMap<String, String> getDefaultSession() {
    return this._defaultSession;
  }

  public void setDefaultSession(HashMap<String, String> siteSession) {
    this._defaultSession = siteSession;
  }

  public ThemeConfig getTheme() {
    return _theme;
  }

  /**
   * Returns null when no altThemes map exists or when the name is not a key in it.
   */
  public ThemeConfig getAltTheme(String altThemeName) {
    ThemeConfig theme = null;
    if (_altThemes != null) {
      theme = _altThemes.get(altThemeName);
    }

    return theme;
  }

  public ConfigIntentScope getConfigIntentScope() {
    return _configIntentScope;
  }

  public CustomField getCustomField() {
    return _customField;
  }

  public HashMap<String, String> getLayoutSettings() {
    return _layoutSettings;
  }

  public ArrayList<ImpliedGroup> getImpliedGroupsConfig() { return _impliedGroups; }

  public KnoxSettings getKnoxSettings() { return _knoxSettings; }

  /**
   * Looks up the JSON object for one package name; the result is null when appConfig is absent or
   * has no entry for that package.
   */
  public JsonObject getAppConfig(String packageName){
    JsonObject packageConfig = null;

    if (_appConfig != null){
      packageConfig = _appConfig.get(packageName);
    }
    return packageConfig;
  }

  /**
   * Merges another Config over this one; a null argument changes nothing. Each field goes through
   * the helper for its type. Scalars, whole objects and plain lists are replaced when the incoming
   * value is present, string maps and group maps take incoming keys over existing ones, and
   * brokers, implied groups, header and footer merge by id. Every field except _packageList takes
   * part. Containers are changed in place, and where this side is null the incoming container is
   * adopted itself, so both configs may then share it.
   */
  public void assign(Config config) {
    if (config != null) {
      // Strings follow the empty-is-absent rule, so an incoming "" keeps the current value.
      this._configVersion = this.assign(config._configVersion, this._configVersion);
      this._license = this.assign(config._license, this._license);
      this._groupInclusions = this.assign(config._groupInclusions, this._groupInclusions);
      this._settings = this.assign(config._settings, this._settings);
      this._groups = this.assign(config._groups, this._groups);
      // List fields resolve to the generic List overload and are replaced whole when present.
      this._fullyHidden = this.assign(config._fullyHidden, this._fullyHidden);
      // Resolves to the ArrayList<Pattern> overload, the more specific match, which replaces the
      // list whole.
      this._patterns = this.assign(config._patterns, this._patterns);
      this._extAttrs = this.assign(config._extAttrs, this._extAttrs);
      this._defaultSession = this.assign(config._defaultSession, this._defaultSession);
      this._untouchables = this.assign(config._untouchables, this._untouchables);
      this._disablePackages = this.assign(config._disablePackages, this._disablePackages);
      this._protectedList = this.assign(config._protectedList, this._protectedList);
      this._secureDevice = this.assign(config._secureDevice, this._secureDevice);
      // Merged in place only when both sides are present; with either side null, the current value
      // is kept.
      if (this._emsSupportTool != null && config._emsSupportTool != null) {
        this._emsSupportTool.assign(config._emsSupportTool);
      }

      // Replaces whole groups: an incoming group's item list supersedes the existing one without
      // any item-level merging.
      this._layouts = this.assignLayouts(config._layouts, this._layouts);
      this._layoutSettings = this.assign(config._layoutSettings, this._layoutSettings);
      this._theme = this.assign(config._theme, this._theme);
      // Copied straight from the incoming config with no presence check, as are the LDAP
      // connections, browser restrictions, persisted foreground app and appConfig below.
      this._altThemes = config._altThemes;
      this._configIntentScope = this.assign(config._configIntentScope, this._configIntentScope);
      // Brokers merge by brokerId; assignBrokers holds the duplicate and missing-id rules.
      this._brokerSettings = this.assignBrokers(config._brokerSettings, this._brokerSettings);
      this._authSettingsLdap = this.assign(config._authSettingsLdap, this._authSettingsLdap);
      this._authSettingsLdapConnections = config._authSettingsLdapConnections;
      this._authSettingsGoogle = this.assign(config._authSettingsGoogle, this._authSettingsGoogle);
      this._authSettingsOffice365 = this.assign(config._authSettingsOffice365, this._authSettingsOffice365);
      this._authSettingsDemo = this.assign(config._authSettingsDemo, this._authSettingsDemo);
      this._authSettingsOkta = this.assign(config._authSettingsOkta, this._authSettingsOkta);
      this._authSettingsOktaRest = this.assign(config._authSettingsOktaRest, this._authSettingsOktaRest);
      this._authSettingsOktaSession = this.assign(config._authSettingsOktaSession, this._authSettingsOktaSession);
      this._authSettingsNfc = this.assign(config._authSettingsNfc, this._authSettingsNfc);
      this._authSettingsAdal = this.assign(config._authSettingsAdal, this._authSettingsAdal);
      this._authSettingsMsal = this.assign(config._authSettingsMsal, this._authSettingsMsal);
      this._authSettingsOAuth2 = this.assign(config._authSettingsOAuth2, this._authSettingsOAuth2);
      this._secureNotifications = this.assign(config._secureNotifications, this._secureNotifications);
      this._knownLaunchers = this.assign(config._knownLaunchers, this._knownLaunchers);
      this._keyboard = this.assign(config._keyboard, this._keyboard);
      this._browser = this.assign(config._browser, this._browser);
      this._browserRestrictions = config._browserRestrictions;
      this._customField = this.assign(config._customField, this._customField);
      this._orientationOverride = this.assign(config._orientationOverride, this._orientationOverride);
      this._externalSiteInfoFinder = this.assign(config._externalSiteInfoFinder, this._externalSiteInfoFinder);
      this._externalManualSiteSelect = this.assign(config._externalManualSiteSelect, this._externalManualSiteSelect);
      this._luggageTag = this.assign(config._luggageTag, this._luggageTag);
      this._approvedNetworks = this.assign(config._approvedNetworks, this._approvedNetworks);
      this._assets = this.assign(config._assets, this._assets);
      this._epmConfig = this.assign(config._epmConfig, this._epmConfig);
      this._ralvaTroChat = this.assign(config._ralvaTroChat, this._ralvaTroChat);
      this._remoteControl = this.assign(config._remoteControl, this._remoteControl);
      this._authorizedClients = this.assign(config._authorizedClients, this._authorizedClients);
      this._deviceFinder = this.assign(config._deviceFinder, this._deviceFinder);
      this._keyManagement = this.assign(config._keyManagement, this._keyManagement);
      this._uniqueLogin = this.assign(config._uniqueLogin, this._uniqueLogin);
      // Implied groups, header and footer merge by key, replacing matches in place and appending
      // unmatched entries after the existing ones.
      this._impliedGroups = this.assignImpliedGroups(config._impliedGroups, this._impliedGroups);
      this._header = this.assignConditionalLayouts(config._header, this._header);
      this._footer = this.assignConditionalLayouts(config._footer, this._footer);
      this._epmPluginConfig = this.assign(config._epmPluginConfig, this._epmPluginConfig);
      this._persistedForegroundApp = config._persistedForegroundApp;
      // Knox settings are the one object field merged by its own assign rather than replaced.
      this._knoxSettings = this.assign(config._knoxSettings, this._knoxSettings);
      this._forceLock = this.assign(config._forceLock, this._forceLock);
      this._appConfig = config._appConfig;
    }
  }

  /**
   * Treats null and the empty string alike, so incoming JSON cannot clear a string field by
   * sending an empty value.
   */
  private String assign(String incoming, String existing) {
    if (incoming != null && incoming.length() > 0) {
      return incoming;
    }
    return existing;
  }

  /**
   * An incoming custom field counts as present only when its format is set; one without a format
   * leaves the current value.
   */
  private CustomField assign(CustomField incoming, CustomField existing) {
    if (incoming != null && incoming.getFormat() != null) {
      return incoming;
    }
    return existing;
  }

  /**
   * With both sides present, the result is whatever existing.assign(incoming) returns, so the
   * merge rules live in KnoxSettings; with one side null, the other side is returned.
   */
  private KnoxSettings assign(KnoxSettings incoming, KnoxSettings existing) {
    if (incoming == null) {
      return existing;
    } else {
      if (existing != null) {
        return existing.assign(incoming);
      } else {
        return incoming;
      }
    }
  }

  private ArrayList<Pattern> append(ArrayList<Pattern> incoming, ArrayList<Pattern> existing) {
    if (incoming != null) {
      if (existing == null) {
        existing = incoming;
      } else {
        existing.addAll(incoming);
      }
    }
    return existing;
  }

  /**
   * Every existing entry whose group equals an incoming entry's group is replaced by it in place.
   * Incoming entries that match none are collected and appended after the loop, so they never
   * match one another, and unmatched same-group duplicates are all appended. Entries with a null
   * group never match and are always appended. Example: existing [A, B] and incoming [B2, C] give
   * [A, B2, C]. With no existing list, the incoming list is adopted whole.
   */
  private ArrayList<ImpliedGroup> assignImpliedGroups(ArrayList<ImpliedGroup> incoming, ArrayList<ImpliedGroup> existing) {
    if (incoming != null) {
      ArrayList<ImpliedGroup> toAdd = new ArrayList<ImpliedGroup>();
      if (existing == null) {
        return incoming;
      } else {
        for (int j = 0; j < incoming.size(); j++) {
          ImpliedGroup in = incoming.get(j);
          boolean found = false;
          for (int i = 0; i < existing.size(); i++) {
            ImpliedGroup ex = existing.get(i);
            if (in.getGroup() != null && ex.getGroup() != null && in.getGroup().equals(ex.getGroup())) {
              existing.set(i, in);
              found = true;
            }
          }
          if (!found) {
            toAdd.add(in);
          }
        }
        if (toAdd.size() > 0) {
          existing.addAll(toAdd);
        }
      }
    }
    return existing;
  }

  /**
   * Uses the same id-based merge as assignImpliedGroups, except that an unmatched incoming item
   * with a null id is dropped rather than appended. When no existing list exists, the incoming
   * list is adopted with its null-id items kept. Example: existing [h1, h2] and incoming [h2b with
   * h2's id, x, an item without id] give [h1, h2b, x].
   */
  private ArrayList<ConditionalLayoutItem> assignConditionalLayouts(ArrayList<ConditionalLayoutItem> incoming, ArrayList<ConditionalLayoutItem> existing) {
    if (incoming != null) {
      ArrayList<ConditionalLayoutItem> toAdd = new ArrayList<ConditionalLayoutItem>();
      if (existing == null) {
        return incoming;
      } else {
        for (int j = 0; j < incoming.size(); j++) {
          ConditionalLayoutItem in = incoming.get(j);
          boolean found = false;
          for (int i = 0; i < existing.size(); i++) {
            ConditionalLayoutItem ex = existing.get(i);
            if (in.getId() != null && ex.getId() != null && in.getId().equals(ex.getId())) {
              existing.set(i, in);
              found = true;
            }
          }
          if (!found && in.getId() != null) {
            toAdd.add(in);
          }
        }
        if (toAdd.size() > 0) {
          existing.addAll(toAdd);
        }
      }
    }
    return existing;
  }

  /**
   * With both sides present, writes each intent kind back into the existing scope's fields. The
   * assign overload matching that kind's type decides between the incoming and existing values, so
   * kinds the incoming JSON leaves out keep their current values.
   */
  private ConfigIntentScope assign(ConfigIntentScope incoming, ConfigIntentScope existing) {
    if (incoming != null) {
      if (existing == null) {
        existing = incoming;
      } else {
        existing._loginIntents = this.assign(incoming.getLoginIntents(), existing.getLoginIntents());
        existing._logoutIntents = this.assign(incoming.getLogoutIntents(), existing.getLogoutIntents());
        existing._postLogoutIntents = this.assign(incoming.getPostLogoutIntents(), existing.getPostLogoutIntents());
        existing._bootIntents = this.assign(incoming.getBootIntents(), existing.getBootIntents());
        existing._screenOnIntents = this.assign(incoming.getScreenOnIntents(), existing.getScreenOnIntents());
        existing._screenOffIntents = this.assign(incoming.getScreenOffIntents(), existing.getScreenOffIntents());
        existing._cradleIntents = this.assign(incoming.getCradleIntents(), existing.getCradleIntents());
        existing._uncradleIntents = this.assign(incoming.getUncradleIntents(), existing.getUncradleIntents());
        existing._motionLockEnter = this.assign(incoming.getMotionLockEnterIntents(), existing.getMotionLockEnterIntents());
        existing._motionLockExit = this.assign(incoming.getMotionLockExitIntents(), existing.getMotionLockExitIntents());
        existing._siteChange = this.assign(incoming.getSiteChangeIntents(), existing.getSiteChangeIntents());
        existing._preLoginIntents = this.assign(incoming.getPreLoginIntents(), existing.getPreLoginIntents());
      }
    }
    return existing;
  }

  /**
   * Copies incoming entries over the existing map in place, so incoming keys win and other
   * existing keys survive. For example, {a:1, b:2} merged with {b:3, c:4} becomes {a:1, b:3, c:4}.
   * An incoming null value overwrites too. With no existing map, the incoming map itself is
   * adopted.
   */
  private HashMap<String, String> assign(HashMap<String, String> incoming, HashMap<String, String> existing) {
    if (incoming != null) {
      if (existing == null) {
        existing = incoming;
      } else {
        for (Map.Entry<String, String> entry : incoming.entrySet()) {
          existing.put(entry.getKey(), entry.getValue());
        }
      }
    }

    return existing;
  }

  /**
   * Merges group maps at key level: an incoming group's list replaces the existing list for that
   * group whole, while groups absent from the incoming map stay. For example, existing {ops:[a,
   * b]} with incoming {ops:[c]} becomes {ops:[c]}.
   */
  private Map<String, ArrayList<String>> assign(Map<String, ArrayList<String>> incoming, Map<String, ArrayList<String>> existing) {
    if (incoming != null) {
      if (existing == null) {
        existing = incoming;
      } else {
        for (Map.Entry<String, ArrayList<String>> entry : incoming.entrySet()) {
          existing.put(entry.getKey(), entry.getValue());
        }
      }
    }

    return existing;
  }

  /**
   * Only incoming entries that carry a brokerId take part in a merge; the others are skipped. A
   * match replaces every existing entry with that id. An unmatched entry is appended at once, so a
   * later incoming entry with the same id replaces it, and only the last of several same-id
   * incoming entries remains. When nothing exists yet, the incoming list is adopted whole, entries
   * without an id included.
   */
  private ArrayList<HashMap<String, String>> assignBrokers(ArrayList<HashMap<String, String>> incomingBrokers, ArrayList<HashMap<String, String>> existingBrokers) {
    if (incomingBrokers != null) {
      if (existingBrokers == null) {
        existingBrokers = incomingBrokers;
      } else {
        for (HashMap<String, String> incomingBroker : incomingBrokers) {
          String brokerId = incomingBroker.get(Messaging.BROKER_ID.toString());
          if (brokerId != null) {
            boolean found = false;
            for (int i = 0; i < existingBrokers.size(); i++) {
              if (brokerId.equals(existingBrokers.get(i).get(Messaging.BROKER_ID.toString()))) {
                existingBrokers.set(i, incomingBroker);
                found = true;
              }
            }
            if (!found) {
              existingBrokers.add(incomingBroker);
            }
          }
        }
      }
    }
    return existingBrokers;
  }

  /**
   * Applies the same key-level replacement to layouts; because LinkedTreeMap keeps insertion
   * order, existing groups stay in their positions and new groups follow them.
   */
  private LinkedTreeMap<String, ArrayList<LayoutItemDefinition>> assignLayouts(LinkedTreeMap<String, ArrayList<LayoutItemDefinition>> incoming, LinkedTreeMap<String, ArrayList<LayoutItemDefinition>> existing) {
    if (incoming != null) {
      if (existing == null) {
        existing = incoming;
      } else {
        for (Map.Entry<String, ArrayList<LayoutItemDefinition>> entry : incoming.entrySet()) {
          existing.put(entry.getKey(), entry.getValue());
        }
      }
    }

    return existing;
  }

  private Map<String, ArrayList<String>> append(Map<String, ArrayList<String>> incoming, Map<String, ArrayList<String>> existing) {
    if (incoming != null) {
      if (existing == null) {
        existing = incoming;
      } else {
        for (Map.Entry<String, ArrayList<String>> entry : incoming.entrySet()) {
          String id = entry.getKey();
          ArrayList<String> list = entry.getValue();

          if (existing.containsKey(id)) {
            ArrayList<String> existingList = existing.get(id);
            existingList.addAll(list);
            existing.put(id, existingList);
          }
        }
      }
    }

    return existing;
  }

  /**
   * Stores the launchers under the group, replacing any earlier list. It also gives the group a
   * group-inclusion entry holding only itself unless one already exists, and it leaves an existing
   * inclusion list unchanged. Example: addGroup("ops", list) on an empty config yields groups
   * {ops: list} and group_inclusion {ops: [ops]}, so getConfigGroups then reports ops.
   */
  public void addGroup(String group, ArrayList<String> launchers) {
    if (_groups == null) {
      _groups = new HashMap<>();
    }
    _groups.put(group, launchers);

    if (_groupInclusions == null) {
      _groupInclusions = new HashMap<>();
    }
    if (!_groupInclusions.containsKey(group)) {
      ArrayList<String> groups = new ArrayList<>();
      groups.add(group);
      _groupInclusions.put(group, groups);
    }
  }

  public List<String> getKnownLaunchers() {
    return this._knownLaunchers;
  }

  /**
   * Lookup keys are the Keyboard ids, not the constant names.
   */
  public boolean doesKeyboardSettingExist(Keyboard key) {
    return (_keyboard != null) && (_keyboard.size() > 0) && _keyboard.containsKey(key.toString());
  }

  /**
   * Returns the empty string when the keyboard block or the key is missing.
   */
  public String getKeyboardSetting(Keyboard key) {
    if (doesKeyboardSettingExist(key)) {
      return _keyboard.get(key.toString());
    }
    return "";
  }

  /**
   * The default applies only to an absent key; a present value other than a case-insensitive
   * "true" yields false.
   */
  public boolean getKeyboardSettingBoolean(Keyboard key, boolean defaultValue) {
    try {
      if (doesKeyboardSettingExist(key)) {
        return Boolean.parseBoolean(getKeyboardSetting(key));
      }
    } catch (Exception ex) {
      // nothing to do
    }

    return defaultValue;
  }

  /**
   * Takes a raw string key; Browser constants supply the expected ids through toString.
   */
  public boolean doesBrowserSettingExist(String key) {
    return (_browser != null) && (_browser.size() > 0) && _browser.containsKey(key);
  }

  public String getBrowserSetting(String key) {
    if(doesBrowserSettingExist(key)){
      return _browser.get(key);
    }
    return "";
  }

  /**
   * The default applies only when the key is absent; any present value parses, with only "true" in
   * any case giving true.
   */
  public boolean getBrowserSettingBoolean(String key, boolean defaultValue){
    try{
      if(doesBrowserSettingExist(key)){
        return Boolean.parseBoolean(getBrowserSetting(key));
      }
    }catch(Exception ex){
      // nothing to do
    }

    return defaultValue;
  }

  public BrowserRestrictions getBrowserRestrictions() {
    return _browserRestrictions;
  }

  /**
   * Returns the empty string when the deviceFinder block or the key is missing.
   */
  public String getDeviceFinderSetting(String key) {
    if(_deviceFinder != null && _deviceFinder.size() > 0 && _deviceFinder.containsKey(key)) {
      return _deviceFinder.get(key);
    }

    return "";
  }

  /**
   * Constants map to JSON keys through toString, which returns the id given to the constructor.
   */
  public enum RemoteControl {
    ALLOW_USER_TO_STOP("allowUserStop"),
    ALLOW_TOKEN_REUSE("allowTokenReuse"),
    HOST("host"),
    VIDEO_POINTS_OVERRIDE("videoPointsOverride");

    private String id;
    RemoteControl(String id) {
      this.id = id;
    }

    public String toString() {
      return id;
    }
  }

  /**
   * Returns the empty string when the keyManagement block or the key is missing; callers parse the
   * string themselves.
   */
  public String getKeyMgmtSetting(KeyManagement key) {
    if(_keyManagement != null && _keyManagement.size() > 0 && _keyManagement.containsKey(key.toString())) {
      return _keyManagement.get(key.toString());
    }

    return "";
  }

  public String getUniqueLoginSetting(UniqueLogin key) {
    if(_uniqueLogin != null && _uniqueLogin.size() > 0 && _uniqueLogin.containsKey(key.toString())) {
      return _uniqueLogin.get(key.toString());
    }

    return "";
  }

  /**
   * Returns false when the uniqueLogin block or the enforceUniqueLogin key is missing; otherwise
   * only a case-insensitive "true" enables it.
   */
  public boolean getEnforceUniqueLogin() {
    if(_uniqueLogin != null && _uniqueLogin.size() > 0 && _uniqueLogin.containsKey(UniqueLogin.ENFORCE_UNIQUE_LOGIN.toString())) {
      return Boolean.parseBoolean(_uniqueLogin.get(UniqueLogin.ENFORCE_UNIQUE_LOGIN.toString()));
    }

    return false;
  }

  public enum UniqueLogin {

    ENFORCE_UNIQUE_LOGIN("enforceUniqueLogin"),
    HOST("host"),
    APIKEY("apiKey");

    private String id;
    UniqueLogin(String id) {
      this.id = id;
    }

    public String toString() {
      return id;
    }
  }

  public enum KeyManagement {
    ENABLED("enabled"),
    BASE_URL("baseUrl"),
    REFRESH_INTERVAL_IN_SECONDS("refreshIntervalInSeconds");

    private final String id;

    KeyManagement(String id) {
      this.id = id;
    }

    public String toString() {
      return id;
    }
  }

  /**
   * Returns the default when the key is absent or the value is not an integer; for example
   * thresholdInMinutes "30" gives 30, while "30m" gives the default.
   */
  public int getLuggageTagSettingInt(LuggageTag key, int defaultValue) {
    try {
      if (doesLuggageTagSettingExist(key.toString())) {
        return Integer.parseInt(getLuggageTagSetting(key));
      }
    } catch (Exception ex) {
      // nothing to do
    }

    return defaultValue;
  }

  /**
   * Unlike the int variant, this tests the value rather than the key: an absent key and an empty
   * value both yield the default, while any other value gives true only for a case-insensitive
   * "true".
   */
  public boolean getLuggageTagBoolean(LuggageTag key, boolean defaultValue) {
    try {
      String val = getLuggageTagSetting(key);
      if (val.length() > 0) {
        return Boolean.parseBoolean(val);
      }
    } catch (Exception ex) {
      // nothing to do
    }

    return defaultValue;
  }

  /**
   * Returns the empty string when the luggageTag block or the key is missing.
   */
  public String getLuggageTagSetting(LuggageTag key) {
    if (doesLuggageTagSettingExist(key.toString())) {
      return _luggageTag.get(key.toString());
    }
    return "";
  }

  private boolean doesLuggageTagSettingExist(String key) {
    return (_luggageTag != null) && (_luggageTag.size() > 0) && _luggageTag.containsKey(key);
  }

  public SecureDevice getSecureDevice() {
    return _secureDevice;
  }

  /**
   * An empty list is reported as null.
   */
  public List<String> getApprovedNetworks() {
    if (_approvedNetworks != null && _approvedNetworks.size() > 0) {
      return _approvedNetworks;
    }
    return null;
  }

  public ArrayList<ConditionalLayoutItem> getHeader() {
    return _header;
  }

  public ArrayList<ConditionalLayoutItem> getFooter() {
    return _footer;
  }

  public JsonObject getPersistedForegroundApp() {
    return _persistedForegroundApp;
  }

  /**
   * Returns false for a missing or empty assets map as well as for an unknown name.
   */
  public boolean doesAssetNameExist(String key) {
    return (_assets != null) && (_assets.size() > 0) && _assets.containsKey(key);
  }

  /**
   * Returns the list as stored, so an empty list stays empty here, unlike getApprovedNetworks and
   * getFullyHidden.
   */
  public List<String> getAuthorizedClients() {
    if (_authorizedClients != null) {
      return _authorizedClients;
    }

    return null;
  }

  /**
   * Serializes with a fresh Gson instance under the serialized names; default Gson omits null
   * fields, and _packageList appears under its field name.
   */
  public String toString() {
    return new Gson().toJson(this);
  }

  /**
   * Replaces the whole object: any non-null incoming value wins, and its inner fields are not
   * merged.
   */
  private SecureDevice assign(SecureDevice incoming, SecureDevice existing) {
    if (incoming != null) {
      return incoming;
    }
    return existing;
  }

  private SecureNotificationsDefinition assign(SecureNotificationsDefinition incoming, SecureNotificationsDefinition existing) {
    if (incoming != null) {
      return incoming;
    }
    return existing;
  }

  private ThemeConfig assign(ThemeConfig incoming, ThemeConfig existing) {
    if (incoming != null) {
      return incoming;
    }
    return existing;
  }

  /**
   * JSON objects are replaced whole, so an incoming object drops every key of the existing one,
   * even keys it doesn't mention.
   */
  private JsonObject assign(JsonObject incoming, JsonObject existing) {
    if (incoming != null) {
      return incoming;
    }
    return existing;
  }

  private Boolean assign(Boolean incoming, Boolean existing) {
    if (incoming != null) {
      return incoming;
    }
    return existing;
  }

  private Integer assign(Integer incoming, Integer existing) {
    if (incoming != null) {
      return incoming;
    }
    return existing;
  }

  private Object assign(Object incoming, Object existing) {
    if (incoming != null) {
      return incoming;
    }
    return existing;
  }

  /**
   * Chosen over the generic List overload for ArrayList<Pattern> fields, with the same
   * replace-whole rule.
   */
  private ArrayList<Pattern> assign(ArrayList<Pattern> incoming, ArrayList<Pattern> existing) {
    if (incoming != null) {
      return incoming;
    }
    return existing;
  }

  /**
   * Plain lists are replaced whole whenever the incoming list is non-null, even when it is empty,
   * so an empty JSON array clears the list.
   */
  private <T> List<T> assign(List<T> incoming, List<T> existing) {
    if (incoming != null) {
      return incoming;
    }
    return existing;
  }

  /**
   * Key strings for theme entries, read through toString.
   */
  public enum Themes {
    ENABLE("enable"),
    LOGO("logo"),
    ACCENT_COLOR("accentColor"),
    WALLPAPER_IMAGE("wallpaperImage"),
    DUO_TONE_WHITE("duoToneWhite"),
    DUO_TONE_BLACK("duoToneBlack"),
    BLUR_RADIUS("blurRadius"),
    BLUR_PASSES("blurPasses"),
    BACKGROUND("background"),
    FOLDER_BACKGROUND_COLOR("folderBackgroundColor"),
    BADGE_COLOR("badgeColor"),
    SEARCH_ICON("searchIcon");

    private String id;
    Themes(String id) {
      this.id = id;
    }
    public String toString() {
      return id;
    }

  }

  /**
   * Keys for extendedAttributes; the getExtAttr, setExtAttr and deleteExtAttr overloads taking
   * this enum pass its id to the string versions.
   */
  public enum ExtendedAttributes {
    DEVICE_ID("deviceId"),
    SITE_ID("siteId"),
    SITE_NAME("siteName"),
    SITE_GROUPS("siteGroups"),
    SITE_THEME("siteTheme"),
    MAC_ADDRESS("macAddress"),
    DEVICE_IMEI("imei"),
    CUSTOM_FIELD("customField"),
    PHONE_NUMBER("phoneNumber");

    private String id;
    ExtendedAttributes(String id) {
      this.id = id;
    }
    public String toString() {
      return id;
    }
  }

  public enum Browser {
    BROWSER_SETTINGS("browser"),
    FIX_ORIENTATION("fixOrientation"),
    ALLOW_URL_EDIT("allowUrlEdit"),
    SHOW_URL("showUrl"),
    ALLOW_COOKIE_PREVIEW("allowCookiePreview"),
    ENABLE_PINCH_TO_ZOOM("enablePinchToZoom");

    private String id;
    Browser(String id) {
      this.id = id;
    }
    public String toString() {
      return id;
    }
  }

  public enum Keyboard {
    KEYBOARD_SETTINGS("keyboard"),
    KEY_PREVIEW("keyPreview"),
    TOGGLE_LOGGED_IN("toggleLoggedIn"),
    ALLOW_TOGGLE("allowToggle");

    private String id;
    Keyboard(String id) {
      this.id = id;
    }
    public String toString() {
      return id;
    }
  }

  /**
   * Key strings for layoutSettings entries; this class returns that map whole and leaves the
   * lookups to callers.
   */
  public enum LayoutSettings {
    COLUMNS("columns"),
    TABLET_COLUMNS("tabletColumns"),
    FOLDER_COLUMNS("folderColumns"),
    ICON_SIZE("iconSize"),
    HEIGHT_ADJUST("heightAdjust"),
    SHOW_LABEL("showLabel"),
    BOLD_TYPE_LABEL("boldTypeLabel"),
    LABEL_FONT_SIZE("labelFontSize"),
    QUICK_START_ICON_SIZE("quickStartIconSize"),
    PAGE_WIDTH_OFFSET_OVERRIDE("pageWidthOffsetOverride");

    private String id;
    LayoutSettings(String id) {
      this.id = id;
    }
    public String toString() {
      return id;
    }
  }

  /**
   * Each constant's id is the key looked up in the settings map, so changing an id changes which
   * JSON key is read, while renaming a constant does not. Several ids differ from their constant
   * names, for example QUICK_START_REAUTH_PACKAGE reads "secondaryAuthQuickStartPackage", so match
   * JSON by id.
   */
  public enum Settings {
    DEFAULT_SITE_ID("defaultSiteId"),
    DEFAULT_LOCATION("defaultLocation"),
    PHONE_SETTING("phoneSetting"),
    PHONE_SERVICE("phoneService"),
    PHONE_PERSIST_EXTENSION("phonePersistExtension"),
    ADMIN_PASSWORD("adminPassword"),
    ADMIN_USER_ID("adminUserId"),
    SUPPRESS_REPORTING_USER_ID("suppressUserId"),
    ENABLE_NOTIFICATIONS("enableNotifications"),
    USE_APP_ENABLER("useAppEnabler"),
    USE_SITE_INFO_SERVICE("useSiteInfoService"),
    DISALLOW_SITE_CHANGE("disallowSiteChange"),
    DISALLOW_LOGGED_IN_SITE_CHANGE("disallowLoggedInSiteChange"),
    DISALLOW_MANUAL_SITE_CHANGE("disallowManualSiteChange"),
    REFRESH_SITE_ON_STARTUP("refreshSiteOnStartup"),
    REFRESH_SITE_ON_NETWORK_CHANGE("refreshSiteOnNetworkChange"),
    REFRESH_SITE_REQUIRES_NETWORK("refreshSiteRequiresNetwork"),
    SITELIST_URL("sitelistUrl"),
    SITELIST_POLLING_INTERVAL_MINUTES("siteListPollingIntervalMinutes"),
    LOCK_IN_MOTION("lockInMotion"),
    LOCK_IN_MOTION_CONFIDENCE("lockInMotionConfidence"),
    LOCK_IN_MOTION_INTERVAL("lockInMotionInterval"),
    LOCK_IN_MOTION_USE_GPS("lockInMotionUseGps"),
    LOCK_IN_MOTION_SPEED_IN_MPH("lockInMotionSpeedInMph"),
    LOCK_IN_MOTION_GPS_UPDATE_INTERVAL("lockInMotionGpsUpdateInterval"),
    LOCK_IN_MOTION_GPS_MIN_DISTANCE_THRESHOLD("lockInMotionGpsMinDistanceThreshold"),
    CLEAR_APP_DATA_EXCLUDE_LIST("clearAppDataExcludeList"),
    CLEAR_APP_DATA_INCLUDE_LIST("clearAppDataIncludeList"),
    CLEAR_APP_DATA_ON_LOGOUT("clearAppDataOnLogout"),
    CLEAR_RECENT_INCLUDE_LIST("clearRecentIncludeList"),
    CLEAR_RECENT_EXCLUDE_LIST("clearRecentExcludeList"),
    CLEAR_RECENT_TASKS_DELAY("clearRecentTasksDelay"),
    STOP_VISIBLE_TASKS("stopVisibleTasks"),
    ENABLE_NFC_TAP_LOGIN("enableNfcTapLogin"),
    NFC_DATA_TYPES("nfcDataTypes"),
    NFC_LOGIN_SUPPORT("nfcLogicSupport"),
    NFC_TURN_OFF("nfcTurnOff"),
    NFC_TURN_ON_AT_LOGIN("nfcTurnOnAtLogin"),
    CRADLE_LOGOUT_DELAY_IN_SECONDS("cradleLogoutDelayInSeconds"),
    DISTANCE_IN_METERS("distanceInMeters"),
    IDLE_TIME_IN_MINUTES("idleTimeInMinutes"),
    MAX_SESSION_TIME_IN_MINUTES("maxSessionTimeInMinutes"),
    HEADS_UP_TIMEOUT("headsUpTimeout"),
    SCREEN_TIMEOUT("screenTimeout"),
    EXTERNAL_AUTH_INTENT_ACTIONS("externalAuthIntentActions"),
    REQUIRE_AUTH_LOCK_DELAY("requireAuthLockDelay"),
    REQUIRE_AUTH_ON_SCREEN_ON("requireAuthOnScreenOn"),
    SECONDARY_AUTH_REQUIRED("secondaryAuthRequired"),
    @Deprecated
    USE_FACE_RECOGNITION("useFaceRecognition"),
    USE_SECONDARY_AUTH("useSecondaryAuth"),
    ALTERNATE_SECONDARY_AUTH("alternateSecondaryAuth"),
    VERIFY_IDP_ON_REAUTH("verifyIdpOnReauth"),
    AUTH_BROKER_SERVICE("authBrokerService"),
    AUTH_BROKER_CERTIFICATE_VERSION("authBrokerCertVersion"),
    AUTH_PROFILE_MANAGER("authProfileManager"),
    CENTRAL_AUTH_URL("centralAuthUrl"),
    PIN_ENFORCE_CONSECUTIVE_RULE("pinEnforceConsecutiveRule"),
    PIN_ENFORCE_SEQUENTIAL_RULE("pinEnforceSequentialRule"),
    PIN_ENFORCE_BLACKLIST("pinEnforceBlackList"),
    PIN_MAX_RETRY_COUNT("pinMaxRetryCount"),
    PIN_MAX_LENGTH("pinMaxLength"),
    SECONDARY_AUTH_PIN_LENGTH("secondaryAuthPinLength"),
    PIN_AUTO_SUBMIT("pinAutoSubmit"),
    SECONDARY_AUTH_SCREEN_OFF("secondaryAuthWhenScreenOff"),
    ACTIVATE_SEARCH_BAR("activateSearchBar"),
    BROKER_URL("brokerUrl"),
    DISABLE_RECENTS("disableRecents"),
    LOG_LEVEL("logLevel"),
    PORTRAIT_DIAGONAL_INCHES("portraitDiagonalInches"),
    UNSECURED_DEVICE_TIMEOUT_IN_SECS("unsecuredDeviceTimeoutInSecs"),
    UNSECURED_DEVICE_EFFECTS("unsecuredDeviceEffects"),
    UNSECURED_DEVICE_EFFECTS_SOUND("unsecuredDeviceEffectsSound"),
    UNSECURED_DEVICE_EFFECTS_VOLUME("unsecuredDeviceSoundVolume"),
    UNSECURED_DEVICE_ALARM_SOUND("unsecuredDeviceAlarmSound"),
    UNSECURED_DEVICE_START_LOGIN("unsecureDeviceStartLogin"),
    SECURE_DEVICE_SNOOZE_DURATION("secureDeviceSnoozeDuration"),
    SECURE_DEVICE_MAX_SNOOZE_COUNT("secureDeviceMaxSnoozeCount"),
    SECURE_DEVICE_PACKAGE_WHITELIST("secureDevicePackageWhitelist"),
    CRADLE_IGNORE_LOGOUT("onCradleIgnoreLogout"),
    KNOX_LICENSE_KEY("knoxLicenseKey"),
    KNOX_PROKIOSK_MODE("knoxProKioskMode"),
    THIRD_PARTY_AUTH_KEY("thirdPartyAuthKey"),
    ELO_SCANNER_CUSTOM_SOUND("eloScannerCustomSound"),
    QUICK_START_REAUTH_PACKAGE("secondaryAuthQuickStartPackage"),
    QUICK_START_REAUTH_ICON("secondaryAuthQuickStartIcon"),
    CLIENT_ID("client_id"),
    DISCOVERY_URI("discovery_uri"),
    AUTHORIZATION_SCOPE("authorization_scope"),
    REDIRECT_URI("redirect_uri"),
    AUTHORIZATION_ENDPOINT_URI("authorization_endpoint_uri"),
    TOKEN_ENDPOINT_URI("token_endpoint_uri"),
    USER_INFO_ENDPOINT_URI("user_info_endpoint_uri"),
    REGISTRATION_ENDPOINT_URI("registration_endpoint_uri"),
    ADAL_AUTHORITY("adal_authority"),
    ADAL_CLIENT_ID("adal_clientId"),
    ADAL_RESOURCE_ID("adal_resourceId"),
    ADAL_REDIRECT_URI("adal_redirectUri"),
    ADAL_DEFAULT_DOMAIN("adal_defaultDomain"),
    ADAL_CLAIM_USER_ID("adal_claim_userId"),
    ADAL_CLAIM_USERNAME("adal_claim_username"),
    ADAL_CLAIM_GROUPS("adal_claim_groups"),
    APP_AUTH_CLIENT_ID("appauth_client_id"),
    APP_AUTH_REDIRECT_URL("appauth_redirect_url"),
    APP_AUTH_AUTHORIZE_URL("appauth_authorize_url"),
    APP_AUTH_TOKEN_URL("appauth_token_url"),
    APP_AUTH_LOGOUT_URL("appauth_logout_url"),
    APP_AUTH_USER_INFO_URL("appauth_userinfo_url"),
    APP_AUTH_LOGIN_HINT("appauth_login_hint"),
    APP_AUTH_SCOPES("appauth_scopes"),
    APP_AUTH_CLAIM_USER_ID("appauth_claim_userId"),
    APP_AUTH_CLAIM_USERNAME("appauth_claim_username"),
    APP_AUTH_CLAIM_GROUPS("appauth_claim_groups"),
    APP_AUTH_BROWSER("appauth_browser"),
    AUTH_UNIQUE_NAME_SRC_FIELD("auth_unique_name_src_field"),
    AUTH_LOCATION_FIELD("auth_location_field"),
    AUTH_LOCATION_REGEX("auth_location_regex"),
    AUTH_GROUP_FIELD("auth_group_field"),
    AUTH_GROUP_REGEX("auth_group_regex"),
    AUTH_GROUP_REGEX_TRUE("auth_group_regex_true"),
    AUTH_DEFAULT_GROUP("auth_default_group"),
    AUTH_ROLE_FIELD("auth_role_field"),
    AUTH_ROLE_REGEX("auth_role_regex"),
    AUTH_ROLE_REGEX_TRUE("auth_role_regex_true"),
    AUTH_DEFAULT_ROLE("auth_default_role"),
    MSAL_CLIENT_ID("msal_client_id"),
    MSAL_AUTHORIZATION_USER_AGENT("msal_authorization_user_agent"),
    MSAL_REDIRECT_URI("msal_redirect_uri"),
    MSAL_ACCOUNT_MODE("msal_account_mode"),
    MSAL_BROKER_REDIRECT_URI_REGISTERED("msal_broker_redirect_uri_registered"),
    MSAL_AUTHORITY_TYPE("msal_authority_type"),
    MSAL_AUDIENCE_TYPE("msal_audience_type"),
    MSAL_TENANT_ID("msal_tenant_id"),
    MSAL_LOGOUT_URL("msal_logout_url"),
    MSAL_LIMIT_TO_LAUNCHER_GROUPS("msal_limit_to_launcher_groups"),
    OKTA_ISSUER_URI("okta_issuer_uri"),
    OKTA_CLIENT_ID("okta_client_id"),
    OKTA_CLIENT_SECRET("okta_client_secret"),
    OKTA_REDIRECT_URI("okta_redirect_uri"),
    OKTA_SCOPES("okta_scopes"),
    OKTA_MFA_VERIFY_INTERVAL_WAIT("okta_mfaVerifyIntervalWait"),
    OKTA_MFA_VERIFY_ATTEMPTS("okta_mfaVerifyAttempts"),
    OKTA_FORCE_LOGOUT("okta_force_logout"),
    DEVICE_LOST_HOURS("device_lost_hours"),
    HIDE_NOTIFICATIONS_OPEN_ZONE("hideNotificationsOpenZone"),
    ALLOW_NOTIFICATIONS_ON_REAUTH("allowNotificationsOnReauth"),
    USE_LOW_BATTERY_MODE("useLowBatteryMode"),
    USE_LOW_BATTERY_MODE_START("lowBatteryModeStartLevel"),
    USE_LOW_BATTERY_MODE_END("lowBatteryModeEndLevel"),
    MARRIAGE_SAVER_MODE("marriageSaverMode"),
    INCLUDE_USER_APPS("includeUserApps"),
    USER_APP_INSTALL_CUTOFF_TIME("userAppInstallCutoffTime"),
    AUTHORIZED_APP_STORES("authorizedAppStores"),
    INCLUDE_USER_APPS_WHEN_AUTHORIZED("includeUserAppsWhenAuthorized"),
    VISION_THRESHOLD("vision_threshold"),
    VISION_ATTEMPTS("vision_attempts"),
    REMOTE_CONTROL_ALLOW_USER_TO_STOP("remoteControlAllowUserStop"),
    REMOTE_CONTROL_ALLOW_TOKEN_REUSE("remoteControlAllowTokenReuse"),
    REMOTE_CONTROL_VIDEO_POINTS_OVERRIDE("remotePointsOverride"),
    CACHE_USER_ENABLED("cacheUserEnabled"),
    CACHE_USER_EXPIRATION_IN_HOURS("cacheUserExpirationInHours"),
    SHOW_OPENZONE_BANNER("showOpenZoneBanner"),
    OVERLAY_OPACITY("overlayOpacity"),
    DISABLE_STATUS_BAR("disableStatusBar"),
    BF_RECENTS_ACTIVITY_ENABLED("recentsActivityEnabled"),
    RECENTS_ACTIVITY_EXCLUDE_APPS("recentsActivityExcludeApps"),
    USE_ZEBRA_ZWC("useZebraZwc"),
    AUTH_REQUIRED_FOR_NOTIFICATION_INTENTS("authRequiredForNotificationIntent"),
    ENABLE_LARGE_SCREEN_TASKBAR("enableLargeScreenTaskbar");


    private String id;
    Settings(String id) {
      this.id = id;
    }
    public String toString() {
      return id;
    }
  }

  /**
   * Keys read from each map in the notifications list. assignBrokers matches entries on BROKER_ID.
   */
  public enum Messaging {
    BROKER_ID("brokerId"),
    NAME("name"),
    URL("url"),
    URLS("urls"),
    RANDOMIZE_URLS("randomizeUrls"),
    ENABLE_ORGANIZATION_GROUP("enableOrganizationGroup"),
    USE_ENHANCED_MESSAGING("useEnhancedMessaging"),
    MUTE_NOTIFICATIONS_ON_CALL("muteNotificationsOnCall"),
    NOTIFICATION_ACQUIRE_WAKE_LOCKS("notificationAcquireWakelocks"),
    RECEIVE_OFFLINE_MESSAGES("receiveOfflineMessages"),
    MQTT_USERNAME("mqttUserName"),
    MQTT_PASSWORD("mqttPassword"),
    ENABLE_NOTIFICATIONS_ALWAYS_ON("enableNotificationsAlwaysOn"),
    ENABLE_HEADSUP_NOTIFICATIONS("enableHeadsUpNotifications"),
    SUBSCRIBE_TO_IDENTITY_GROUPS("subscribeToIdentityGroups"),
    LAST_WILL_TOPIC("lastWillTopic");

    private final String id;
    Messaging(String id) {
      this.id = id;
    }
    public String toString() {
      return id;
    }
  }

  /**
   * Key for the chat block; ENABLE_LAST_WILL reads "enableOfflinePresence".
   */
  public enum Chat {
    ENABLE_LAST_WILL("enableOfflinePresence");

    private final String id;
    Chat(String id) {
      this.id = id;
    }
    public String toString() {
      return id;
    }
  }

  /**
   * Keys for luggageTag entries, read through getLuggageTagSetting and its typed variants.
   */
  public enum LuggageTag {
    ENABLE("enable"),
    THRESHOLD("thresholdInMinutes"),
    LOGO("logo"),
    LINE1("line1"),
    LINE2("line2"),
    EMAIL("email"),
    PHONE_NUMBER("phoneNumber"),
    UNLOCK_PASSWORD("unlockPassword"),
    ALARM_LOOP_IN_MINUTES("alarmLoopInMinutes");

    private final String id;
    LuggageTag(String id) {
      this.id = id;
    }
    public String toString() {
      return id;
    }
  }

}
