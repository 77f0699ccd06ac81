// Stand-in for the FN game SDK host (not here), which loads the channel adapter: its splash screen, which is only
// logged here.
package com.lanvelor.fnsdk.core;

import android.app.Activity;

public class SsjjFNSplashManager {
    public static void showSplash(Activity activity) {
        LogUtil.i("splash shown on " + activity.getClass().getSimpleName());
    }
}
