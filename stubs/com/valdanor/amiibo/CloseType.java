// Stand-in for com.valdanor.amiibo.CloseType (a renamed splash-ad SDK, no registry package): why a
// splash ad closed.
package com.valdanor.amiibo;

public enum CloseType {
    SKIP,
    COUNTDOWN_END,
    CLICK,
    ERROR
}
