/*
 * Runs two scenarios under Robolectric's JUnit runner and prints what each call returns instead of
 * asserting it. launcherProvider registers two content providers and seeds them through store with
 * the rows a logged-in device holds. It then reads session, config, extended attributes, an asset
 * URI and the device token back through the helper classes. promotionDragAndDismiss starts the SDK
 * with b.a, lays out a frame and a promotion view, installs a z5 touch listener and feeds it
 * synthetic MotionEvents through touch.
 */
package com.ralvatro.example;

import abbi.io.abbisdk.a6;
import abbi.io.abbisdk.b;
import abbi.io.abbisdk.q;
import abbi.io.abbisdk.w2;
import abbi.io.abbisdk.z5;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.ralvatro.launcherprovider.Config;
import com.ralvatro.launcherprovider.DeviceTokenHelper;
import com.ralvatro.launcherprovider.LauncherProviderConstants;
import com.ralvatro.launcherprovider.LauncherProviderHelper;
import com.ralvatro.launcherprovider.Session;
import com.ralvatro.stubs.KeyManagerProvider;
import com.ralvatro.stubs.LauncherProvider;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Arrays;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's example: another app's calls to every job, under Robolectric (the Android host
 * here). The launcher's and the key manager's providers are the stand-ins in stubs/, registered
 * as on a device with both apps installed.
 */
@RunWith(RobolectricTestRunner.class)
public class Example {

    /**
     * JUnitCore runs both tests and each failure's stack trace is printed. The process exits with
     * 0 only if every test passed, so a script can tell success from failure.
     */
    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(Example.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void launcherProvider() {
        Context ctx = RuntimeEnvironment.getApplication();
        // Both providers must be registered before any store or helper call, because the content
        // resolver routes every insert and query by authority. The second authority is cut out of
        // the DEVICE_PROVIDER URI, so it matches the URI the token row is stored at below.
        Robolectric.setupContentProvider(LauncherProvider.class, LauncherProviderConstants.PROVIDER_NAME);
        Robolectric.setupContentProvider(KeyManagerProvider.class, Uri.parse(DeviceTokenHelper.DEVICE_PROVIDER).getAuthority());

        // What the launcher and the key manager store once a user has logged in.
        store(ctx, LauncherProviderConstants.SESSION_URI, LauncherProvider.COLUMN_JSON,
                "{\"userId\":\"u42\",\"userName\":\"jdoe\",\"role\":\"AdminRole\",\"groups\":\"nurses|floor2\",\"extendedAttributes\":\"{}\"}");
        // With idleTimeInMinutes "15", getIdleTimeInMilliseconds later gives 15 × 60 000 = 900 000
        // ms, as ConfigTest expects for the same value.
        store(ctx, LauncherProviderConstants.CONFIG_URI, LauncherProvider.COLUMN_JSON,
                "{\"configVersion\":\"7\",\"settings\":{\"idleTimeInMinutes\":\"15\",\"enableNotifications\":\"true\"},"
                        + "\"theme\":{\"accentColor\":\"#FF0000\",\"consistentButtonShape\":true}}");
        store(ctx, LauncherProviderConstants.ASSETS_URI, LauncherProvider.COLUMN_JSON,
                "{\"logo\":\"content://com.ralvatro.launcherprovider/assets/logo.png\"}");
        store(ctx, Uri.parse(DeviceTokenHelper.DEVICE_PROVIDER), KeyManagerProvider.COLUMN_TOKEN, "device-token-123");

        Session session = LauncherProviderHelper.getCurrentSession(ctx);
        System.out.println("session: user " + session.get(Session.USERNAME) + ", groups " + Arrays.toString(session.getGroupsAsArray())
                + ", logged in " + session.isLoggedIn() + ", admin " + session.isAdmin(""));

        // The accent color "#FF0000" comes back as the ARGB int 0xFFFF0000, which
        // Integer.toHexString prints as ffff0000. consistentButtonShape true with no radius given
        // yields a corner radius of 8, per ConfigTest.
        Config config = LauncherProviderHelper.getCurrentConfig(ctx);
        System.out.println("config " + config.getConfigVersion() + ": idle " + config.getIdleTimeInMilliseconds() + " ms, notifications "
                + config.getSettingBoolean(Config.Settings.ENABLE_NOTIFICATIONS) + ", accent color "
                + Integer.toHexString(config.getTheme().getAccentColor()) + ", button corner radius " + config.getTheme().getButtonCornerRadius());

        LauncherProviderHelper.addSessionExtAttribute(ctx, "shift", "night");
        System.out.println("session attribute shift: " + LauncherProviderHelper.getSessionExtAttribute(ctx, "shift"));
        LauncherProviderHelper.removeSessionExtAttribute(ctx, "shift");
        System.out.println("after removal: " + LauncherProviderHelper.getSessionExtAttribute(ctx, "shift"));

        // The enum's string form is the JSON key "siteName", since ConfigTest reads that key
        // through SITE_NAME. So the add and the later get and remove with the literal name all
        // touch the same attribute. The quotes in the second print make an empty result visible.
        LauncherProviderHelper.addConfigExtAttribute(ctx, Config.ExtendedAttributes.SITE_NAME.toString(), "North");
        System.out.println("config attribute siteName: " + LauncherProviderHelper.getConfigExtAttribute(ctx, "siteName"));
        LauncherProviderHelper.removeConfigExtAttribute(ctx, "siteName");
        System.out.println("after removal: \"" + LauncherProviderHelper.getConfigExtAttribute(ctx, "siteName") + "\"");

        System.out.println("asset logo: " + LauncherProviderHelper.getContentUriForAsset(ctx, "logo"));
        System.out.println("device token: " + DeviceTokenHelper.getDeviceToken(ctx));
    }

    @Test
    public void promotionDragAndDismiss() {
        // b.a stores the application and hands its context to w, as an app's start-up call does,
        // before any SDK object is built.
        b.a(RuntimeEnvironment.getApplication());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RelativeLayout layout = new RelativeLayout(activity);
        FrameLayout frame = new FrameLayout(activity);
        View promotionView = new View(activity);
        // The frame goes in first and the promotion view second, both 100 × 100 px at the layout's
        // top-left. Taking the last child as the close circle further down depends on anything
        // added later landing after these two.
        layout.addView(frame, new RelativeLayout.LayoutParams(100, 100));
        layout.addView(promotionView, new RelativeLayout.LayoutParams(100, 100));
        activity.setContentView(layout);
        shadowOf(Looper.getMainLooper()).idle();

        w2.a_2 listener = (actionId, action, promotionId) ->
                System.out.println("listener: a(" + actionId + ", " + action + ", " + promotionId + ")");
        // Per a6, "both" lets the view move on either axis and "drag" shows the close circle while
        // dragging.
        a6 promotion = new a6("promo-1", "both", "drag");
        promotionView.setOnTouchListener(new z5(activity, promotion, promotionView, listener, new q()));

        touch(promotionView, MotionEvent.ACTION_DOWN, 50, 50);
        touch(promotionView, MotionEvent.ACTION_MOVE, 120, 200);
        System.out.println("dragged: view at (" + promotionView.getX() + ", " + promotionView.getY() + "), frame at ("
                + frame.getX() + ", " + frame.getY() + ")");
        // Advancing the main looper by one second runs work that was posted or delayed during the
        // drag, before the layout is inspected.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        View closeCircle = layout.getChildAt(layout.getChildCount() - 1);
        int[] location = new int[2];
        closeCircle.getLocationOnScreen(location);
        System.out.println("close circle shown: " + (closeCircle != promotionView) + ", at " + Arrays.toString(location));

        // The circle's centre in screen pixels is its top-left plus half its size. For example, a
        // 140 px circle at (90, 400) gives (160, 470).
        int circleX = location[0] + closeCircle.getWidth() / 2;
        int circleY = location[1] + closeCircle.getHeight() / 2;
        touch(promotionView, MotionEvent.ACTION_MOVE, circleX, circleY);
        touch(promotionView, MotionEvent.ACTION_UP, circleX, circleY);
        System.out.println("released over the circle; circle removed: " + (layout.indexOfChild(closeCircle) < 0));
    }

    /**
     * Puts one column into a fresh ContentValues and inserts it at uri. The returned row URI is
     * not used.
     */
    private static void store(Context ctx, Uri uri, String column, String value) {
        ContentValues values = new ContentValues();
        values.put(column, value);
        ctx.getContentResolver().insert(uri, values);
    }

    /**
     * Down time and event time are both now, and the meta state is 0. An event obtained this way
     * carries no location offset, so getRawX and getRawY equal the given values. recycle returns
     * the event to its pool, so it must not be used after dispatch.
     */
    private static void touch(View view, int action, float rawX, float rawY) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, rawX, rawY, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }
}
