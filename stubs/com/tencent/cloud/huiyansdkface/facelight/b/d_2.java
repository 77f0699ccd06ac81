// Stand-in for the face-check SDK's event reporter, which sends events to its analytics
// service; that service is not here, so each event is logged under the tag "d_2".
package com.tencent.cloud.huiyansdkface.facelight.b;

import android.content.Context;
import android.util.Log;

import java.util.Properties;

public class d_2 {
    private static final d_2 INSTANCE = new d_2();

    public static d_2 a() {
        return INSTANCE;
    }

    public void a(Context context, String event, String value, Properties properties) {
        Log.i("d_2", event + (value == null ? "" : " " + value) + (properties == null ? "" : " " + properties));
    }
}
