package abbi.io.abbisdk.model;

/**
 * A promotion that the SDK shows. Its id names it in the events sent to the caller's listener.
 */
public class WMPromotionObject {
    private final String promotionId;

    public WMPromotionObject(String promotionId) {
        this.promotionId = promotionId;
    }

    public String getPromotionId() {
        return promotionId;
    }
}
