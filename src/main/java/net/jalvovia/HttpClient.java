/*
 * Hands each request to a DefaultCallFactory; newCall and createCall behave the same and each
 * returns a fresh HttpCall.
 */
package net.jalvovia;

import net.call.Call;

import net.call.CallFactory;

public class HttpClient {
    private CallFactory factory;
    public HttpClient(){
        factory = new DefaultCallFactory();
    }

    public Call newCall(HttpRequest request) {
        return factory.createCall(request);
    }

    public Call createCall(HttpRequest httpRequest) {
        return factory.createCall(httpRequest);
    }
}
