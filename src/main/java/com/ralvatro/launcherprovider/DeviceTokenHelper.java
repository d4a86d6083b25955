package com.ralvatro.launcherprovider;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import timber.log.Timber;

public class DeviceTokenHelper {
    public static String DEVICE_PROVIDER ="content://com.ralvatro.keymanager/devicetoken";

    /**
     * Header name under which the device token is sent.
     */
    public static String DEVICE_TOKEN_HEADER_KEY = "x-bf-device-token";

    /**
     * Returns column 1 of the first row from the key manager provider. It returns null when the
     * provider yields no cursor, the result is empty, there are fewer than two columns, or the
     * query or read throws.
     */
    public static String getDeviceToken(Context context)
    {
        String deviceToken = null;
        try {
            Uri uri = Uri.parse(DEVICE_PROVIDER);

            Cursor c = context.getContentResolver().query(uri, null, null, null, null);
            if(c == null)
            {
                Timber.w("Device token not available.");
                return null;
            }
            if(c.moveToFirst() && c.getColumnCount() >= 2)
                deviceToken = c.getString(1);

            c.close();
            Timber.d("In DeviceTokenHelper, returning deviceToken: %s", deviceToken);
        }
        catch(Exception e)
        {
            Timber.e("Exception in device token query: %s", e.getMessage());
        }

        return deviceToken;
    }
}
