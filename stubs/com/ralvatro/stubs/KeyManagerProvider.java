package com.ralvatro.stubs;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

/**
 * Stand-in for the key manager app's content provider, another app that is not part of this
 * project. content://com.ralvatro.keymanager/devicetoken gives a cursor of two columns whose
 * column 1 is the device token, with no row until the key manager has inserted one under
 * COLUMN_TOKEN.
 */
public class KeyManagerProvider extends ContentProvider {
    public static final String COLUMN_TOKEN = "token";

    private String deviceToken;

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(new String[] {"_id", COLUMN_TOKEN});
        if (deviceToken != null) {
            cursor.addRow(new Object[] {1, deviceToken});
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        deviceToken = values.getAsString(COLUMN_TOKEN);
        return uri;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }
}
