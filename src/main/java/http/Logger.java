package http;

import java.util.Collections;
import java.util.Map;

/**
 * A raw network response carried by the network errors: status code, body bytes and headers.
 */
public class Logger {
    public final int statusCode;
    public final byte[] data;
    public final Map<String, String> headers;

    public Logger(int statusCode, byte[] data, Map<String, String> headers) {
        this.statusCode = statusCode;
        this.data = data;
        this.headers = headers == null ? Collections.emptyMap() : headers;
    }
}
