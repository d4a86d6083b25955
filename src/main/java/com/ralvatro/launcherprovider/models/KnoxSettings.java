/*
 * Gson model of device settings whose field initializers supply defaults: kiosk mode on,
 * Bluetooth, Wi-Fi and the recents button off, and an empty component list. Keys absent from the
 * JSON keep those defaults when Gson builds the object through the implicit no-arg constructor.
 * assign merges a second settings object into this one.
 */
package com.ralvatro.launcherprovider.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class KnoxSettings {
    @SerializedName("knoxLicenseKey")
    private String _knoxLicenseKey;

    @SerializedName("knoxProKioskMode")
    private boolean _knoxProKioskMode = true;

    @SerializedName("knoxAllowBluetooth")
    private boolean _knoxAllowBluetooth = false;

    @SerializedName("knoxAllowWifi")
    private boolean _knoxAllowWifi = false;

    /**
     * Has only a getter, isRecentsButtonEnabled; after construction, assign is the one way to
     * change it.
     */
    @SerializedName("knoxEnableRecentsButton")
    private boolean _knoxEnableRecentsButton = false;

    @SerializedName("disableSamsungComponents")
    private ArrayList<String> _disableSamsungComponents = new ArrayList<>();

    public String getKnoxLicenseKey() {
	return _knoxLicenseKey;
    }

    public void setKnoxLicenseKey(String _knoxLicenseKey) {
	this._knoxLicenseKey = _knoxLicenseKey;
    }

    public boolean isKnoxProKioskMode() {
	return _knoxProKioskMode;
    }

    public void setKnoxProKioskMode(boolean _knoxProKioskMode) {
	this._knoxProKioskMode = _knoxProKioskMode;
    }

    public boolean isKnoxAllowBluetooth() {
	return _knoxAllowBluetooth;
    }

    public void setKnoxAllowBluetooth(boolean _knoxAllowBluetooth) {
	this._knoxAllowBluetooth = _knoxAllowBluetooth;
    }

    public boolean isKnoxAllowWifi() {
	return _knoxAllowWifi;
    }

    public void setKnoxAllowWifi(boolean _knoxAllowWifi) {
	this._knoxAllowWifi = _knoxAllowWifi;
    }

    public boolean isRecentsButtonEnabled() {
	return _knoxEnableRecentsButton;
    }

    public ArrayList<String> getDisableSamsungComponents() {
	return _disableSamsungComponents;
    }

    public void setDisableSamsungComponents(ArrayList<String> _disableSamsungComponents) {
	this._disableSamsungComponents = _disableSamsungComponents;
    }

    /**
     * Merges the argument into this object and returns this for chaining; the argument must be
     * non-null. The license key is replaced only by a non-empty one, while the four booleans are
     * always overwritten. The component list is unioned, never shrunk: this ["a"] merged with
     * ["a","b"] gives ["a","b"].
     */
    public KnoxSettings assign(KnoxSettings knoxSettings) {
	if (knoxSettings._knoxLicenseKey != null && !knoxSettings._knoxLicenseKey.isEmpty()) {
	    this._knoxLicenseKey = knoxSettings._knoxLicenseKey;
	}
	this._knoxAllowBluetooth = knoxSettings.isKnoxAllowBluetooth();
	this._knoxAllowWifi = knoxSettings.isKnoxAllowWifi();
	this._knoxProKioskMode = knoxSettings.isKnoxProKioskMode();
	this._knoxEnableRecentsButton = knoxSettings.isRecentsButtonEnabled();

	if (knoxSettings.getDisableSamsungComponents() != null && !knoxSettings.getDisableSamsungComponents().isEmpty()) {
	    for(String pkg: knoxSettings.getDisableSamsungComponents()) {
		// Skips packages already present, so merging the same settings twice adds nothing.
		if (!this._disableSamsungComponents.contains(pkg)) {
		    this._disableSamsungComponents.add(pkg);
		}
	    }
	}
	return this;
    }
}
