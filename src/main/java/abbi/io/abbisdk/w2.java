package abbi.io.abbisdk;

public class w2 {
    /**
     * The events listener that the caller hands in. a(-1L, "abbi://close", promotionId) asks it to
     * close that promotion.
     */
    public interface a_2 {
        void a(long actionId, String action, String promotionId);
    }
}
