package abbi.io.abbisdk;

import android.content.Context;

/**
 * The SDK's one holder of its context, set when the SDK is started through b.a(application).
 */
public class w {
    private static final w instance = new w();
    private Context context;

    public static w h() {
        return instance;
    }

    void a(Context context) {
        this.context = context;
    }

    public Context f() {
        return context;
    }
}
