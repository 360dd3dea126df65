package memory;

/**
 * Shortens a process name to the part after the package: "com.example:push" gives "push", a name
 * without ':' is kept whole, and null gives "".
 */
public final class Compressor {
    private Compressor() {
    }

    public static String compress(String processName) {
        if (processName == null) {
            return "";
        }
        int colon = processName.lastIndexOf(':');
        return colon >= 0 ? processName.substring(colon + 1) : processName;
    }
}
