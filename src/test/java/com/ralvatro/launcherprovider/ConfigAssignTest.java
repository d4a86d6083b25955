/*
 * Checks Config.assign, which layers a second parsed config over the first in place. Each test
 * parses two JSON strings with ConfigTest.parse and assigns the second onto the first. It then
 * checks, field by field, whether the incoming value is expected to replace, merge with or leave
 * the existing one, and how list entries are matched.
 */
package com.ralvatro.launcherprovider;

import com.ralvatro.launcherprovider.models.ConditionalLayoutItem;
import com.ralvatro.launcherprovider.models.SupportAgentConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import static com.ralvatro.launcherprovider.ConfigTest.parse;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ConfigAssignTest {

    @Test
    public void layersIncomingConfigOverExisting() {
        Config config = parse("{\"configVersion\":\"3\",\"license\":\"L\","
                + "\"settings\":{\"idleTimeInMinutes\":\"5\",\"defaultSiteId\":\"s1\"},"
                + "\"fullyHidden\":[\"a\",\"b\"],"
                + "\"layouts\":{\"nurses\":[{\"package\":\"n1\"}],\"admins\":[{\"package\":\"a1\"}]},"
                + "\"theme\":{\"accentColor\":\"#FF0000\"},\"altThemes\":{\"night\":{}},"
                + "\"knoxSettings\":{\"knoxLicenseKey\":\"K\",\"knoxAllowWifi\":true,\"disableSamsungComponents\":[\"x\",\"y\"]}}");
        config.assign(parse("{\"configVersion\":\"\",\"license\":\"M\","
                + "\"settings\":{\"idleTimeInMinutes\":\"10\",\"screenTimeout\":\"9\"},"
                + "\"fullyHidden\":[\"c\"],"
                + "\"layouts\":{\"nurses\":[{\"package\":\"n2\"},{\"package\":\"n3\"}],\"guests\":[{\"package\":\"g1\"}]},"
                + "\"knoxSettings\":{\"knoxLicenseKey\":\"\",\"disableSamsungComponents\":[\"y\",\"z\"]}}"));

        // An empty configVersion keeps "3", and license "M" replaces "L". Settings merge key by
        // key: idle time 10 replaces 5, defaultSiteId "s1" stays and screenTimeout 9 is added.
        // fullyHidden is replaced whole by ["c"].
        assertEquals("3", config.getConfigVersion());
        assertEquals("M", config.getLicense());
        assertEquals(10, config.getIdleTime());
        assertEquals("s1", config.getSetting(Config.Settings.DEFAULT_SITE_ID));
        assertEquals(9, config.getSettingInt(Config.Settings.SCREEN_TIMEOUT));
        assertEquals(Arrays.asList("c"), config.getFullyHidden());
        // Layouts merge by group: "nurses" is replaced by the incoming two-item list, "admins"
        // stays and "guests" is added. Existing keys keep their order ahead of new ones.
        assertEquals(Arrays.asList("nurses", "admins", "guests"), new ArrayList<>(config.getLayouts().keySet()));
        assertEquals(2, config.getLayouts().get("nurses").size());
        assertEquals("n2", config.getLayouts().get("nurses").get(0).getPackage());
        assertEquals("a1", config.getLayouts().get("admins").get(0).getPackage());
        // The theme is absent from the incoming config and stays. "night" is expected gone
        // afterwards, even though the incoming config names no alternate themes.
        assertEquals(0xFFFF0000, config.getTheme().getAccentColor());
        assertNull(config.getAltTheme("night"));
        // In the license-key block, an empty key keeps "K" and the wifi flag, absent from the
        // incoming block, ends false. The component lists join without duplicates: [x, y] with [y,
        // z] gives [x, y, z].
        assertEquals("K", config.getKnoxSettings().getKnoxLicenseKey());
        assertFalse(config.getKnoxSettings().isKnoxAllowWifi());
        assertEquals(Arrays.asList("x", "y", "z"), config.getKnoxSettings().getDisableSamsungComponents());

        Config empty = parse("{}");
        // Assigning null is expected to leave the config as it was rather than throw.
        empty.assign(null);
        assertNull(empty.getConfigVersion());
    }

    @Test
    public void brokersMatchByBrokerIdOnly() {
        // Notifications match by brokerId only. Id "1" takes the new url, and the existing entry
        // without an id stays. The incoming entry without an id is skipped. Two incoming entries
        // with id "2" end as one entry holding the later url, "last", so the total is 3.
        // Messaging.URL's string form is the key "url".
        Config config = parse("{\"notifications\":[{\"brokerId\":\"1\",\"url\":\"old\"},{\"url\":\"no-id\"}]}");
        config.assign(parse("{\"notifications\":[{\"brokerId\":\"1\",\"url\":\"new\"},{\"url\":\"skipped\"},"
                + "{\"brokerId\":\"2\",\"url\":\"first\"},{\"brokerId\":\"2\",\"url\":\"last\"}]}"));

        List<HashMap<String, String>> brokers = config.getBrokerInfo();
        assertEquals(3, brokers.size());
        assertEquals("new", brokers.get(0).get(Config.Messaging.URL.toString()));
        assertEquals("no-id", brokers.get(1).get("url"));
        assertEquals("last", brokers.get(2).get("url"));
    }

    @Test
    public void impliedGroupsByNameAndHeaderItemsById() {
        Config config = parse("{\"impliedGroups\":[{\"group\":\"g1\",\"criteria_OR\":[{\"field\":\"f\",\"pattern\":\"old\"}]}],"
                + "\"header\":[{\"id\":\"h1\",\"layout\":{\"package\":\"old\"}}],\"footer\":[{\"id\":\"f1\"}]}");
        config.assign(parse("{\"impliedGroups\":[{\"group\":\"g1\",\"criteria_OR\":[{\"field\":\"f\",\"pattern\":\"new\"}]},"
                + "{\"group\":\"g2\"},{\"criteria_OR\":[]}],"
                + "\"header\":[{\"id\":\"h1\",\"layout\":{\"package\":\"new\"}},{\"layout\":{\"package\":\"no-id\"}},{\"id\":\"h2\"}]}"));

        // Implied groups match by group name. g1's criteria are replaced, and g2 and an entry with
        // no group name are both appended, giving 3.
        assertEquals(3, config.getImpliedGroupsConfig().size());
        assertEquals("new", config.getImpliedGroupsConfig().get(0).getCriteriaOr().get(0).getPattern());
        assertEquals("g2", config.getImpliedGroupsConfig().get(1).getGroup());
        assertNull(config.getImpliedGroupsConfig().get(2).getGroup());

        // Header items match by id instead. h1's layout is replaced, the item without an id is
        // dropped and h2 is appended, giving 2. The footer is absent from the incoming config and
        // keeps f1.
        ArrayList<ConditionalLayoutItem> header = config.getHeader();
        assertEquals(2, header.size());
        assertEquals("new", header.get(0).getLayout().getPackage());
        assertEquals("h2", header.get(1).getId());
        assertEquals("f1", config.getFooter().get(0).getId());

        // With no header yet, the incoming list is taken as it is, so even an item without an id
        // is kept.
        Config fresh = parse("{}");
        fresh.assign(parse("{\"header\":[{\"layout\":{\"package\":\"no-id\"}}]}"));
        assertEquals(1, fresh.getHeader().size());
    }

    @Test
    public void intentListsMergeOneByOne() {
        Config config = parse("{\"intents\":{\"login\":[{\"action\":\"old-login\"}],\"logout\":[{\"action\":\"old-logout\"}],"
                + "\"motionLockEnter\":[{\"action\":\"old-enter\"}]}}");
        config.assign(parse("{\"intents\":{\"login\":[{\"action\":\"new-login\"}],\"preLogin\":[{\"action\":\"pre\"}],"
                + "\"motionLockExit\":[{\"action\":\"exit\"}]}}"));

        // Intent lists merge per event: login is replaced, logout and motionLockEnter stay, and
        // preLogin and motionLockExit are added. Boot is absent on both sides and stays null.
        ConfigIntentScope scope = config.getConfigIntentScope();
        assertEquals("new-login", scope.getLoginIntents().get(0).getAction());
        assertEquals("old-logout", scope.getLogoutIntents().get(0).getAction());
        assertEquals("pre", scope.getPreLoginIntents().get(0).getAction());
        assertEquals("old-enter", scope.getMotionLockEnterIntents().get(0).getAction());
        assertEquals("exit", scope.getMotionLockExitIntents().get(0).getAction());
        assertNull(scope.getBootIntents());
    }

    @Test
    public void supportToolMergesFieldByField() {
        Config config = parse("{\"emsSupportTool\":{\"orgId\":\"org-1\",\"orgEmail\":\"a@x\",\"useSplunk\":true,"
                + "\"settings\":{\"a\":\"1\"},"
                + "\"submitLogs\":{\"enabled\":true,\"hourOfDayToSend\":3,\"stagingPath\":\"/stage\",\"directories\":[{\"application\":\"old\"}]}}}");
        config.assign(parse("{\"emsSupportTool\":{\"orgEmail\":\"b@x\",\"useSplunk\":false,\"settings\":{\"b\":\"2\"},"
                + "\"submitLogs\":{\"hourOfDayToSend\":5,\"stagingPath\":\"/other\",\"directories\":[{\"application\":\"new\"}]}}}"));

        // The support tool merges field by field. orgId, absent from the incoming block, stays;
        // orgEmail is replaced; the boolean flag goes from true to false. The settings map is
        // replaced whole, leaving only "b". In submitLogs, enabled stays true, hourOfDay becomes
        // 5, the staging path keeps "/stage" although "/other" arrives, and directories are
        // replaced.
        SupportAgentConfig tool = config.getEmsSupportTool();
        assertEquals("org-1", tool.orgId);
        assertEquals("b@x", tool.orgEmail);
        assertFalse(tool.useSplunk);
        assertEquals(1, tool.getSettings().size());
        assertEquals("2", tool.getSettings().get("b"));
        assertTrue(tool.submitLogs.enabled);
        assertEquals(Integer.valueOf(5), tool.submitLogs.hourOfDay);
        assertEquals("/stage", tool.submitLogs.getStagingPath());
        assertEquals("new", tool.submitLogs.directories.get(0).application);

        // With no support tool yet, the incoming one is not taken over.
        Config none = parse("{}");
        none.assign(parse("{\"emsSupportTool\":{\"orgId\":\"org-2\"}}"));
        assertNull(none.getEmsSupportTool());
    }
}
