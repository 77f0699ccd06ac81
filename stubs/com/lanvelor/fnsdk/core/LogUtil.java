// Stand-in for the FN game SDK host (not here), which loads the channel adapter: its log, written to the
// Android log under the tag "fnsdk".
package com.lanvelor.fnsdk.core;

import android.util.Log;

public class LogUtil {
    public static void i(String msg) {
        Log.i("fnsdk", msg);
    }

    public static void log(String msg) {
        Log.d("fnsdk", msg);
    }
}
