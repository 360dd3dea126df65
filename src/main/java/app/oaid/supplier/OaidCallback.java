package app.oaid.supplier;

/**
 * Receives the device's OAID once a supplier has read it (null when the device gives none).
 */
public interface OaidCallback {
    void onIdResult(String oaid);
}
