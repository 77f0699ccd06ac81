// Stand-in for the face-check SDK's state holder that the page keeps in g: b(int) sets the
// check's state, a() reads it.
package com.tencent.cloud.huiyansdkface.facelight.ui.a;

public class c_1 {
    private int state;

    public void b(int state) {
        this.state = state;
    }

    public int a() {
        return state;
    }
}
