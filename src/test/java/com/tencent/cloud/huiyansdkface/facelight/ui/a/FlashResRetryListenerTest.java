/*
 * Checks one run of the fragment b in a fresh activity: after B, the dialog in ai shows; its
 * positive button must close it, set J, leave g.a() at 2 and show a new dialog; that dialog's
 * negative button must finish the activity. The log lines under d_2 and b.a_5 are compared in the
 * order they were written.
 */
package com.tencent.cloud.huiyansdkface.facelight.ui.a;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.DialogInterface;

import com.tencent.cloud.huiyansdkface.facelight.ui.widget.a_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FlashResRetryListenerTest {
    /**
     * Collects only the messages logged under one tag, in logging order.
     */
    static List<String> logged(String tag) {
        List<String> msgs = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            msgs.add(item.msg);
        }
        return msgs;
    }

    @Test
    public void retryRequestsAgainAndQuitEndsTheCheckWithTheFailure() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        b page = new b();
        activity.getFragmentManager().beginTransaction().add(page, "face").commitNow();
        page.B();
        // The first dialog is kept so the test can show the positive click replaced it.
        a_2 first = page.ai;
        assertTrue(first.isShowing());

        first.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertFalse(first.isShowing());
        assertTrue(page.J);
        // After one positive click g.a() is expected to read 2.
        assertEquals(2, page.g.a());
        assertNotSame(first, page.ai);
        assertTrue(page.ai.isShowing());
        assertEquals(List.of("facepage_get_flash_res_retry"), logged("d_2"));
        // The positive click alone must not finish the activity.
        assertFalse(activity.isFinishing());

        page.ai.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertEquals(List.of("facepage_get_flash_res_retry", "facepage_get_flash_res_quit"), logged("d_2"));
        assertTrue(logged(b.a_5).contains(
                "face check ended: flash_res unavailable 获取光线资源失败 no verification service (request 2)"));
        assertTrue(activity.isFinishing());
    }
}
