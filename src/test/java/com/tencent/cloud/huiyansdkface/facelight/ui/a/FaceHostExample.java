/*
 * Adds the fragment b to a fresh activity and prints each step instead of asserting: commitNow
 * attaches it before B is called, then the positive and the negative button of the dialog held in
 * ai are clicked in turn. After each click it prints the fields J and g.a(), whether the activity
 * is finishing, and finally the log lines under the tags d_2 and b.a_5.
 */
package com.tencent.cloud.huiyansdkface.facelight.ui.a;

import android.app.Activity;
import android.content.DialogInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** Plays the face-check SDK's part: the flash resources fail to load, the player retries, then quits. */
@RunWith(RobolectricTestRunner.class)
public class FaceHostExample {
    @Test
    public void run() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        b page = new b();
        activity.getFragmentManager().beginTransaction().add(page, "face").commitNow();
        page.B();
        System.out.println("flash resources failed, dialog shown: " + page.ai.isShowing());
        page.ai.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // ai is read again after the click because a different dialog is expected to be held there
        // by then.
        System.out.println("after 重试: J=" + page.J + ", state=" + page.g.a() + ", new dialog shown: " + page.ai.isShowing());
        page.ai.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        System.out.println("after 退出: activity finishing=" + activity.isFinishing());
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.tag.equals("d_2") || item.tag.equals(b.a_5)) {
                System.out.println("  " + item.tag + ": " + item.msg);
            }
        }
    }
}
