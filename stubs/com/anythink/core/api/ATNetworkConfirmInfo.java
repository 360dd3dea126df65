// Stand-in for TopOn's com.anythink.core.api.ATNetworkConfirmInfo (download confirmation info; the
// stand-in never asks for a download confirmation).
package com.anythink.core.api;

public class ATNetworkConfirmInfo {
}
