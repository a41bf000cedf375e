// Stand-in for the AnyThink (TopOn) ads SDK: no ad ever fills.
package com.anythink.core.api;

import android.content.Context;

public final class ATSDK {

    private ATSDK() {
    }

    /** Nothing to set up: there is no ad network behind this stand-in. */
    public static void init(Context context, String appId, String appKey) {
    }
}
