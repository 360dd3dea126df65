// Stand-in for Alibaba Cloud device-risk SDK's net.security.device.api.SecurityToken (imported by
// the app, never called).
package net.security.device.api;

public class SecurityToken {
    public int code;
    public String token;
}
