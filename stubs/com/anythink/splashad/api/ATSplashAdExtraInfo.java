// Stand-in for the AnyThink (TopOn) ads SDK: no ad ever fills.
package com.anythink.splashad.api;

/** How a splash ad was dismissed; never handed out, since no ad is ever shown. */
public class ATSplashAdExtraInfo {

    public int getDismissType() {
        return 0;
    }
}
