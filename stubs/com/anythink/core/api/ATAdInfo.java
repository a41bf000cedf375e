// Stand-in for the AnyThink (TopOn) ads SDK: no ad ever fills.
package com.anythink.core.api;

/** Details of a shown ad; never handed out, since no ad is ever shown. */
public class ATAdInfo {

    public String getCurrency() {
        return "USD";
    }

    public double getPublisherRevenue() {
        return 0;
    }
}
