/*
 * Gives the content provider authority and the three content URIs built from it for session,
 * config and assets data.
 */
package com.ralvatro.launcherprovider;

import android.net.Uri;

public class LauncherProviderConstants {

    public static final String PROVIDER_NAME = "com.ralvatro.launcherprovider";

    public static final Uri SESSION_URI = Uri.parse("content://" + PROVIDER_NAME + "/session");
    public static final Uri CONFIG_URI = Uri.parse("content://" + PROVIDER_NAME + "/config");
    public static final Uri ASSETS_URI = Uri.parse("content://" + PROVIDER_NAME + "/assets");
}
