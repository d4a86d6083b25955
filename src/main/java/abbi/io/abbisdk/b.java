package abbi.io.abbisdk;

import android.app.Application;

/**
 * Holds the Application that the SDK was started with. a(application) is the start call an app
 * makes at start-up; it hands the same context to w.
 */
public class b {
    private static Application application;

    public static void a(Application app) {
        application = app;
        w.h().a(app.getApplicationContext());
    }

    public static Application j() {
        return application;
    }
}
