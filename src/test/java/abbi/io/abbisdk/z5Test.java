/*
 * Drives a z5 touch listener on a view inside a RelativeLayout. Each test checks some of: the
 * view's and a sibling frame's positions, the close-circle view, the listener's events, the
 * consumed flag and vibration. setUp builds a fresh layout for each test and places the view at
 * (40, 30), and listen installs a new z5. touch calls onTouch directly, and idle advances the main
 * looper one second so posted and delayed work runs before assertions.
 */
package abbi.io.abbisdk;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class z5Test {
    private Activity activity;
    private RelativeLayout layout;
    private FrameLayout frame;
    private View promotionView;
    /**
     * Each listener event is stored as one string, "actionId action promotionId", so a list
     * comparison checks both which events fired and how many.
     */
    private final List<String> calls = new ArrayList<>();
    private final w2.a_2 listener = (actionId, action, promotionId) -> calls.add(actionId + " " + action + " " + promotionId);

    @Before
    public void setUp() {
        b.a(RuntimeEnvironment.getApplication());
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        layout = new RelativeLayout(activity);
        frame = new FrameLayout(activity);
        promotionView = new View(activity);
        layout.addView(frame, new RelativeLayout.LayoutParams(100, 100));
        layout.addView(promotionView, new RelativeLayout.LayoutParams(100, 100));
        activity.setContentView(layout);
        idle();
        // The position is set after layout so every test starts from a resting position of (40,
        // 30). The dismissal test expects the view back there at the end.
        promotionView.setX(40);
        promotionView.setY(30);
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private z5 listen(a6 promotion) {
        z5 drag = new z5(activity, promotion, promotionView, listener, new q());
        promotionView.setOnTouchListener(drag);
        return drag;
    }

    /**
     * Calling onTouch directly returns whether the listener consumed the event, which the
     * dead-zone test checks. With no location offset, the raw coordinates equal the given ones.
     */
    private boolean touch(z5 drag, int action, float rawX, float rawY) {
        MotionEvent event = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, rawX, rawY, 0);
        return drag.onTouch(promotionView, event);
    }

    private int[] circleCentre(View circle) {
        int[] location = new int[2];
        circle.getLocationOnScreen(location);
        return new int[] {location[0] + circle.getWidth() / 2, location[1] + circle.getHeight() / 2};
    }

    /**
     * Down at (100, 100) then a move to (180, 160) is a delta of (80, 60). The view is expected at
     * (40 + 80, 30 + 60) = (120, 90). The frame, laid out at (0, 0), is expected at (80, 60), so
     * both move together.
     */
    @Test
    public void dragOntoCloseCircleDismissesPromotion() {
        z5 drag = listen(new a6("promo-1", "both", "drag"));
        touch(drag, MotionEvent.ACTION_DOWN, 100, 100);
        touch(drag, MotionEvent.ACTION_MOVE, 180, 160);
        assertEquals(120f, promotionView.getX(), 0);
        assertEquals(90f, promotionView.getY(), 0);
        assertEquals(80f, frame.getX(), 0);
        assertEquals(60f, frame.getY(), 0);

        View circle = drag.closeView;
        assertNotNull(circle);
        assertEquals(layout, circle.getParent());
        // The circle's drawable is only expected after idling, so its image arrives through
        // main-looper work.
        idle();
        assertNotNull(((ImageView) circle).getDrawable());
        int[] centre = circleCentre(circle);
        touch(drag, MotionEvent.ACTION_MOVE, centre[0], centre[1]);
        assertTrue(touch(drag, MotionEvent.ACTION_UP, centre[0], centre[1]));

        assertEquals(List.of("-1 abbi://close promo-1"), calls);
        assertEquals(-1, layout.indexOfChild(circle));
        idle();
        assertEquals(40f, promotionView.getX(), 0);
        assertEquals(30f, promotionView.getY(), 0);
    }

    @Test
    public void moveWithinDeadZoneNeitherDragsNorConsumes() {
        // With direction "none", a move of (50, −50) is expected to start no drag. Nothing is
        // consumed, isDragging stays false, the view does not move and no circle is created.
        z5 drag = listen(new a6("promo-1", "none", "drag"));
        assertFalse(touch(drag, MotionEvent.ACTION_DOWN, 100, 100));
        assertFalse(touch(drag, MotionEvent.ACTION_MOVE, 150, 50));
        assertFalse(drag.isDragging.get());
        assertEquals(40f, promotionView.getX(), 0);
        assertEquals(null, drag.closeView);
        assertFalse(touch(drag, MotionEvent.ACTION_UP, 150, 50));
    }

    /**
     * Every case applies the same (80, 60) drag from (40, 30). Expected resting places are
     * horizontal (40, 90), vertical (120, 30), none (120, 90) and both (40, 30); "both" leaves the
     * saved x and y at a6's defaults of 0. Saved values are p.b percentages: for example, 120 on a
     * 320 px wide screen gives 37.5.
     */
    @Test
    public void eachDirectionRestsAndSavesItsPlace() {
        // direction -> expected resting x, y and saved x, y percentages
        Object[][] cases = {
                {"horizontal", 40f, 90f, p.b(40, "x"), p.b(90, "y")},
                {"vertical", 120f, 30f, p.b(120, "x"), p.b(30, "y")},
                {"both", 40f, 30f, 0f, 0f},
                {"none", 120f, 90f, p.b(120, "x"), p.b(90, "y")},
        };
        for (Object[] c : cases) {
            // Each case resets the shared view and builds a new a6 and z5, so no position or saved
            // value carries over. With a null close mode, no listener event is expected in any
            // case.
            promotionView.setX(40);
            promotionView.setY(30);
            a6 promotion = new a6("promo-1", (String) c[0], null);
            z5 drag = listen(promotion);
            touch(drag, MotionEvent.ACTION_DOWN, 100, 100);
            touch(drag, MotionEvent.ACTION_MOVE, 180, 160);
            assertTrue(touch(drag, MotionEvent.ACTION_UP, 180, 160));
            idle();
            String direction = (String) c[0];
            assertEquals(direction, (float) c[1], promotionView.getX(), 0);
            assertEquals(direction, (float) c[2], promotionView.getY(), 0);
            assertEquals(direction, (float) c[3], promotion.x, 0.001);
            assertEquals(direction, (float) c[4], promotion.y, 0.001);
        }
        // This checks that p.b gives a positive share here, so the percentage rows cannot pass by
        // matching the "both" row's zeros.
        assertTrue(p.b(40, "x") > 0);
        assertEquals(0, calls.size());
    }

    @Test
    public void releaseOutsideCircleRemovesItWithoutClosing() {
        z5 drag = listen(new a6("promo-1", "none", "drag"));
        touch(drag, MotionEvent.ACTION_DOWN, 100, 100);
        touch(drag, MotionEvent.ACTION_MOVE, 180, 160);
        View circle = drag.closeView;
        idle();
        // A release at (180, 160), away from the circle, is still consumed. The circle is removed
        // and no close event is sent.
        assertTrue(touch(drag, MotionEvent.ACTION_UP, 180, 160));

        assertEquals(0, calls.size());
        assertEquals(-1, layout.indexOfChild(circle));
    }

    @Test
    public void vibratesOncePerEntryIntoCircle() {
        // VIBRATE is granted because a Vibrator call needs that permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.VIBRATE);
        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        z5 drag = listen(new a6("promo-1", "none", "drag"));
        touch(drag, MotionEvent.ACTION_DOWN, 100, 100);
        touch(drag, MotionEvent.ACTION_MOVE, 180, 160);
        idle();
        int[] centre = circleCentre(drag.closeView);

        // Entering the circle starts a vibration, which has ended after idling. A 1 px move inside
        // the circle starts none. Leaving and re-entering vibrates again, so it fires once per
        // entry.
        touch(drag, MotionEvent.ACTION_MOVE, centre[0], centre[1]);
        assertTrue(shadowOf(vibrator).isVibrating());
        idle();
        assertFalse(shadowOf(vibrator).isVibrating());
        touch(drag, MotionEvent.ACTION_MOVE, centre[0] + 1, centre[1]);
        assertFalse(shadowOf(vibrator).isVibrating());

        touch(drag, MotionEvent.ACTION_MOVE, 180, 160);
        touch(drag, MotionEvent.ACTION_MOVE, centre[0], centre[1]);
        assertTrue(shadowOf(vibrator).isVibrating());
    }
}
