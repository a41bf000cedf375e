// Stand-in for the AnyThink (TopOn) ads SDK: no ad ever fills.
package com.anythink.core.api;

/** Download-confirmation details of an ad; never handed out. */
public class ATNetworkConfirmInfo {
}
