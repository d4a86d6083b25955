package abbi.io.abbisdk;

import android.graphics.Point;

public class p {
    /**
     * Turns a position in pixels on axis "x" or "y" into the share of the screen's size on that
     * axis, as a percentage. For example, 160 on "x" of a 320 px wide screen gives 50.
     */
    public static float b(float position, String axis) {
        Point screen = u.i();
        return position * 100f / ("x".equals(axis) ? screen.x : screen.y);
    }
}
