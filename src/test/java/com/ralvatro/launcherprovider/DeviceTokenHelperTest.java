/*
 * Checks that DeviceTokenHelper.getDeviceToken reads the device token through the content resolver
 * from a KeyManagerProvider registered under the authority of DEVICE_PROVIDER. It also checks that
 * the method gives null both when no provider answers and when the provider holds no row. A
 * recording subclass keeps the last cursor it returned, so the empty case can check that the
 * helper closed it.
 */
package com.ralvatro.launcherprovider;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.ralvatro.stubs.KeyManagerProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DeviceTokenHelperTest {
    private final Context ctx = RuntimeEnvironment.getApplication();

    @Test
    public void readsDeviceToken() {
        // Registering under the authority parsed from DEVICE_PROVIDER lets the resolver route the
        // insert below and the helper's query to the same provider instance.
        Robolectric.setupContentProvider(KeyManagerProvider.class, Uri.parse(DeviceTokenHelper.DEVICE_PROVIDER).getAuthority());
        ContentValues values = new ContentValues();
        values.put(KeyManagerProvider.COLUMN_TOKEN, "token-1");
        ctx.getContentResolver().insert(Uri.parse(DeviceTokenHelper.DEVICE_PROVIDER), values);

        assertEquals("token-1", DeviceTokenHelper.getDeviceToken(ctx));
    }

    @Test
    public void noTokenGivesNull() {
        // The first call runs before any provider is registered, so nothing answers for the
        // authority. The second call hits a registered but empty provider.
        assertNull(DeviceTokenHelper.getDeviceToken(ctx));
        Robolectric.setupContentProvider(KeyManagerProvider.class, Uri.parse(DeviceTokenHelper.DEVICE_PROVIDER).getAuthority());
        assertNull(DeviceTokenHelper.getDeviceToken(ctx));
    }

    public static class RecordingKeyManagerProvider extends KeyManagerProvider {
        static Cursor last;

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // Robolectric builds this instance itself, so the cursor is kept in a static field for
            // the test to reach, and it is set before it is handed back.
            return last = super.query(uri, projection, selection, selectionArgs, sortOrder);
        }
    }

    @Test
    public void emptyResultClosesCursor() {
        Robolectric.setupContentProvider(RecordingKeyManagerProvider.class, Uri.parse(DeviceTokenHelper.DEVICE_PROVIDER).getAuthority());
        assertNull(DeviceTokenHelper.getDeviceToken(ctx));
        // No token was inserted, so the query returns a cursor with columns but no row; this
        // passes only if the helper closes the cursor even when it has nothing to read.
        assertTrue(RecordingKeyManagerProvider.last.isClosed());
    }
}
