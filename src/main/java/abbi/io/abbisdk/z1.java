package abbi.io.abbisdk;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.InputStream;

/**
 * The SDK's image loader. Images ship beside the SDK's classes and are named by k8.
 */
public class z1 {
    private static final z1 instance = new z1();

    public static z1 b() {
        return instance;
    }

    /**
     * Decodes the image of that name and hands the Bitmap to the target on the main thread. A
     * missing or unreadable image is logged and the target is not called.
     */
    public void a(String name, final y1<?> target) {
        try (InputStream in = z1.class.getResourceAsStream(name)) {
            final Bitmap asset = BitmapFactory.decodeStream(in);
            if (asset == null) {
                i.b("Failed loading image %s", name);
                return;
            }
            new Handler(Looper.getMainLooper()).post(() -> target.a(asset));
        } catch (Exception e) {
            i.b("Failed loading image %s. message: %s", name, e.getMessage());
        }
    }
}
