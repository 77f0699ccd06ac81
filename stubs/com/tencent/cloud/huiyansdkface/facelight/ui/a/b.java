// Stand-in for the face-check SDK's page, whose camera and verification service are not here.
// It keeps what the retry dialog's listener reaches: the dialog ai, the retry flag J, the state
// holder g, B(), which requests the flash resources, and access$8500, which ends the check with
// a failure.
package com.tencent.cloud.huiyansdkface.facelight.ui.a;

import android.app.Activity;
import android.app.Fragment;

import com.tencent.cloud.huiyansdkface.facelight.ui.widget.a_2;
import com.tencent.cloud.huiyansdkface.normal.tools.WLogger;

public class b extends Fragment {
    public static String a_5 = "FacePage";

    a_2 ai;
    boolean J;
    final c_1 g = new c_1();
    private int requests;

    /**
     * Requests the flash resources. With no verification service here the request fails, and
     * its failure callback b$33 runs on the page's thread with the failure's values.
     */
    void B() {
        requests++;
        WLogger.d(a_5, "get flash res, request " + requests);
        getActivity().runOnUiThread(new b$33(this, "flash_res", "unavailable",
                "获取光线资源失败", "no verification service (request " + requests + ")"));
    }

    /** Ends the check with the failure that b$33 captured: logs it and finishes the activity. */
    static void access$8500(b page, String domain, String code, String desc, String reason) {
        WLogger.d(a_5, "face check ended: " + domain + " " + code + " " + desc + " " + reason);
        Activity activity = page.getActivity();
        if (activity != null) {
            activity.finish();
        }
    }
}
