package abbi.io.abbisdk;

import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.View;

public class u {
    public static void a(View view, Drawable background) {
        view.setBackground(background);
    }

    /**
     * Pixels for dp at the screen's density, rounded: 70 dp at density 2 gives 140 px.
     */
    public static int a(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /**
     * The screen's width and height in pixels.
     */
    public static Point i() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        return new Point(metrics.widthPixels, metrics.heightPixels);
    }
}
