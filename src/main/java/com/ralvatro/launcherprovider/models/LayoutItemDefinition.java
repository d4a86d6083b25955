package com.ralvatro.launcherprovider.models;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * One layout node. isApplication, isShortcut and isFolder classify it by which fields are set, and
 * isWidget separately by widgetType.
 */
public class LayoutItemDefinition implements Serializable {
    /***
     * Package name of the application's package identifier
     */
    @SerializedName("package")
    private String _package;

    /**
     * the human-readable name that describes what this item is
     */
    @SerializedName("label")
    private String _label;

    /**
     * The icon that will be displayed on the home screen for this shortcut
     */
    @SerializedName("icon")
    private String _icon;

    /**
     * The URL that will be navigated to by the browser when interacting with this
     * application in the layout
     */
    @SerializedName("url")
    private String _url;

    /**
     * Indicates that a toolbar will be displayed above the web view that allows
     * the user to navigate back, forward, and refresh the web view.
     */
    @SerializedName("showUrl")
    private Boolean _showUrl;

    /**
     * Indicates that a title bar will be displayed above the web view that displays the title of the
     * page that the web browser has navigated to.
     */
    @SerializedName("showTitle")
    private Boolean _showTitle;

    /**
     * Indicates whether the user may edit the URL in the browser.
     */
    @SerializedName("allowUrlEdit")
    private Boolean _allowUrlEdit;

    /***
     * Indicates that the browser should allow the user to view the cookies
     * for the current domain.
     */
    @SerializedName("allowCookiePreview")
    private Boolean _allowCookiePreview;

    /**
     * Indicates that the browser session should allow the user to rotate in the
     * middle of a drag inputs operation.
     */
    @SerializedName("allowInMotionLock")
    private boolean _allowInMotionLock;


    /**
     * Fix the orientation of the activity to either portrait or landscape.
     */
    @SerializedName("fixOrientation")
    private Boolean _fixOrientation;

    /**
     * Indicates whether NFC is enabled for this item.
     */
    @SerializedName("nfcEnable")
    private boolean _nfcEnable;

    /**
     * Target Activity for this application.
     */
    @SerializedName("activity")
    private String _activity;

    /**
     * Hide this item from the Start Menu.
     */
    @SerializedName("isHidden")
    private boolean _isHidden;

    @SerializedName("isWearableItem")
    private boolean _isWearableItem;

    /**
     * An array of application tiles or nested folder that will be contained
     * by this particular folder.
     */
    @SerializedName("contents")
    private ArrayList<LayoutItemDefinition> _contents;

    /**
     * A list of extras that will be passed to the target Activity of this application
     * when it is launched.
     */
    @SerializedName("intentExtras")
    private HashMap<String,String> _intentExtras;

    /**
     * Action of the target this application
     * when it is launched.
     */
    @SerializedName("action")
    private String _action;

    @SerializedName("kiosk")
    private boolean _kioskMode;

    @SerializedName("includeUserInfo")
    private boolean _includeUserInfo;

    /**
     * Spans default to 1 when JSON omits them, because Gson keeps the constructor's initial
     * values.
     */
    @SerializedName("rowSpan")
    private int _rowSpan = 1;

    @SerializedName("columnSpan")
    private int _columnSpan = 1;

    @SerializedName("browser")
    private String _browser;

    /**
     * Null when absent; getBrowserOverrides returns it as is.
     */
    @SerializedName("browserOverrides")
    private HashMap<String,String> _browserOverrides;

    @SerializedName("wifiSettingsEnabled")
    private boolean _wifiSettings;

    @SerializedName("widgetId")
    private String _widgetId;

    @SerializedName("widgetType")
    private String _widgetType;

    @SerializedName("widgetParams")
    private JsonObject _widgetParams;

    @SerializedName("quickStartFolder")
    private boolean _quickStartFolder;

    /**
     * A password to use for protecting specific assets behind an application launch
     */
    @SerializedName("password")
    private String _password;

    /**
     * Indicates whether a PIN is required when the icon is clicked
     */
    @SerializedName("requirePinToLaunch")
    private Boolean _requirePinToLaunch = false;

    @SerializedName("data")
    private String _data;

    @SerializedName("mimeType")
    private String _mimeType;

    public LayoutItemDefinition() {

    }

    public String getLabel() { return _label; }
    public String getPackage() { return _package; }
    public String getActivity() { return _activity; }
    public String getUrl() { return _url; }
    public String getIcon() { return _icon; }
    /**
     * These Boolean getters return null when the key was absent, leaving the default to the
     * caller.
     */
    public Boolean getShowUrl() { return _showUrl; }
    public Boolean getShowTitle() { return _showTitle; }
    public Boolean getAllowUrlEdit() { return _allowUrlEdit; }
    public Boolean getAllowCookiePreview() { return _allowCookiePreview; }
    public Boolean getFixOrientation() { return _fixOrientation; }
    public ArrayList<LayoutItemDefinition> getContents() { return _contents; }
    public HashMap<String, String> getIntentExtras() { return _intentExtras; }
    /**
     * Requires _contents to be non-null and items to be non-null. Null entries and entries already
     * present under equals, that is with the same toString, are skipped.
     */
    public void addContents(ArrayList<LayoutItemDefinition> items) {
        for(LayoutItemDefinition item: items) {
            if (item != null && !_contents.contains(item)) {
                _contents.add(item);
            }
        }
    }
    public HashMap<String,String> getBrowserOverrides() { return _browserOverrides; }

    public boolean getNFCEnable() { return _nfcEnable; }
    /**
     * Classification order matters: a package wins over a url. For example, an item with both is
     * an application, not a shortcut.
     */
    public boolean isApplication() { return (_package != null && _package.length() > 0); }
    public boolean isShortcut() { return (!isApplication() && (_url != null && _url.length() > 0)); }
    /**
     * Only a node with non-null contents and neither a package nor a url counts as a folder.
     */
    public boolean isFolder() { return (_contents != null && !isApplication() && !isShortcut()); }
    public boolean isHidden() { return _isHidden;}
    public boolean isWearableItem() { return _isWearableItem; }
    public boolean isAction() { return (_action != null && _action.length() > 0);}
    public boolean startKioskMode() { return _kioskMode;}
    public boolean allowInMotionLock() { return _allowInMotionLock; }
    public String getBrowser() { return _browser; }
    public int getRowSpan() { return _rowSpan; }
    public int getColumnSpan() { return _columnSpan; }
    public boolean isIncludeUserInfo() { return _includeUserInfo; }
    public String getAction() { return _action; }
    public boolean isWifiSettings() { return _wifiSettings; }
    /**
     * The quick-start flag is honored only on folders.
     */
    public boolean isQuickStart() { return (isFolder() && _quickStartFolder); }
    public String getPassword() { return _password; }
    public boolean isPinProtected() { return _requirePinToLaunch;}
    public String getData() { return _data; }
    public String getMimeType() { return _mimeType; }
    /**
     * Equality compares toString output only, so fields such as icon or intentExtras are ignored.
     * An argument of another type throws ClassCastException.
     */
    @Override
    public boolean equals(Object o) {
        LayoutItemDefinition i2 = (LayoutItemDefinition)o;
        return (i2 != null && toString().equals(i2.toString()));
    }

    /**
     * This text is the identity key used by equals and by the duplicate check in addContents.
     * Changing its fields or format changes which items count as equal.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        if (_package != null) sb.append(" package: " + _package);
        if (_url != null) sb.append(" url: " + _url);
        if (_label != null) sb.append(" label: " + _label);
        if (_widgetId != null) sb.append(" widgetId: " + _widgetId);
        if (_activity != null) sb.append(" activity: " + _activity);
        return  sb.toString();
    }

    public String getWidgetId() {
        return _widgetId;
    }

    /**
     * Widget status depends on widgetType alone; widgetId is not checked.
     */
    public boolean isWidget(){
        return (_widgetType != null && _widgetType.length() > 0);
    }

    public String getWidgetType(){
        return _widgetType;
    }

    public JsonObject getWidgetParams() { return _widgetParams; }

}
