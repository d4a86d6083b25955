/*
 * Static helpers that read and change launcher state held by a content provider, split into
 * session, config and asset records reached through three URIs. Each reader queries its URI,
 * expects exactly one row and takes the JSON text from column index 2. The typed getters parse
 * that text with Gson into Session or Config, and the attribute getters look up one key in the
 * parsed object. Writers never touch the JSON: they pass a one-entry ContentValues to update, or
 * the key as the selection string to delete, and return the provider's count. Asset lookups parse
 * the assets JSON as a string-to-string map and turn the chosen value into a Uri.
 */
package com.ralvatro.launcherprovider;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;

import timber.log.Timber;

public class LauncherProviderHelper {

    /**
     * Returns the JSON from column index 2 of the single row at SESSION_URI. It returns null when
     * the query gives no cursor or when the row count is not exactly one; zero rows and two rows
     * both log an error.
     */
    public static String getCurrentSessionAsJson(Context ctx) {
        String sessionJson = null;
        Cursor findCursor = ctx.getContentResolver().query(LauncherProviderConstants.SESSION_URI,
                null, null, null, null);

        if (findCursor == null) {
            Timber.e("Cursor was null in getCurrentSession");
        } else {

            if (findCursor.getCount() != 1) {
                Timber.e("getCurrentSession had returned an invalid row count: "
                        + findCursor.getCount());
            } else {
                findCursor.moveToFirst();
                sessionJson = findCursor.getString(2);
            }
            // Runs in both row-count branches, so any cursor that was obtained is released.
            findCursor.close();
        }
        return sessionJson;
    }

    /**
     * Same single-row read as getCurrentSessionAsJson, against CONFIG_URI. Null means no cursor,
     * or not exactly one row.
     */
    public static String getCurrentConfigAsJson(Context ctx) {
        String configJson = null;
        Cursor findCursor = ctx.getContentResolver().query(LauncherProviderConstants.CONFIG_URI,
                null, null, null, null);

        if (findCursor == null) {
            Timber.e("Cursor was null in getCurrentConfig");
        } else {

            if (findCursor.getCount() != 1) {
                Timber.e("getCurrentConfig had returned an invalid row count: "
                        + findCursor.getCount());
            } else {
                findCursor.moveToFirst();
                configJson = findCursor.getString(2);
            }
            findCursor.close();
        }
        return configJson;
    }

    /**
     * Gson returns null for null text, and any parse exception is swallowed, so a null result
     * covers both a failed provider read and malformed JSON.
     */
    public static Session getCurrentSession(Context ctx) {

        Gson gson = new Gson();
        Session session = null;
        try {
            session = gson.fromJson(getCurrentSessionAsJson(ctx), Session.class);
        } catch (Exception ex) {

        }
        return session;
    }

    /**
     * Config counterpart of getCurrentSession, with the same null result on a failed read or
     * parse.
     */
    public static Config getCurrentConfig(Context ctx) {
        Gson gson = new Gson();
        Config config = null;
        try {
            config = gson.fromJson(getCurrentConfigAsJson(ctx), Config.class);
        } catch (Exception ex) {

        }
        return config;
    }


    /**
     * @deprecated Use addSessionExtAttribute(ctx, key, value) instead
     */
    @Deprecated
    public static int addExtendedAttribute(Context ctx, String key, String value) {
        ContentValues cv= new ContentValues();
        cv.put(key, value);
        return ctx.getContentResolver().update(LauncherProviderConstants.SESSION_URI, cv, null, null);
    }

    /**
     * Sends the pair to update on SESSION_URI with no selection and returns the provider's count.
     * The provider decides how the pair is stored.
     */
    public static int addSessionExtAttribute(Context ctx, String key, String value) {
        ContentValues cv= new ContentValues();
        cv.put(key, value);
        return ctx.getContentResolver().update(LauncherProviderConstants.SESSION_URI, cv, null, null);
    }

    public static int addConfigExtAttribute(Context ctx, String key, String value) {
        ContentValues cv= new ContentValues();
        cv.put(key, value);
        return ctx.getContentResolver().update(LauncherProviderConstants.CONFIG_URI, cv, null, null);
    }

    /**
     * @deprecated Use removeSessionExtAttribute(ctx, key) instead
     */
    @Deprecated
    public static int removeExtendedAttribute(Context ctx, String key) {
        return ctx.getContentResolver().delete(LauncherProviderConstants.SESSION_URI, key, null);
    }

    /**
     * The key travels as the delete selection string, not as a column value.
     */
    public static int removeSessionExtAttribute(Context ctx, String key) {
        return ctx.getContentResolver().delete(LauncherProviderConstants.SESSION_URI, key, null);
    }

    public static int removeConfigExtAttribute(Context ctx, String key) {
        return ctx.getContentResolver().delete(LauncherProviderConstants.CONFIG_URI, key, null);
    }

    /**
     * @deprecated Use getSessionExtAttribute(ctx, key) instead
     */
    @Deprecated
    public static String getExtendedAttribute(Context ctx, String key) {
        Session session = getCurrentSession(ctx);
        if (session != null) {
            return session.getExtendedAttribute(key);
        }
        return null;
    }

    /**
     * Re-reads and re-parses the whole session through the provider on every call. Returns null
     * when the session can't be read or the key is absent.
     */
    public static String getSessionExtAttribute(Context ctx, String key) {
        Session session = getCurrentSession(ctx);
        if (session != null) {
            return session.getExtendedAttribute(key);
        }
        return null;
    }

    /**
     * Config counterpart of getSessionExtAttribute; the key lookup goes to Config.getExtAttr.
     */
    public static String getConfigExtAttribute(Context ctx, String key) {
        Config config = getCurrentConfig(ctx);
        if (config != null) {
            return config.getExtAttr(key);
        }
        return null;
    }

    /**
     * Same single-row read at ASSETS_URI; null when there is no cursor or not exactly one row.
     */
    public static String getCurrentAssetsAsJson(Context ctx) {
        String assetsJson = null;
        Cursor findCursor = ctx.getContentResolver().query(LauncherProviderConstants.ASSETS_URI,
                null, null, null, null);

        if (findCursor == null) {
            Timber.e("Cursor was null in getCurrentAssets");
        } else {

            if (findCursor.getCount() != 1) {
                Timber.e("getCurrentAssets had returned an invalid row count: "
                        + findCursor.getCount());
            } else {
                findCursor.moveToFirst();
                assetsJson = findCursor.getString(2);
            }
            findCursor.close();
        }
        return assetsJson;
    }

    /**
     * Returns null when the assets JSON is missing, the key is absent, or its value is null or
     * empty. A parse failure logs a warning and also returns null. Otherwise it returns Uri.parse
     * of the stored string.
     */
    public static Uri getContentUriForAsset(Context ctx, String key) {
        Gson gson = new Gson();
        try {
            // The anonymous TypeToken subclass keeps the String,String type arguments at runtime,
            // which HashMap.class alone would lose.
            Type typeStringMap = new TypeToken<HashMap<String, String>>(){}.getType();
            HashMap<String,String> assets = gson.fromJson(getCurrentAssetsAsJson(ctx), typeStringMap);

            if (assets != null && assets.containsKey(key)) {
                String path = assets.get(key);
                if (path != null && !path.isEmpty()) {
                    return Uri.parse(path);
                }
            }
        } catch (Exception ex) {
            Timber.w("Content URI path for %s does not exist", key);
        }

        return null;
    }
}
