// Stand-in for the FN game SDK host (not here), which loads the channel adapter: its special calls, such as the
// real-name lookup. The SDK's real-name server is not here: every call is logged and answered
// through onCallback with STATUS_FAILED.
package com.lanvelor.fnsdk.core;

import android.app.Activity;

public class SsjjFNSpecial {
    public static final int STATUS_FAILED = 1;
    private static final SsjjFNSpecial INSTANCE = new SsjjFNSpecial();

    public static SsjjFNSpecial getInstance() {
        return INSTANCE;
    }

    public void invoke(Activity activity, String name, SsjjFNParams params, SsjjFNListener listener) {
        LogUtil.i("special " + name + " " + (params == null ? "{}" : params));
        if (listener != null) {
            listener.onCallback(STATUS_FAILED, name + ": no server", new SsjjFNParams());
        }
    }
}
