/*
 * Runs one HttpRequest over HttpURLConnection and returns the status, message and body text as an
 * HttpResponse. execute enforces single use. executeRequest picks the connection type from the URL
 * protocol and applies the caller's connect timeout. sendRequest configures headers, writes any
 * body, reads the reply and always disconnects.
 */
package net.jalvovia;

import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

import app.secure.PrefsHelper;

import net.call.Call;

public class HttpCall implements Call {
    private boolean executed = false;

    private final HttpRequest request;

    public HttpCall(HttpRequest request) {
        this.request = request;
    }

    @Override
    public HttpResponse execute(int timeout) throws IOException {
        // The flag is checked and set under the lock, so of two concurrent execute calls only one
        // proceeds. It stays set even if the request then fails, so the same object cannot run a
        // second attempt.
        synchronized (this){
            if(executed){
                throw new IllegalStateException("Already Executed");
            }
            executed = true;
        }
        return executeRequest(timeout);
    }


    private void configureConnection(URLConnection conn) {
        // Fixed 2000 ms read timeout; connect timeout defaults to 2000 ms unless already set.
        conn.setReadTimeout(2000);
        if (conn.getConnectTimeout() == 0) {
            conn.setConnectTimeout(2000);
        }

        final Map<String, String> headers = request.getHeaders();
        if (headers != null && !headers.isEmpty()) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                conn.addRequestProperty(header.getKey(), header.getValue());
            }
        }
        if(!TextUtils.isEmpty(request.getContentType())){
            // setRequestProperty replaces any Content-Type already added from the header map,
            // since addRequestProperty only appends.
            conn.setRequestProperty("Content-Type", request.getContentType());
        }
    }


    /**
     * Status 200 reads the input stream, while every other code, including other 2xx codes, reads
     * the error stream. A null stream gives an empty string. Lines are joined without separators,
     * so newlines in the body are dropped.
     */
    private String readBody(HttpURLConnection conn) throws IOException {
        final StringBuilder buffer = new StringBuilder();
        InputStream is = null;
        BufferedReader reader = null;
        try {
            if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                is = conn.getInputStream();
            } else {
                is = conn.getErrorStream();
            }
            if (is == null) {
                return buffer.toString();
            }
            reader = new BufferedReader(new InputStreamReader(is));
            String line;
            while ((line = reader.readLine()) != null) {
                buffer.append(line);
            }
        } finally {
            PrefsHelper.closeQuietly(is);
            PrefsHelper.closeQuietly(reader);
        }

        return buffer.toString();
    }

    private HttpResponse executeRequest(int connectTimeout) throws IOException {
        try {
            final URL url = new URL(request.getUrl());
            String protocol = url.getProtocol();


            if ("http".equals(protocol)) {
                final HttpURLConnection http = (HttpURLConnection) url.openConnection();
                // -1 leaves the connection's default of 0, so configureConnection then applies
                // 2000 ms. For example, execute(5000) gives a 5000 ms connect timeout, and
                // execute(0) also ends at 2000 ms.
                if (connectTimeout != -1) {
                    http.setConnectTimeout(connectTimeout);
                }
                return sendRequest(http);
            } else if ("https".equals(protocol)) {
                final HttpsURLConnection https = (HttpsURLConnection) url.openConnection();
                if (connectTimeout != -1) {
                    https.setConnectTimeout(connectTimeout);
                }
                return sendRequest(https);
            }
            // Any other protocol, such as ftp, ends here.
            throw new MalformedURLException("unknown protocol: " + protocol);
        } catch (IOException e) {
            // Rethrows as a plain IOException carrying only the original message, so callers never
            // see subclasses such as MalformedURLException.
            throw new IOException(e.getMessage());
        }
    }

    private HttpResponse sendRequest(HttpURLConnection httpConnection) throws IOException {
        HttpResponse response;
        try {
            response = new HttpResponse();
            configureConnection(httpConnection);
            httpConnection.setRequestMethod(request.getMethod());
            // setRequestMethod and setDoOutput must come before connect. GET leaves output off;
            // other methods turn it on so a body can be written.
            if (!"GET".equalsIgnoreCase(request.getMethod())) {
                httpConnection.setDoInput(true);
                httpConnection.setDoOutput(true);
            }
            httpConnection.connect();
            // The body is written after connect and before getResponseCode, which completes the
            // exchange; a null body writes nothing.
            if (!"get".equalsIgnoreCase(request.getMethod()) && request.getBody() != null) {
                OutputStream os = httpConnection.getOutputStream();
                os.write(request.getBody());
                os.flush();
                PrefsHelper.closeQuietly(os);
            }

            response.setStatus(httpConnection.getResponseCode());
            response.setMessage(httpConnection.getResponseMessage());
            response.setResult(readBody(httpConnection));
        } finally {
            // Runs on both success and failure, so the connection is released even when reading
            // throws.
            if (httpConnection != null) {
                httpConnection.disconnect();
            }
        }
        return response;
    }
}
