/*
 * Carries the URL, method, body, content type and headers that HttpCall reads, built through the
 * fluent Builder. build copies each builder field into a new HttpRequest through its setters.
 */
package net.jalvovia;

import java.util.HashMap;
import java.util.Map;

public class HttpRequest {
    private String url;

    private String method;
    private byte[] body;
    private String contentType;
    private Map<String, String> headers;

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Has no setters for contentType, timeout or allowedCodes, so build passes null, 0 and null
     * for them; a content type can still be set on the built request with setContentType.
     */
    public static class Builder {
        private String method;
        private String url;
        private byte[] body;
        private String contentType;
        private Map<String, String> headers;
        private int timeout;
        private int[] allowedCodes;

        private Builder() {
        }

        public Builder method(String method) {
            this.method = method;
            return this;
        }

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        /**
         * Creates the map on first use and merges on each call, so later calls add keys and
         * overwrite duplicates. For example, headers({A:1}) then headers({A:2,B:3}) leaves A=2 and
         * B=3.
         */
        public Builder headers(Map<String, String> headers) {
            if (this.headers == null) {
                this.headers = new HashMap<>();
            }
            this.headers.putAll(headers);
            return this;
        }

        public Builder body(byte[] body) {
            this.body = body;
            return this;
        }

        public HttpRequest build() {
            final HttpRequest request = new HttpRequest();
            // The request receives the builder's own map, not a copy, so two requests built from
            // one builder share it.
            request.setHeaders(headers);
            request.setBody(body);
            request.setUrl(url);
            request.setMethod(method);
            request.setTimeout(timeout);
            request.setAllowedCodes(allowedCodes);
            request.setContentType(contentType);
            return request;
        }
    }

    // Value is not stored.
    public void setTimeout(int timeout) {
    }

    // Value is not stored.
    public void setAllowedCodes(int[] allowedCodes) {
    }

    /**
     * HttpCall compares this to GET without regard to case to decide whether to turn on output and
     * write the body.
     */
    public String getMethod() {
        return method;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public void setHeaders(Map<String, String> headers) {
        this.headers = headers;
    }

    public void setBody(byte[] body) {
        this.body = body;
    }

    public byte[] getBody() {
        return body;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public String getContentType() {
        return contentType;
    }

    public void setMethod(String method) {
        this.method = method;
    }
}
