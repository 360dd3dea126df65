package net.call;

import net.jalvovia.HttpRequest;

/**
 * Makes a new Call for a request.
 */
public interface CallFactory {
    Call createCall(HttpRequest request);
}
