/*
 * Reads JSON straight into Config and its model classes with a plain Gson and checks what their
 * getters derive. The checks cover typed reads of string-valued settings, defaults for absent
 * versus invalid values, set conversion, color and flag mapping, clamping, item classification,
 * host lookup and a cache directory. LAUNCHER_CONFIG is one full config used by
 * readsLauncherConfig, and parse is shared with ConfigAssignTest.
 */
package com.ralvatro.launcherprovider;

import android.content.Intent;
import android.graphics.Color;

import com.google.gson.Gson;
import com.ralvatro.launcherprovider.models.LayoutItemDefinition;
import com.ralvatro.launcherprovider.models.SupportAgentConfig;
import com.ralvatro.launcherprovider.models.SupportAirwatchConfig;
import com.ralvatro.launcherprovider.models.ThemeConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ConfigTest {

    /**
     * Settings, extended attributes and several other blocks hold numbers and booleans as strings,
     * which the typed getters convert. The whitelist repeats "a" to check that duplicates
     * collapse.
     */
    static final String LAUNCHER_CONFIG = "{"
            + "\"configVersion\":\"12\","
            + "\"settings\":{\"idleTimeInMinutes\":\"15\",\"maxSessionTimeInMinutes\":\"60\",\"enableNotifications\":\"true\","
            + "  \"screenTimeout\":\"120000\",\"defaultSiteId\":\"site-9\"},"
            + "\"extendedAttributes\":{\"siteId\":\"7\",\"siteName\":\"North\"},"
            + "\"groups\":{\"nurses\":[\"com.ralvatro.launcher\"]},"
            + "\"group_inclusion\":{\"floor2\":[\"nurses\"]},"
            + "\"layouts\":{\"nurses\":[{\"package\":\"com.example.chart\",\"label\":\"Chart\"},"
            + "  {\"label\":\"Tools\",\"contents\":[{\"url\":\"https://intranet\",\"label\":\"Intranet\"}]}]},"
            + "\"theme\":{\"accentColor\":\"#FF0000\",\"consistentButtonShape\":true},"
            + "\"altThemes\":{\"night\":{\"accentColor\":\"#000000\"}},"
            + "\"secureNotifications\":{\"enabled\":true,\"headsUpTime\":5000,\"whitelist\":[\"a\",\"a\",\"b\"],\"bubbleOffset\":20},"
            + "\"keyboard\":{\"keyPreview\":\"true\"},"
            + "\"browser\":{\"showUrl\":\"false\"},"
            + "\"luggageTag\":{\"thresholdInMinutes\":\"30\",\"enable\":\"true\"},"
            + "\"uniqueLogin\":{\"enforceUniqueLogin\":\"true\",\"host\":\"login.example\"},"
            + "\"keyManagement\":{\"baseUrl\":\"https://keys.example\"},"
            + "\"deviceFinder\":{\"alarm\":\"loud\"},"
            + "\"intents\":{\"login\":[{\"package\":\"com.example.chart\",\"typeIntent\":\"a\",\"flags\":1}]},"
            + "\"patterns\":[{\"pattern\":\"^12\",\"package\":\"com.example.scan\",\"unrestricted\":true}],"
            + "\"knoxSettings\":{\"knoxLicenseKey\":\"K-1\"},"
            + "\"emsSupportTool\":{\"orgId\":\"org-1\",\"airwatch\":{\"target_environment\":\"qa\",\"endpoints\":{\"qa\":\"qa.example\"}}},"
            + "\"appConfig\":{\"com.example.chart\":{\"mode\":\"kiosk\"}}"
            + "}";

    /**
     * A plain Gson with no adapters, so JSON keys must match the models' field names or serialized
     * names. It is package-private so ConfigAssignTest can import it.
     */
    static Config parse(String json) {
        return new Gson().fromJson(json, Config.class);
    }

    @Test
    public void readsLauncherConfig() {
        Config config = parse(LAUNCHER_CONFIG);

        assertEquals("12", config.getConfigVersion());
        assertEquals("site-9", config.getSetting(Config.Settings.DEFAULT_SITE_ID));
        // 15 minutes × 60 000 = 900 000 ms and 60 minutes × 60 000 = 3 600 000 ms. screenTimeout
        // is read as a long without conversion.
        assertEquals(900000, config.getIdleTimeInMilliseconds());
        assertEquals(3600000, config.getMaxSessionTimeInMilliSeconds());
        assertEquals(120000L, config.getSettingLong(Config.Settings.SCREEN_TIMEOUT));
        assertTrue(config.getSettingBoolean(Config.Settings.ENABLE_NOTIFICATIONS));
        // The extended attribute "7" reads as int 7. SITE_ID and SITE_NAME resolve to the keys
        // "siteId" and "siteName".
        assertEquals(7, config.getExtAttrInt(Config.ExtendedAttributes.SITE_ID));
        assertEquals("North", config.getExtAttr(Config.ExtendedAttributes.SITE_NAME));
        assertEquals(Arrays.asList("com.ralvatro.launcher"), config.getGroupArray("nurses"));
        assertEquals(Arrays.asList("nurses"), config.getGroupInclusions("floor2"));
        // The configured groups are expected as the union of the groups keys ("nurses") and the
        // group_inclusion keys ("floor2").
        assertEquals(new HashSet<>(Arrays.asList("nurses", "floor2")), config.getConfigGroups());
        ArrayList<LayoutItemDefinition> layout = config.getLayouts().get("nurses");
        // An item with a package is an application and one with contents is a folder. A folder
        // entry with only a url is a shortcut.
        assertTrue(layout.get(0).isApplication());
        assertTrue(layout.get(1).isFolder());
        assertTrue(layout.get(1).getContents().get(0).isShortcut());
        // "#FF0000" gives Color.RED and "#000000" gives Color.BLACK. An alternate theme that is
        // not configured gives null.
        assertEquals(Color.RED, config.getTheme().getAccentColor());
        assertEquals(Color.BLACK, config.getAltTheme("night").getAccentColor());
        assertNull(config.getAltTheme("day"));
        assertTrue(config.isSecureNotificationsEnabled());
        assertEquals(5000L, config.getSecureNotificationsHeadsUpTime());
        // The whitelist list [a, a, b] comes back as the set {a, b}. The absent blacklist gives
        // null, not an empty set.
        assertEquals(new HashSet<>(Arrays.asList("a", "b")), config.getSecureNotificationsWhitelist());
        assertNull(config.getSecureNotificationsBlacklist());
        assertEquals(20, config.getBubbleOffset());
        // The stored string wins over the default in both directions. "true" with default false
        // gives true, "false" with default true gives false, and "30" with default 5 gives 30.
        assertTrue(config.getKeyboardSettingBoolean(Config.Keyboard.KEY_PREVIEW, false));
        assertFalse(config.getBrowserSettingBoolean("showUrl", true));
        assertEquals(30, config.getLuggageTagSettingInt(Config.LuggageTag.THRESHOLD, 5));
        assertTrue(config.getLuggageTagBoolean(Config.LuggageTag.ENABLE, false));
        assertTrue(config.getEnforceUniqueLogin());
        assertEquals("login.example", config.getUniqueLoginSetting(Config.UniqueLogin.HOST));
        assertEquals("https://keys.example", config.getKeyMgmtSetting(Config.KeyManagement.BASE_URL));
        assertEquals("loud", config.getDeviceFinderSetting("alarm"));
        ConfigIntents login = config.getConfigIntentScope().getLoginIntents().get(0);
        assertEquals("com.example.chart", login.getPackageName());
        // typeIntent "a" is one of the letters configIntentRules accepts, so the login intent is
        // valid.
        assertTrue(login.isValid());
        assertEquals("com.example.scan", config.getPatterns().get(0).getPackage());
        assertTrue(config.getPatterns().get(0).isUnrestricted());
        assertEquals("K-1", config.getKnoxSettings().getKnoxLicenseKey());
        // The kiosk-mode flag is expected true with only the license key set in that block.
        assertTrue(config.getKnoxSettings().isKnoxProKioskMode());
        assertEquals("org-1", config.getEmsSupportTool().orgId);
        // target_environment "qa" selects the "qa" endpoint. appConfig gives each package's object
        // as raw JSON, and a package without an entry gives null.
        assertEquals("qa.example", config.getEmsSupportTool().airwatch.getHost());
        assertEquals("kiosk", config.getAppConfig("com.example.chart").get("mode").getAsString());
        assertNull(config.getAppConfig("com.example.other"));
    }

    @Test
    public void settingReadsTellAbsentFromInvalid() {
        // These values are present but unreadable: "1.5" is no int, "15 " has a trailing space,
        // "TRUE" differs in case and "yes" is not a boolean word.
        Config config = parse("{\"settings\":{\"idleTimeInMinutes\":\"1.5\",\"screenTimeout\":\"15 \","
                + "\"enableNotifications\":\"TRUE\",\"useAppEnabler\":\"yes\"}}");

        // An absent string setting reads as "" and an absent int as 0.
        assertEquals("", config.getSetting(Config.Settings.DEFAULT_SITE_ID));
        assertEquals(0, config.getSettingInt(Config.Settings.MAX_SESSION_TIME_IN_MINUTES));
        // Unparsable numbers also read as 0, so an int 0 cannot tell absent from invalid, and the
        // trailing space is not trimmed. Booleans are matched without regard to case, and "yes"
        // reads false.
        assertEquals(0, config.getSettingInt(Config.Settings.IDLE_TIME_IN_MINUTES));
        assertEquals(0L, config.getSettingLong(Config.Settings.SCREEN_TIMEOUT));
        assertTrue(config.getSettingBoolean(Config.Settings.ENABLE_NOTIFICATIONS));
        assertFalse(config.getSettingBoolean(Config.Settings.USE_APP_ENABLER));
        // The default applies only when the key is absent.
        assertFalse(config.getSettingBoolean(Config.Settings.USE_APP_ENABLER, true));
        assertTrue(config.getSettingBoolean(Config.Settings.DISABLE_RECENTS, true));
        // siteId is missing from the extended attributes and gives 0 and "".
        assertEquals(0, config.getExtAttrInt("siteId"));
        assertEquals("", config.getExtAttr("siteId"));

        // With no settings block at all, every getter still returns its empty value or default
        // instead of failing.
        Config empty = parse("{}");
        assertFalse(empty.hasSettings());
        assertEquals("", empty.getSetting(Config.Settings.DEFAULT_SITE_ID));
        assertTrue(empty.getSettingBoolean(Config.Settings.DISABLE_RECENTS, true));
        assertEquals(5, empty.getLuggageTagSettingInt(Config.LuggageTag.THRESHOLD, 5));
        assertFalse(empty.getEnforceUniqueLogin());
    }

    @Test
    public void secureNotificationsFallBackOnlyWhereTheyShould() {
        // Without a secureNotifications block, the heads-up time defaults to 3000 ms and the
        // feature is off.
        assertEquals(3000L, parse("{}").getSecureNotificationsHeadsUpTime());
        assertFalse(parse("{}").isSecureNotificationsEnabled());

        Config config = parse("{\"secureNotifications\":{\"bubbleOffset\":150}}");
        // Once the block exists, a missing headsUpTime gives 0 rather than 3000, while snooze 30
        // 000 and audio-if-locked true still default. bubbleOffset 100 and 20 are kept, but 150,
        // −1 and a missing value all give 50.
        assertEquals(0L, config.getSecureNotificationsHeadsUpTime());
        assertEquals(50, config.getBubbleOffset());
        assertEquals(30000, config.getSecureNotificationsSnooze());
        assertTrue(config.shouldPlayAudioIfLocked());
        assertEquals(50, parse("{\"secureNotifications\":{\"bubbleOffset\":-1}}").getBubbleOffset());
        assertEquals(100, parse("{\"secureNotifications\":{\"bubbleOffset\":100}}").getBubbleOffset());
        assertEquals(50, parse("{\"secureNotifications\":{}}").getBubbleOffset());
    }

    @Test
    public void externalSiteInfoFinderNeedsBothKeys() {
        // An external finder needs both packageName and a non-empty activityName. The cradle
        // monitor inside secureDevice also fails without packageName.
        assertTrue(parse("{\"externalSiteInfoFinder\":{\"packageName\":\"p\",\"activityName\":\"a\"}}").hasExternalSiteInfoFinder());
        assertFalse(parse("{\"externalSiteInfoFinder\":{\"packageName\":\"p\"}}").hasExternalSiteInfoFinder());
        assertFalse(parse("{\"externalSiteInfoFinder\":{\"packageName\":\"p\",\"activityName\":\"\"}}").hasExternalSiteInfoFinder());
        assertTrue(parse("{\"secureDevice\":{\"externalCradleMonitor\":{\"packageName\":\"p\",\"activityName\":\"a\"}}}")
                .getSecureDevice().hasExternalCradleMonitor());
        assertFalse(parse("{\"secureDevice\":{\"externalCradleMonitor\":{\"activityName\":\"a\"}}}")
                .getSecureDevice().hasExternalCradleMonitor());
    }

    @Test
    public void themeRules() {
        Gson gson = new Gson();
        // An unparsable or absent accentColor gives Color.WHITE. "#00FF00" comes back with full
        // alpha, as 0xFF00FF00.
        assertEquals(Color.WHITE, gson.fromJson("{\"accentColor\":\"not-a-color\"}", ThemeConfig.class).getAccentColor());
        assertEquals(Color.WHITE, gson.fromJson("{}", ThemeConfig.class).getAccentColor());
        assertEquals(0xFF00FF00, gson.fromJson("{\"accentColor\":\"#00FF00\"}", ThemeConfig.class).getAccentColor());

        // consistentButtonShape true with no radius gives 8, no shape gives 0, and an explicit
        // radius of 4 is used as it is.
        assertEquals(8, gson.fromJson("{\"consistentButtonShape\":true}", ThemeConfig.class).getButtonCornerRadius());
        assertEquals(0, gson.fromJson("{}", ThemeConfig.class).getButtonCornerRadius());
        assertEquals(4, gson.fromJson("{\"consistentButtonShape\":true,\"buttonCornerRadius\":4}", ThemeConfig.class).getButtonCornerRadius());

        // isDarkTheme returns a string: an empty darkTheme reads as "true" and "false" stays
        // "false". The folder background defaults to "#ffffff".
        assertEquals("true", gson.fromJson("{\"darkTheme\":\"\"}", ThemeConfig.class).isDarkTheme());
        assertEquals("false", gson.fromJson("{\"darkTheme\":\"false\"}", ThemeConfig.class).isDarkTheme());
        assertEquals("#ffffff", gson.fromJson("{}", ThemeConfig.class).getFolderBackgroundColor());

        String theme = "{\"accentColor\":\"#FF0000\",\"blurRadius\":2.5,\"logoHeight\":\"40\"}";
        // Two themes parsed from one string are equal, and removing only logoHeight makes them
        // unequal, so equals compares that field too. equals(null) is false.
        assertEquals(gson.fromJson(theme, ThemeConfig.class), gson.fromJson(theme, ThemeConfig.class));
        assertNotEquals(gson.fromJson(theme, ThemeConfig.class),
                gson.fromJson("{\"accentColor\":\"#FF0000\",\"blurRadius\":2.5}", ThemeConfig.class));
        assertFalse(gson.fromJson(theme, ThemeConfig.class).equals(null));
    }

    @Test
    public void configIntentRules() {
        Gson gson = new Gson();
        // isValid accepts each of the type letters b, I, a, P and d, while "x" and a missing type
        // fail.
        for (String type : new String[] {"b", "I", "a", "P", "d"}) {
            assertTrue(type, gson.fromJson("{\"typeIntent\":\"" + type + "\"}", ConfigIntents.class).isValid());
        }
        ConfigIntents intent = gson.fromJson("{\"typeIntent\":\"b\"}", ConfigIntents.class);
        // isValid also upper-cases the stored type, so getTypeIntent gives "B" only after isValid
        // has run. The call order matters.
        intent.isValid();
        assertEquals("B", intent.getTypeIntent());
        assertFalse(gson.fromJson("{\"typeIntent\":\"x\"}", ConfigIntents.class).isValid());
        assertFalse(gson.fromJson("{}", ConfigIntents.class).isValid());

        // flags 1 maps to FLAG_ACTIVITY_NEW_TASK, absent flags give 0 and 4 is passed through.
        // data "15" reads as 15, while "1.5" gives null instead of failing.
        assertEquals(Integer.valueOf(Intent.FLAG_ACTIVITY_NEW_TASK), gson.fromJson("{\"flags\":1}", ConfigIntents.class).getFlags());
        assertEquals(Integer.valueOf(0), gson.fromJson("{}", ConfigIntents.class).getFlags());
        assertEquals(Integer.valueOf(4), gson.fromJson("{\"flags\":4}", ConfigIntents.class).getFlags());
        assertEquals(Integer.valueOf(15), gson.fromJson("{\"data\":\"15\"}", ConfigIntents.class).getDataAsInteger());
        assertNull(gson.fromJson("{\"data\":\"1.5\"}", ConfigIntents.class).getDataAsInteger());
    }

    @Test
    public void layoutItemClassificationAndContents() {
        Gson gson = new Gson();
        // With both package and url, the item is an application and not a shortcut, so the package
        // decides. A package with empty contents is not a folder, and neither is an item with only
        // a label.
        LayoutItemDefinition both = gson.fromJson("{\"package\":\"p\",\"url\":\"u\"}", LayoutItemDefinition.class);
        assertTrue(both.isApplication());
        assertFalse(both.isShortcut());
        assertFalse(gson.fromJson("{\"package\":\"p\",\"contents\":[]}", LayoutItemDefinition.class).isFolder());
        assertFalse(gson.fromJson("{\"label\":\"empty\"}", LayoutItemDefinition.class).isFolder());
        // A widgetType makes a widget. quickStartFolder counts only when a contents list is
        // present, even an empty one. rowSpan defaults to 1.
        assertTrue(gson.fromJson("{\"widgetType\":\"clock\"}", LayoutItemDefinition.class).isWidget());
        assertFalse(gson.fromJson("{\"quickStartFolder\":true}", LayoutItemDefinition.class).isQuickStart());
        assertTrue(gson.fromJson("{\"quickStartFolder\":true,\"contents\":[]}", LayoutItemDefinition.class).isQuickStart());
        assertEquals(1, gson.fromJson("{}", LayoutItemDefinition.class).getRowSpan());

        LayoutItemDefinition folder = gson.fromJson("{\"label\":\"F\",\"contents\":[{\"package\":\"a\",\"label\":\"A\"}]}",
                LayoutItemDefinition.class);
        ArrayList<LayoutItemDefinition> more = new ArrayList<>();
        more.add(gson.fromJson("{\"package\":\"a\",\"label\":\"A\",\"icon\":\"other.png\"}", LayoutItemDefinition.class));
        more.add(null);
        more.add(gson.fromJson("{\"package\":\"b\"}", LayoutItemDefinition.class));
        // addContents skips null and skips an item with the same package and label as an existing
        // one, even with a different icon. So only "b" is appended and the folder holds 2.
        folder.addContents(more);
        assertEquals(2, folder.getContents().size());
        assertEquals("b", folder.getContents().get(1).getPackage());
    }

    @Test
    public void supportToolHostAndCachePath() {
        Gson gson = new Gson();
        String endpoints = "\"endpoints\":{\"dev\":\"dev.host\",\"qa\":\"qa.host\",\"pr\":\"pr.host\"}";
        // The target environment picks its endpoint: "dev" gives dev.host, while "QA" in upper
        // case is expected to give pr.host rather than qa.host. Without a target or without
        // endpoints, the host is null.
        assertEquals("dev.host", gson.fromJson("{\"target_environment\":\"dev\"," + endpoints + "}", SupportAirwatchConfig.class).getHost());
        assertEquals("pr.host", gson.fromJson("{\"target_environment\":\"QA\"," + endpoints + "}", SupportAirwatchConfig.class).getHost());
        assertNull(gson.fromJson("{" + endpoints + "}", SupportAirwatchConfig.class).getHost());
        assertNull(gson.fromJson("{\"target_environment\":\"dev\"}", SupportAirwatchConfig.class).getHost());

        // getCachePath is expected to return "supportApp" under the app's external files directory
        // and to have created that directory.
        File cache = new SupportAgentConfig().getCachePath(RuntimeEnvironment.getApplication());
        assertEquals(new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "supportApp"), cache);
        assertTrue(cache.isDirectory());
    }
}
