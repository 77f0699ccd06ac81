/*
 * Implements the two callbacks of a_2.a for the enclosing b$33 instance. a() records a retry
 * event, dismisses outer.this$0.ai when it is set, sets J, calls g.b(2) and then B(). b() records
 * a quit event and passes the four captured values to b.access$8500.
 */
package com.tencent.cloud.huiyansdkface.facelight.ui.a;

import com.tencent.cloud.huiyansdkface.facelight.b.d_2;
import com.tencent.cloud.huiyansdkface.facelight.ui.widget.a_2;
import com.tencent.cloud.huiyansdkface.normal.tools.WLogger;

class FlashResRetryListener implements a_2.a {
    final /* synthetic */ b$33 outer;

    FlashResRetryListener(b$33 b33) {
        this.outer = b33;
    }

    @Override
    public void a() {
        WLogger.d(b.a_5, "click try again");
        if (this.outer.this$0.ai != null) {
            this.outer.this$0.ai.dismiss();
        }
        d_2.a().a(this.outer.this$0.getActivity(), "facepage_get_flash_res_retry", null, null);
        this.outer.this$0.J = true;
        this.outer.this$0.g.b(2);
        this.outer.this$0.B();
    }

    @Override
    public void b() {
        d_2.a().a(this.outer.this$0.getActivity(), "facepage_get_flash_res_quit", null, null);
        b.access$8500(this.outer.this$0, this.outer.val$c, this.outer.val$d, this.outer.val$b, this.outer.val$e);
    }
}
