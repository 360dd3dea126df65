package app.adrequest;

/**
 * A request for one ad slot.
 */
public class AdRequest {
    private final String slotId;

    public AdRequest(String slotId) {
        this.slotId = slotId;
    }

    public String getSlotId() {
        return slotId;
    }
}
