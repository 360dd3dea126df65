/*
 * Creates a new single-use HttpCall for each request it is given.
 */
package net.jalvovia;

import net.call.Call;

import net.call.CallFactory;

public class DefaultCallFactory implements CallFactory {

    @Override
    public Call createCall(HttpRequest request) {
        return new HttpCall(request);
    }

}
