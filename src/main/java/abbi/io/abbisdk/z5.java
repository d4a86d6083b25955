/*
 * Makes a promotion view draggable by handling its touch events. A press records the finger and
 * view positions. A move beyond 50 px drags the view, along with a FrameLayout that is the first
 * child of the same parent; in "drag" close mode it also shows a circular close target that
 * vibrates once on entry. A release after a drag either fires the close callback, when the finger
 * is over the circle, or settles the view according to the promotion's direction setting. The down
 * positions, the dragging flag, the close circle and the sibling are shared across calls, so one
 * gesture's events must arrive in down, move, up order.
 */
package abbi.io.abbisdk;

import abbi.io.abbisdk.model.WMPromotionObject;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public class z5 implements View.OnTouchListener {
    //event variables
    public float touchDownX;
    public float touchDownY;
    /**
     * View and sibling positions captured at ACTION_DOWN; a drag adds the finger offset to them,
     * and a snap-back animates to them.
     */
    public int viewDownX, viewDownY, siblingDownX, siblingDownY;

    /**
     * Held weakly so this listener does not keep the events listener alive; each use checks get()
     * for null first.
     */
    public WeakReference<w2.a_2> callbackRef = null;
    public WMPromotionObject promotion;

    public View targetView;
    /**
     * Close circle, created on the first qualifying drag move in "drag" mode and removed and
     * nulled on release.
     */
    public ImageView closeView;
    public View siblingView;
    /**
     * Set by a qualifying move and cleared by getAndSet on release, so only a release that ends a
     * drag is handled and consumed.
     */
    public AtomicBoolean isDragging = new AtomicBoolean(false);
    /**
     * Lets the vibration fire once per entry into the close circle; it is cleared after firing and
     * set again whenever the finger is outside.
     */
    public boolean canVibrate = true;
    public Context context;
    /**
     * Read once in the constructor; direction selects the release behaviour and closeMode "drag"
     * enables the close circle.
     */
    public String direction,closeMode;


    public z5(
        Context context,
        WMPromotionObject promotion,
        final View targetView,
        w2.a_2 eventsListener,
        q q
    ) {
        this.promotion = promotion;
        this.targetView = targetView;
        callbackRef = new WeakReference<>(eventsListener);
        this.context = context;
        // The cast throws ClassCastException unless the promotion is an a6; both values are read
        // only here, so later changes on the promotion are not picked up.
        direction = ((a6)this.promotion).Q();
        closeMode = ((a6)this.promotion).P();
    }

    /**
     * Builds a translucent light grey oval with a red stroke and red tint as the close target;
     * returns null when no context is available or any step throws.
     */
    public static ImageView createCloseCircle() {
        try {
            ImageView closeView = null;
            // Prefers the application context from b.j(), falling back to w.h().f() when that is
            // null.
            Application application = b.j();

            Context mainApplicationContext = null;
            if (application != null) {
                mainApplicationContext = application.getApplicationContext();
            } else {
                mainApplicationContext = w.h().f();
            }

            if (mainApplicationContext != null) {
                closeView = new ImageView(mainApplicationContext);
                GradientDrawable circularBackground = new GradientDrawable();
                circularBackground.setColor(Color.LTGRAY);
                circularBackground.setShape(GradientDrawable.OVAL);
                circularBackground.setStroke(5, Color.RED);
                closeView.setAlpha(0.4f);
                u.a(closeView, circularBackground);
                closeView.setColorFilter(Color.RED);

                // The y1 subclass receives a bitmap in a(Bitmap) and sets it on the ImageView that
                // a() returns, skipping when that is null; it is passed to z1.b().a together with
                // k8.w.
                y1<ImageView> imageAssetTarget = new y1<ImageView>(closeView){
                    @Override
                    public void a(Bitmap asset) {
                        // the target's own referenced view
                        ImageView closeView = a();
                        if (closeView != null) {
                            closeView.setImageBitmap(asset);
                        }
                    }
                };
                z1.b().a(k8.w, imageAssetTarget);
            }
            return closeView;
        } catch (Exception e) {
            i.b("Failed creating close circle. message: %s. ", e.getMessage());
            return null;
        }
    }

    /**
     * Moves the view's drawing rect into screen coordinates so it can be compared with raw event
     * coordinates. Example: a view at screen (300, 1200) with a 140 by 140 rect gives (300, 1200,
     * 440, 1340); raw (350, 1250) is inside, and Rect.contains excludes the right and bottom
     * edges.
     */
    public final boolean isPointInsideView(View view, int rawX, int rawY) {
        Rect outRect = new Rect();
        int[] location = new int[2];

        view.getDrawingRect(outRect);
        view.getLocationOnScreen(location);
        outRect.offset(location[0], location[1]);
        return outRect.contains(rawX, rawY);
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Re-checked on every event; the parent's first child becomes the sibling only when it is
        // a FrameLayout, and an earlier sibling is kept otherwise.
        if (this.targetView.getParent() != null && ((ViewGroup) this.targetView.getParent()).getChildAt(0) instanceof FrameLayout) {
            siblingView = ((ViewGroup) this.targetView.getParent()).getChildAt(0);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchDownX = event.getRawX();
                touchDownY = event.getRawY();

                viewDownX = (int) this.targetView.getX();
                viewDownY = (int) this.targetView.getY();
                if (siblingView != null) {
                    siblingDownX = (int) siblingView.getX();
                    siblingDownY = (int) siblingView.getY();
                }

                break;
            case MotionEvent.ACTION_UP:
                try {
                    // getAndSet clears the flag and reports whether a drag happened; a plain tap
                    // skips this block and falls through to return false.
                    if (isDragging.getAndSet(false)) {

                        if (this.closeMode != null && this.closeMode.equals("drag")) {

                            if (closeView != null) {
                                // Dismissal depends on where the finger is lifted, not where the
                                // view ends up; the callback gets -1L, the close link and the
                                // promotion id.
                                if (isPointInsideView(closeView, (int) event.getRawX(), (int) event.getRawY())) {
                                    i.a("I'm in the x circle - dismiss campaign");
                                    if (callbackRef != null && callbackRef.get() != null) {
                                        callbackRef.get().a(-1L, "abbi://close", promotion.getPromotionId());
                                    }
                                }

                                // The parent is cast to RelativeLayout, the same layout the circle
                                // was added to; any other parent type throws and is caught below.
                                if (targetView.getParent() != null) {
                                    RelativeLayout layout = (RelativeLayout) targetView.getParent();
                                    layout.removeView(closeView);
                                    closeView = null;
                                }
                            }

                        }

                        // Horizontal keeps the dragged Y and animates X back over 500 ms, and
                        // vertical does the reverse. Both animates both axes back, and none leaves
                        // the view where it was dropped. The kept coordinates go through p.b into
                        // the promotion; both stores nothing.
                        if (this.direction != null) {
                            switch (this.direction) {
                                case "horizontal":
                                    targetView.setY((int) (viewDownY+ (event.getRawY() - touchDownY)));
                                    targetView.animate().x(viewDownX).setDuration(500).start();

                                    if (siblingView != null) {
                                        siblingView.setY((int) (siblingDownY + (event.getRawY() - touchDownY)));
                                        siblingView.animate().x(siblingDownX).setDuration(500).start();

                                    }
                                    ((a6) this.promotion).a(p.b(viewDownX, "x"));
                                    ((a6) this.promotion).b(p.b(targetView.getY(), "y"));
                                    break;
                                case "vertical":
                                    targetView.setX((int) (viewDownX + (event.getRawX() - touchDownX)));
                                    targetView.animate().y(viewDownY).setDuration(500).start();

                                    if (siblingView != null) {
                                        siblingView.setX((int) (siblingDownX + (event.getRawX() - touchDownX)));
                                        siblingView.animate().y(siblingDownY).setDuration(500).start();

                                    }
                                    ((a6) this.promotion).a(p.b(targetView.getX(), "x"));
                                    ((a6) this.promotion).b(p.b(viewDownY, "y"));
                                    break;
                                case "both":
                                    targetView.animate().x(viewDownX).setDuration(500).start();
                                    targetView.animate().y(viewDownY).setDuration(500).start();

                                    if (siblingView != null) {
                                        siblingView.animate().x(siblingDownX).setDuration(500).start();
                                        siblingView.animate().y(siblingDownY).setDuration(500).start();
                                    }
                                    break;
                                case "none":
                                    ((a6) this.promotion).a(p.b(targetView.getX(), "x"));
                                    ((a6) this.promotion).b(p.b(targetView.getY(), "y"));
                                    break;
                            }
                        }

                        // Consumes the release so the view's own touch handling does not also
                        // receive it.
                        return true;

                    }
                } catch (Exception e) {
                    i.b("Can't handle Action Up" + e.getMessage());
                }
                break;
            case MotionEvent.ACTION_MOVE:
                try {
                    // A drag starts once the finger is more than 50 raw pixels from the down point
                    // on either axis. Example: down at (100, 200) and a move to (130, 260) give dy
                    // 60, so the view moves to viewDown plus (30, 60). Positions update only while
                    // that distance is exceeded.
                    if (Math.abs(event.getRawX() - touchDownX) > 50 || Math.abs(event.getRawY() - touchDownY) > 50) {
                        isDragging.set(true);
                        this.targetView.setX((int) (viewDownX + (event.getRawX() - touchDownX)));
                        this.targetView.setY((int) (viewDownY + (event.getRawY() - touchDownY)));

                        if (siblingView != null) {
                            siblingView.setX((int) (siblingDownX + (event.getRawX() - touchDownX)));
                            siblingView.setY((int) (siblingDownY + (event.getRawY() - touchDownY)));
                        }

                        // Runs once per drag, because closeView stays non-null until the release
                        // removes it.
                        if (closeView == null && this.closeMode != null && this.closeMode.equals("drag")) {
                            closeView = createCloseCircle();
                            if (closeView != null) {

                                // Sized u.a(70) square. X is u.i().x / 2 minus u.a(35), and Y
                                // starts at u.i().y, after which the circle animates up by
                                // u.a(105) over 500 ms.
                                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(u.a(70), u.a(70));

                                closeView.setX(u.i().x / 2f - u.a(35));
                                closeView.setY(u.i().y);
                                if (targetView.getParent() != null) {
                                    RelativeLayout layout = (RelativeLayout) targetView.getParent();
                                    layout.addView(closeView, lp);
                                    layout.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
                                }

                                closeView.animate().y(closeView.getY() - u.a(105)).setDuration(500).start();
                            }
                        }

                        // Tests the finger, not the dragged view, against the circle, the same
                        // test the release uses.
                        if (closeView != null && isPointInsideView(closeView, (int) event.getRawX(), (int) event.getRawY())) {
                            if (canVibrate) {
                                try {
                                    // Vibrates only when VIBRATE is granted, but canVibrate is
                                    // cleared either way, so the check does not repeat until the
                                    // finger leaves the circle.
                                    if (ContextCompat.checkSelfPermission(context, Manifest.permission.VIBRATE) == PackageManager.PERMISSION_GRANTED){
                                        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
                                        if (vibrator != null) {
                                            vibrator.vibrate(VibrationEffect.createOneShot(350,
                                                                                           VibrationEffect.DEFAULT_AMPLITUDE));
                                        }
                                    }
                                    canVibrate = false;
                                } catch (Exception e) {
                                    i.b("can't handle with vibrate " + e.getMessage());
                                }
                            }
                        } else {
                            canVibrate = true;
                        }

                    }
                } catch (Exception e) {
                    i.b("Cant handle Action Move " + e.getMessage());
                }
                break;
        }
        // Returning false leaves down events, move events and non-drag releases to the view's own
        // handling.
        return false;
    }

}
