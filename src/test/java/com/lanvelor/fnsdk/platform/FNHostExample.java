/*
 * Runs one player's session through FNAdapter4399Hezi in the order the game SDK calls it, printing
 * each callback instead of asserting: set the user listener, init and agree to the terms, sign in,
 * record the login, pay, report the server and role, then switch account, log out and exit.
 * OperateCenter's account field is set before each sign-in or switch, since it signs in whatever
 * account is set at that moment.
 */
package com.lanvelor.fnsdk.platform;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import cn.m4399.operate.OperateCenter;
import cn.m4399.operate.User;

import com.lanvelor.fnsdk.core.entity.SsjjFNProduct;
import com.lanvelor.fnsdk.core.entity.SsjjFNUser;
import com.lanvelor.fnsdk.core.listener.SsjjFNInitListener;
import com.lanvelor.fnsdk.core.listener.SsjjFNPayListener;
import com.lanvelor.fnsdk.core.listener.SsjjFNUserListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/** Plays the game SDK's part: creates the 4399 channel adapter and drives a player's session. */
@RunWith(RobolectricTestRunner.class)
public class FNHostExample {
    @Test
    public void run() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FNAdapter4399Hezi adapter = new FNAdapter4399Hezi();
        adapter.setUserListener(new SsjjFNUserListener() {
            public void onLoginSucceed(SsjjFNUser user) { System.out.println("onLoginSucceed " + user.uid + " " + user.name + " " + user.ext); }
            public void onLoginFailed(String msg) { System.out.println("onLoginFailed " + msg); }
            public void onLogout() { System.out.println("onLogout"); }
            public void onSwitchUser(SsjjFNUser user) { System.out.println("onSwitchUser " + user.uid + " " + user.name); }
        });

        adapter.init(activity, new SsjjFNInitListener() {
            public void onSucceed() { System.out.println("init onSucceed"); }
            public void onFailed(String msg) { System.out.println("init onFailed " + msg); }
        });
        // init leaves the terms dialog open; init completes only after the agree click and an idle
        // main looper.
        AlertDialog terms = (AlertDialog) ShadowDialog.getLatestDialog();
        System.out.println("terms shown: " + terms.isShowing() + ", the player agrees");
        terms.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Fields in order: uid, name, nick, state, bind-phone state, id-card state.
        OperateCenter.getInstance().account = new User("40001", "hero01", "Hero", "1", "1", "1");
        adapter.login(activity);
        // Gives the log manager the uid that its later event lines carry.
        adapter.logLoginFinish("40001");

        SsjjFNProduct product = new SsjjFNProduct();
        product.productName = "60 gems";
        product.price = "6";
        product.callbackInfo = "order-77";
        product.serverId = "3";
        product.uid = "40001";
        // With no paid result set on OperateCenter, this prints onFailed with 未支付, the order, @3
        // and the code (1).
        adapter.pay(activity, product, new SsjjFNPayListener() {
            public void onSucceed() { System.out.println("pay onSucceed"); }
            public void onFailed(String msg) { System.out.println("pay onFailed " + msg); }
        });

        adapter.logSelectServer("r1", "Hero", "3");
        adapter.logEnterGame("r1", "Hero", "1", "server 3", "3");
        // Prints 3, the server id both the product and the role events gave.
        System.out.println("recharge server: " + OperateCenter.getInstance().getServer());
        // Only lines under the fnsdk tag that start with log or special come from the log manager.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("fnsdk")) {
            if (item.msg.startsWith("log ") || item.msg.startsWith("special ")) {
                System.out.println("FN log manager: " + item.msg);
            }
        }

        OperateCenter.getInstance().account = new User("40002", "hero02", "Second", "1", "0", "1");
        // The second account signs in and prints onSwitchUser 40002 hero02.
        adapter.switchUser(activity);
        adapter.logout(activity);
        // exit runs its callback on the main thread before returning.
        adapter.exit(() -> System.out.println("exit onCompleted"));
    }
}
