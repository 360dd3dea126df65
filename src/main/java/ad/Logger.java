package ad;

/**
 * Receives the result string of a reward popup (the data of the button that closed it, "" for
 * the close icon).
 */
public interface Logger {
    void onFinished(String message);
}
