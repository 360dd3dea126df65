/*
 * Mutable record of one HTTP exchange built on Apache HttpClient types: status line, headers, body
 * or file, URL, encoding and cookies from the request context, plus state flags and timing.
 * Setters return this so callers can chain them while filling the response. Timing runs from
 * object creation: close and markFinished both store the milliseconds since construction, and
 * close also releases any attached stream. isExpired measures age from the response date, which is
 * the creation time unless setDate replaces it.
 */
package app.http;

import java.io.Closeable;
import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.apache.http.Header;
import org.apache.http.client.CookieStore;
import org.apache.http.client.protocol.ClientContext;
import org.apache.http.cookie.Cookie;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.HttpContext;

import progress.IoUtils;

public class HttpResponse {

    public static final int STATE_NEW = 1;
    public static final int STATE_LOADING = 2;
    public static final int STATE_PAUSED = 3;
    public static final int STATE_DONE = 4;
    public static final int STATE_FAILED = 5;

    public static final int ERROR_CONNECT = -102;
    public static final int ERROR_CANCELLED = -103;
    public static final int ERROR_IO = -101;

    private DefaultHttpClient client;
    private HttpContext context;
    /**
     * Stream held open while the response is read; closeStream and close release it quietly and
     * drop the reference.
     */
    private Closeable stream;
    private Header[] headers;
    private byte[] body;
    private File file;
    private String url;
    private String encoding;
    /**
     * Defaults assume success, 200 OK, until the caller sets the real status line.
     */
    private int statusCode = 200;
    private String reasonPhrase = "OK";
    private boolean cancelled;
    private boolean finished;
    private Date date = new Date();
    private boolean cached;
    /**
     * isExpired never reports expiry while this stays at its default of 1.
     */
    private int retryCount = 1;
    /**
     * Captured at construction; both elapsed-time stamps are measured from here.
     */
    private long startTime = System.currentTimeMillis();
    private long elapsedTime;
    private boolean keepAlive;


    public HttpResponse() {
    }

    public HttpResponse(int statusCode, String reasonPhrase) {
        this.statusCode = statusCode;
        this.reasonPhrase = reasonPhrase;
    }


    public HttpResponse setBody(byte[] body) {
        this.body = body;
        return this;
    }

    public HttpResponse setFile(File file) {
        this.file = file;
        return this;
    }

    public void closeStream() {
        IoUtils.closeQuietly(stream);
        // Clearing the reference means a later call does not close the same stream again.
        stream = null;
    }

    public boolean isKeepAlive() {
        return keepAlive;
    }

    public HttpResponse setKeepAlive(boolean keepAlive) {
        this.keepAlive = keepAlive;
        return this;
    }

    public HttpResponse setStatusCode(int statusCode) {
        this.statusCode = statusCode;
        return this;
    }

    public String getReasonPhrase() {
        return reasonPhrase;
    }

    public Date getDate() {
        return date;
    }

    public void setStream(Closeable stream) {
        this.stream = stream;
    }

    public HttpResponse setContext(HttpContext context) {
        this.context = context;
        return this;
    }

    public String getEncoding() {
        return encoding;
    }

    /**
     * Linear scan with a case-insensitive name match, since HTTP header names ignore case; the
     * first match wins when a header repeats, and a null array gives null.
     */
    public String getHeader(String key) {
        if (headers == null)
            return null;

        for (int i = 0; i < headers.length; i++) {
            if (key.equalsIgnoreCase(headers[i].getName()))
                return headers[i].getValue();
        }
        return null;
    }

    public HttpResponse setCached(boolean cached) {
        this.cached = cached;
        return this;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Arrays.asList gives a fixed-size view backed by the stored array, so callers cannot add or
     * remove entries.
     */
    public List<Header> getHeaders() {
        return headers == null
                ? Collections.<Header> emptyList()
                : Arrays.asList(headers);
    }

    public byte[] getBody() {
        return body;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public DefaultHttpClient getClient() {
        return client;
    }

    public boolean isCached() {
        return cached;
    }

    public HttpResponse setReasonPhrase(String reasonPhrase) {
        this.reasonPhrase = reasonPhrase;
        return this;
    }

    public HttpResponse setClient(DefaultHttpClient client) {
        this.client = client;
        return this;
    }

    public HttpResponse setRetryCount(int retryCount) {
        this.retryCount = retryCount;
        return this;
    }

    /**
     * Records elapsed time and releases the stream; calling it again overwrites elapsedTime with a
     * later value.
     */
    public HttpResponse close() {
        elapsedTime = System.currentTimeMillis() - startTime;
        closeStream();
        return this;
    }

    public boolean isFinished() {
        return finished;
    }

    public HttpResponse setUrl(String url) {
        this.url = url;
        return this;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public HttpResponse setDate(Date date) {
        this.date = date;
        return this;
    }

    public HttpResponse setEncoding(String encoding) {
        this.encoding = encoding;
        return this;
    }

    /**
     * Cookies come from the store the client put in the HttpContext under
     * ClientContext.COOKIE_STORE; with no context or no store an empty list is returned.
     */
    public List<Cookie> getCookies() {
        if (context == null)
            return Collections.emptyList();
        CookieStore cookieStore = (CookieStore) context.getAttribute(ClientContext.COOKIE_STORE);
        if (cookieStore == null)
            return Collections.emptyList();
        return cookieStore.getCookies();
    }

    /**
     * Timeout is in milliseconds, as it is compared with a currentTimeMillis difference. Example:
     * a response dated 10000 ms ago with timeout 5000 has elapsed 10000 > 5000, yet counts as
     * expired only if retryCount is not 1.
     */
    public boolean isExpired(long timeout) {
        long responseTime = getDate().getTime();
        long elapsed = System.currentTimeMillis() - responseTime;
        return elapsed > timeout && getRetryCount() != 1;
    }

    public long getElapsedTime() {
        return elapsedTime;
    }

    /**
     * Marks the response as freshly fetched, so cached is cleared; unlike close, it leaves the
     * stream open.
     */
    public HttpResponse markFinished() {
        elapsedTime = System.currentTimeMillis() - startTime;
        finished = true;
        cached = false;
        return this;
    }

    public File getFile() {
        return file;
    }

    public HttpResponse setHeaders(Header[] headers) {
        this.headers = headers;
        return this;
    }

    public int getRetryCount() {
        return retryCount;
    }

    /**
     * Only sets the flag read by isCancelled; it does not close the stream.
     */
    public HttpResponse cancel() {
        cancelled = true;
        return this;
    }

}
