/*
 * Gson model for launcher theme settings. Most getters return the stored values unchanged, while a
 * few supply defaults: the accent color is parsed into a color int with white as the fallback, the
 * folder background falls back to "#ffffff", the dark theme flag to "true", and the button radius
 * to 8 when a consistent button shape is asked for without a radius. Primitive fields whose key is
 * missing stay 0 or false. equals compares every serialized field, so two themes match only when
 * all of them agree.
 */
package com.ralvatro.launcherprovider.models;

import android.graphics.Color;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import timber.log.Timber;

public class ThemeConfig implements Serializable {
    @SerializedName("accentColor")
    private String _accentColor;

    @SerializedName("background")
    private String _background;

    @SerializedName("logo")
    private String _logo;

    @SerializedName("blurPasses")
    private int _blurPasses;

    @SerializedName("blurRadius")
    private float _blurRadius;

    @SerializedName("darkTheme")
    private String _darkTheme;

    @SerializedName("duoToneBlack")
    private String _duoToneBlack;

    @SerializedName("duoToneWhite")
    private String _duoToneWhite;

    @SerializedName("enable")
    private boolean _enable;

    @SerializedName("folderBackgroundColor")
    private String _folderBackgroundColor;

    @SerializedName("lookForOverrideFile")
    private boolean _lookForOverrideFile;

    @SerializedName("wallpaperImage")
    private String _wallpaperImage;

    @SerializedName("blurPasses_lock")
    private int _blurPasses_lock;

    @SerializedName("blurRadius_lock")
    private float _blurRadius_lock;

    //**getLockScreenDuoToneBlack**
    //lock screen duotone color for dark colors
    @SerializedName("duoToneBlack_lock")
    private String _duoToneBlack_lock;

    //**getLockScreenDuoToneWhite**
    //lock screen duotone color for light colors
    @SerializedName("duoToneWhite_lock")
    private String _duoToneWhite_lock;

    @SerializedName("wallpaperImage_lock")
    private String _wallpaperImage_lock;

    @SerializedName("searchIcon")
    private String _searchIcon;

    @SerializedName("badgeColor")
    private String _badgeColor;

    @SerializedName("folderTextColor")
    private String _folderTextColor;

    @SerializedName("darkStatusIcons")
    private boolean _darkStatusIcons;

    @SerializedName("logoHeight")
    private String _logoHeight;

    @SerializedName("buttonCornerRadius")
    private int _buttonCornerRadius;

    @SerializedName("consistentButtonShape")
    private boolean _consistentButtonShape;

    /**
     * Null-aware string equality: two nulls count as equal, one null against a value does not, and
     * two values are compared with equals.
     */
    private boolean stringEqual(String s1, String s2) {
        if (s1 == null && s2 == null) {
            return true;
        } else if (s1 != null && s2 != null) {
            return s1.equals(s2);
        }
        return false;
    }

    /**
     * A null argument returns false, since casting null succeeds and the check below catches it.
     * Strings go through stringEqual so that nulls are handled; ints, floats and booleans are
     * compared with ==.
     */
    @Override
    public boolean equals(Object o) {
        ThemeConfig c = (ThemeConfig) o;

        if (c == null)
            return false;
        else {
            return stringEqual(c._accentColor, _accentColor)
                    && stringEqual(c._background, _background)
                    && c._blurPasses == _blurPasses
                    && c._blurPasses_lock == _blurPasses_lock
                    && c._blurRadius == _blurRadius
                    && c._blurRadius_lock == _blurRadius_lock
                    && stringEqual(c._darkTheme, _darkTheme)
                    && stringEqual(c._duoToneBlack, _duoToneBlack)
                    && stringEqual(c._duoToneBlack_lock, _duoToneBlack_lock)
                    && stringEqual(c._duoToneWhite, _duoToneWhite)
                    && stringEqual(c._duoToneWhite_lock, _duoToneWhite_lock)
                    && c._enable == _enable
                    && stringEqual(c._folderBackgroundColor, _folderBackgroundColor)
                    && stringEqual(c._logo, _logo)
                    && stringEqual(c._logoHeight, _logoHeight)
                    && c._lookForOverrideFile == _lookForOverrideFile
                    && stringEqual(c._wallpaperImage, _wallpaperImage)
                    && stringEqual(c._wallpaperImage_lock, _wallpaperImage_lock)
                    && stringEqual(c._badgeColor, _badgeColor)
                    && stringEqual(c._searchIcon, _searchIcon)
                    && c._darkStatusIcons == _darkStatusIcons
                    && stringEqual(c._folderTextColor, _folderTextColor)
                    && c._buttonCornerRadius == _buttonCornerRadius
                    && c._consistentButtonShape == _consistentButtonShape;
        }
    }

    /**
     * Returns Color.WHITE when the value is null or empty, or when Color.parseColor rejects it, in
     * which case a warning is logged and the bad value doesn't propagate. Example: "#FF0000" gives
     * the opaque red int 0xFFFF0000, while "blu" logs a warning and gives white.
     */
    public int getAccentColor() {
        int returnColor = Color.WHITE;

        if (_accentColor != null && !_accentColor.equals("")) {
            try {
                returnColor = Color.parseColor(_accentColor);
            } catch (IllegalArgumentException ex) {
                Timber.w("Unknown accent color in config: %s", ex.getMessage());
            }
        }

        return returnColor;
    }

    /**
     * The raw string, which may be null or empty, unlike getAccentColor, which always yields a
     * usable int.
     */
    public String getAccentColorAsString() {
        return _accentColor;
    }

    public String getBackground() {
        return _background;
    }

    public int getBlurPasses() {
        return _blurPasses;
    }

    public float getBlurRadius() {
        return _blurRadius;
    }

    public String getDuoToneBlack() {
        return _duoToneBlack;
    }

    public String getDuoToneWhite() {
        return _duoToneWhite;
    }

    /**
     * Unlike getAccentColor this returns a string, not a parsed int: null or "" gives "#ffffff",
     * and any other text is passed through without being checked.
     */
    public String getFolderBackgroundColor() {
        return (_folderBackgroundColor == null || _folderBackgroundColor.equals("")) ? "#ffffff" : _folderBackgroundColor;
    }

    public int getLockScreenBlurPasses() {
         return _blurPasses_lock;
    }

    public float getLockScreenBlurRadius() {
         return _blurRadius_lock;
    }

    public String getLockScreenDuoToneBlack() {
         return _duoToneBlack_lock;
    }

    public String getLockScreenDuoToneWhite() { return _duoToneWhite_lock; }

    public String getLockScreenWallpaperImage() {return _wallpaperImage_lock; }

    public String getLogo() {
        return _logo;
    }

    public String getWallpaperImage() { return  _wallpaperImage; }

    public String getBadgeColor() {return _badgeColor;}

    public String getSearchIcon() {return _searchIcon;}

    public boolean isDarkStatusIcon() {return _darkStatusIcons;}

    public String getFolderTextColor() {return _folderTextColor;}

    /**
     * Substitutes 8 only when consistentButtonShape is true and the configured radius is 0, a
     * value that includes a missing key; e.g. shape on with radius 0 gives 8, shape on with 12
     * gives 12, and shape off with 0 gives 0.
     */
    public int getButtonCornerRadius() {
        if (_consistentButtonShape && _buttonCornerRadius == 0) {
            return 8;
        }

        return _buttonCornerRadius;
    }

    public boolean isConsistentButtonShape() {return _consistentButtonShape;}

    public void setAccentColor(String accentCol) {
        _accentColor = accentCol;
    }

    public void setBackground(String background) {
        _background = background;
    }

    public void setLogo(String logo) {
        _logo = logo;
    }

    /**
     * True only for a non-null, non-empty lock screen image value; it does not check that the
     * image itself exists.
     */
    public boolean hasLockScreenWallpaper() {
        return ( _wallpaperImage_lock != null && !_wallpaperImage_lock.equals("") );
    }

    /**
     * Returns a string, not a boolean: null or "" yields "true", and any other value is returned
     * verbatim, e.g. "false".
     */
    public String isDarkTheme() {
        return (_darkTheme != null && !_darkTheme.equals("")) ? _darkTheme : "true";
    }

    public boolean isEnabled() {
        return _enable;
    }

    public boolean lookForOverrideFile() {
        return _lookForOverrideFile;
    }


}
