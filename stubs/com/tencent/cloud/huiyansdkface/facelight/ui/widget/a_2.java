// Stand-in for the face-check SDK's two-button dialog: 重试 calls a(), 退出 calls b(). Neither
// button closes the dialog by itself; its listener decides.
package com.tencent.cloud.huiyansdkface.facelight.ui.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

public class a_2 extends AlertDialog {
    public interface a {
        void a();

        void b();
    }

    private final a listener;

    public a_2(Context context, String message, a listener) {
        super(context);
        this.listener = listener;
        setMessage(message);
        setCancelable(false);
        setButton(BUTTON_POSITIVE, "重试", (DialogInterface.OnClickListener) null);
        setButton(BUTTON_NEGATIVE, "退出", (DialogInterface.OnClickListener) null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getButton(BUTTON_POSITIVE).setOnClickListener(v -> listener.a());
        getButton(BUTTON_NEGATIVE).setOnClickListener(v -> listener.b());
    }
}
