package abbi.io.abbisdk;

import abbi.io.abbisdk.model.WMPromotionObject;

/**
 * A promotion whose view can be dragged. Q() is the drag direction ("horizontal", "vertical",
 * "both" or "none") and P() the close mode ("drag" shows the close circle while dragging). x and y
 * keep where the view rests after a drag, as percentages of the screen that p.b gives.
 */
public class a6 extends WMPromotionObject {
    private final String direction;
    private final String closeMode;
    public float x, y;

    public a6(String promotionId, String direction, String closeMode) {
        super(promotionId);
        this.direction = direction;
        this.closeMode = closeMode;
    }

    public String Q() {
        return direction;
    }

    public String P() {
        return closeMode;
    }

    public void a(float x) {
        this.x = x;
    }

    public void b(float y) {
        this.y = y;
    }
}
