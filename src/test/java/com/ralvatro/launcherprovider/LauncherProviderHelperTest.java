/*
 * Exercises LauncherProviderHelper against a LauncherProvider registered under PROVIDER_NAME,
 * which keeps one JSON record per URI path in memory. Each test first stores a record with store.
 * It then reads the record back both raw and parsed, or edits extended attributes through the
 * provider's update and delete and reads again to see the change. The add and remove helpers
 * return 1 when a record was rewritten and 0 when none is stored. Reads give null when no provider
 * is registered, no record is stored or the stored JSON does not parse into the expected shape.
 */
package com.ralvatro.launcherprovider;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;

import com.ralvatro.stubs.LauncherProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LauncherProviderHelperTest {
    /**
     * groups holds pipe-separated names that getGroupsAsArray splits into ops and admin.
     * extendedAttributes is itself a JSON string, here an empty object, which the attribute
     * methods parse and write back.
     */
    static final String SESSION = "{\"userId\":\"u1\",\"userName\":\"jdoe\",\"groups\":\"ops|admin\",\"extendedAttributes\":\"{}\"}";

    private final Context ctx = RuntimeEnvironment.getApplication();

    private void launcherInstalled() {
        // Must run before store or any read that should find data; until then the resolver has no
        // provider for the launcher authority.
        Robolectric.setupContentProvider(LauncherProvider.class, LauncherProviderConstants.PROVIDER_NAME);
    }

    /**
     * The provider keys the record by the URI path, so a second store to the same URI replaces the
     * first.
     */
    private void store(Uri uri, String json) {
        ContentValues values = new ContentValues();
        values.put(LauncherProvider.COLUMN_JSON, json);
        ctx.getContentResolver().insert(uri, values);
    }

    @Test
    public void readsCurrentSession() {
        launcherInstalled();
        store(LauncherProviderConstants.SESSION_URI, SESSION);

        assertEquals(SESSION, LauncherProviderHelper.getCurrentSessionAsJson(ctx));
        Session session = LauncherProviderHelper.getCurrentSession(ctx);
        assertEquals("jdoe", session.get(Session.USERNAME));
        assertTrue(session.isLoggedIn());
        assertArrayEquals(new String[] {"ops", "admin"}, session.getGroupsAsArray());
    }

    @Test
    public void sessionExtendedAttributes() {
        launcherInstalled();
        store(LauncherProviderConstants.SESSION_URI, SESSION);

        // Each add goes through the provider's update, which parses the stored session, sets the
        // attribute and writes the whole record back, so the following get sees it.
        assertEquals(1, LauncherProviderHelper.addSessionExtAttribute(ctx, "shift", "night"));
        assertEquals("night", LauncherProviderHelper.getSessionExtAttribute(ctx, "shift"));
        assertEquals(1, LauncherProviderHelper.removeSessionExtAttribute(ctx, "shift"));
        assertNull(LauncherProviderHelper.getSessionExtAttribute(ctx, "shift"));

        // Only the session record is stored, so these calls can return 1 only by editing it. The
        // last line checks that the attribute edits leave other fields, such as the username,
        // intact.
        assertEquals(1, LauncherProviderHelper.addExtendedAttribute(ctx, "ward", "4"));
        assertEquals("4", LauncherProviderHelper.getExtendedAttribute(ctx, "ward"));
        assertEquals(1, LauncherProviderHelper.removeExtendedAttribute(ctx, "ward"));
        assertNull(LauncherProviderHelper.getExtendedAttribute(ctx, "ward"));
        assertEquals("jdoe", LauncherProviderHelper.getCurrentSession(ctx).get(Session.USERNAME));
    }

    @Test
    public void configAndItsExtendedAttributes() {
        launcherInstalled();
        store(LauncherProviderConstants.CONFIG_URI, ConfigTest.LAUNCHER_CONFIG);

        assertEquals(ConfigTest.LAUNCHER_CONFIG, LauncherProviderHelper.getCurrentConfigAsJson(ctx));
        // The repeat check after the edits shows that rewriting the config record through
        // Config.toString keeps its idle time.
        assertEquals(900000, LauncherProviderHelper.getCurrentConfig(ctx).getIdleTimeInMilliseconds());

        assertEquals(1, LauncherProviderHelper.addConfigExtAttribute(ctx, "siteName", "South"));
        assertEquals("South", LauncherProviderHelper.getConfigExtAttribute(ctx, "siteName"));
        assertEquals(1, LauncherProviderHelper.removeConfigExtAttribute(ctx, "siteName"));
        // A removed config attribute reads as an empty string, while a removed session attribute
        // reads as null. Null for config comes only when no config record exists, as in
        // nothingToReadGivesNull.
        assertEquals("", LauncherProviderHelper.getConfigExtAttribute(ctx, "siteName"));
        // siteId was already in the stored config and survives the add and remove of siteName.
        assertEquals("7", LauncherProviderHelper.getConfigExtAttribute(ctx, "siteId"));
        assertEquals(900000, LauncherProviderHelper.getCurrentConfig(ctx).getIdleTimeInMilliseconds());
    }

    @Test
    public void assets() {
        launcherInstalled();
        String assets = "{\"logo\":\"content://com.ralvatro.launcherprovider/assets/logo.png\",\"empty\":\"\"}";
        store(LauncherProviderConstants.ASSETS_URI, assets);

        assertEquals(assets, LauncherProviderHelper.getCurrentAssetsAsJson(ctx));
        // Only logo holds a URI. An entry whose value is empty gives null, just as a key that is
        // not there does.
        assertEquals(Uri.parse("content://com.ralvatro.launcherprovider/assets/logo.png"),
                LauncherProviderHelper.getContentUriForAsset(ctx, "logo"));
        assertNull(LauncherProviderHelper.getContentUriForAsset(ctx, "empty"));
        assertNull(LauncherProviderHelper.getContentUriForAsset(ctx, "absent"));
    }

    @Test
    public void nothingToReadGivesNull() {
        // These run before launcherInstalled, so no provider answers the launcher authority and
        // each read returns null.
        assertNull(LauncherProviderHelper.getCurrentSessionAsJson(ctx));
        assertNull(LauncherProviderHelper.getCurrentConfig(ctx));
        assertNull(LauncherProviderHelper.getContentUriForAsset(ctx, "logo"));

        launcherInstalled();
        // The provider is now registered but empty, so every query returns a cursor with no row.
        assertNull(LauncherProviderHelper.getCurrentSession(ctx));
        assertNull(LauncherProviderHelper.getCurrentConfigAsJson(ctx));
        assertNull(LauncherProviderHelper.getCurrentAssetsAsJson(ctx));
        assertNull(LauncherProviderHelper.getSessionExtAttribute(ctx, "shift"));
        assertNull(LauncherProviderHelper.getConfigExtAttribute(ctx, "siteName"));
        // update finds no session record, so no row changes.
        assertEquals(0, LauncherProviderHelper.addSessionExtAttribute(ctx, "shift", "night"));

        // Parse failures also end in null: session JSON that does not parse, and an assets record
        // that is a JSON array where a map of names to URIs is read.
        store(LauncherProviderConstants.SESSION_URI, "{not a session");
        assertNull(LauncherProviderHelper.getCurrentSession(ctx));
        store(LauncherProviderConstants.ASSETS_URI, "[\"not a map\"]");
        assertNull(LauncherProviderHelper.getContentUriForAsset(ctx, "logo"));
    }
}
