package com.ralvatro.stubs;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import com.google.gson.Gson;
import com.ralvatro.launcherprovider.Config;
import com.ralvatro.launcherprovider.LauncherProviderConstants;
import com.ralvatro.launcherprovider.Session;

import java.util.HashMap;
import java.util.function.Consumer;

/**
 * Stand-in for the launcher app's content provider, another app that is not part of this project.
 * It serves content://com.ralvatro.launcherprovider/{session,config,assets}, one JSON record per
 * path, as the launcher does: query gives one row whose column 2 holds the record (no row while
 * none is stored), insert stores it under COLUMN_JSON, update puts each value into the session's
 * or config's extended attributes, and delete removes the attribute named by the selection.
 */
public class LauncherProvider extends ContentProvider {
    public static final String COLUMN_JSON = "json";
    private static final String[] COLUMNS = {"_id", "path", COLUMN_JSON};

    private final HashMap<String, String> records = new HashMap<>();
    private final Gson gson = new Gson();

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(COLUMNS);
        String json = records.get(uri.getPath());
        if (json != null) {
            cursor.addRow(new Object[] {1, uri.getPath(), json});
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        records.put(uri.getPath(), values.getAsString(COLUMN_JSON));
        return uri;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return edit(uri,
                session -> values.keySet().forEach(key -> session.putExtendedAttribute(key, values.getAsString(key))),
                config -> values.keySet().forEach(key -> config.setExtAttr(key, values.getAsString(key))));
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return edit(uri, session -> session.removeExtendedAttribute(selection), config -> config.deleteExtAttr(selection));
    }

    /**
     * Rewrites the stored session or config record; returns the rows changed, 0 when none is stored.
     */
    private int edit(Uri uri, Consumer<Session> sessionEdit, Consumer<Config> configEdit) {
        String json = records.get(uri.getPath());
        if (json == null) {
            return 0;
        }
        if (uri.equals(LauncherProviderConstants.SESSION_URI)) {
            Session session = gson.fromJson(json, Session.class);
            sessionEdit.accept(session);
            records.put(uri.getPath(), gson.toJson(session));
        } else if (uri.equals(LauncherProviderConstants.CONFIG_URI)) {
            Config config = gson.fromJson(json, Config.class);
            configEdit.accept(config);
            records.put(uri.getPath(), config.toString());
        } else {
            return 0;
        }
        return 1;
    }
}
