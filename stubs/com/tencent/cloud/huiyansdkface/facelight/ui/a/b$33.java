// Stand-in for the face-check page's flash-resource request callback on failure: it shows the
// retry dialog with FlashResRetryListener and keeps it in the page's ai.
package com.tencent.cloud.huiyansdkface.facelight.ui.a;

import com.tencent.cloud.huiyansdkface.facelight.ui.widget.a_2;

class b$33 implements Runnable {
    final b this$0;
    final String val$c;
    final String val$d;
    final String val$b;
    final String val$e;

    b$33(b page, String c, String d, String b, String e) {
        this.this$0 = page;
        this.val$c = c;
        this.val$d = d;
        this.val$b = b;
        this.val$e = e;
    }

    @Override
    public void run() {
        this$0.ai = new a_2(this$0.getActivity(), val$b, new FlashResRetryListener(this));
        this$0.ai.show();
    }
}
