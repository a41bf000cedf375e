// Stand-in for the AnyThink (TopOn) ads SDK: no ad ever fills.
package com.anythink.core.api;

/** The error every load of this stand-in ends with. */
public class AdError {

    private final String fullErrorInfo;

    public AdError(String fullErrorInfo) {
        this.fullErrorInfo = fullErrorInfo;
    }

    /** The error given to every load: there is never an ad to show. */
    public static AdError noFill() {
        return new AdError("code: 4001, desc: No fill, the ads SDK is not available in this build");
    }

    public String getFullErrorInfo() {
        return fullErrorInfo;
    }

    @Override
    public String toString() {
        return fullErrorInfo;
    }
}
