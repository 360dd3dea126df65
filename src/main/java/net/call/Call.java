package net.call;

import java.io.IOException;

import net.jalvovia.HttpResponse;

/**
 * One HTTP exchange, made by a CallFactory. execute(timeout) sends the request and returns the
 * response; -1 keeps the connection's own connect timeout.
 */
public interface Call {
    HttpResponse execute(int timeout) throws IOException;
}
