/*
 * Robolectric tests that drive FNAdapter4399Hezi through OperateCenter's shared singleton: setUp
 * resets its session, typed account and recharge result, then most tests agree to the terms
 * through initAgreeing, type an account and call the adapter. Every listener callback is recorded
 * as a short string in events, so most checks compare the exact order of init, login, switch,
 * logout and pay results. Log-manager calls are checked through ShadowLog messages instead.
 */
package com.lanvelor.fnsdk.platform;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import cn.m4399.operate.OperateCenter;
import cn.m4399.operate.OperateConfig;
import cn.m4399.operate.User;

import com.lanvelor.fnsdk.core.entity.SsjjFNProduct;
import com.lanvelor.fnsdk.core.entity.SsjjFNUser;
import com.lanvelor.fnsdk.core.listener.SsjjFNInitListener;
import com.lanvelor.fnsdk.core.listener.SsjjFNPayListener;
import com.lanvelor.fnsdk.core.listener.SsjjFNUserListener;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FNAdapter4399HeziTest {
    private final List<String> events = new ArrayList<>();
    /**
     * Arguments in the order the tests read them: uid, name, nick, state, bind-phone state,
     * id-card state.
     */
    private final User player = new User("u1", "player1", "Nick", "active", "bound", "verified");
    private Activity activity;
    private FNAdapter4399Hezi adapter;

    @Before
    public void setUp() {
        // OperateCenter.getInstance() is the same object in every test, so the session an earlier
        // test left is ended, the typed account cleared and payments set back to unpaid with
        // CODE_UNPAID.
        OperateCenter.getInstance().logout();
        OperateCenter.getInstance().account = null;
        OperateCenter.getInstance().setRechargeResult(false, OperateCenter.CODE_UNPAID);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        adapter = new FNAdapter4399Hezi();
        adapter.setUserListener(new SsjjFNUserListener() {
            public void onLoginSucceed(SsjjFNUser user) { events.add("login " + user.uid); }
            public void onLoginFailed(String msg) { events.add("login failed " + msg); }
            public void onLogout() { events.add("logout"); }
            public void onSwitchUser(SsjjFNUser user) { events.add("switch " + user.uid); }
        });
    }

    private void initAgreeing() {
        adapter.init(activity, new SsjjFNInitListener() {
            public void onSucceed() { events.add("init"); }
            public void onFailed(String msg) { events.add("init failed " + msg); }
        });
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs what is queued on the main looper so the init result is in events before the helper
        // returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void signIn(User user) {
        // OperateCenter signs in whatever account is set when login runs; null makes the sign-in
        // fail with CODE_LOGIN_CANCELLED.
        OperateCenter.getInstance().account = user;
        adapter.login(activity);
    }

    private SsjjFNPayListener payListener() {
        return new SsjjFNPayListener() {
            public void onSucceed() { events.add("paid"); }
            public void onFailed(String msg) { events.add("pay failed " + msg); }
        };
    }

    private SsjjFNProduct product(String callbackInfo) {
        SsjjFNProduct product = new SsjjFNProduct();
        product.productName = "60 gems";
        product.price = "6";
        product.callbackInfo = callbackInfo;
        product.serverId = "7";
        product.uid = "u1";
        return product;
    }

    /**
     * Matches the text anywhere in any logged message, whatever its tag.
     */
    private static boolean logged(String text) {
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.msg.contains(text)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void supportsLogoutExitDialogAndSwitchUserOnly() {
        assertTrue(adapter.isSurportFunc("logout"));
        assertTrue(adapter.isSurportFunc("showPlatformExitDialog"));
        assertTrue(adapter.isSurportFunc("switchUser"));
        // Any other name, pay here, is reported unsupported.
        assertFalse(adapter.isSurportFunc("pay"));
    }

    @Test
    public void initBuildsTheConfigAndSucceedsOnAgreeingToTheTerms() {
        initAgreeing();
        OperateConfig config = OperateCenter.getInstance().getConfig();
        // The config takes gameKey and orientation from FNConfig4399Hezi and fixes the pop logo
        // style and its left position.
        assertEquals(FNConfig4399Hezi.gameKey, config.gameKey);
        assertEquals(FNConfig4399Hezi.orientation, config.orientation);
        assertEquals(OperateConfig.PopLogoStyle.POPLOGOSTYLE_ONE, config.popLogoStyle);
        assertEquals(OperateConfig.PopWinPosition.POS_LEFT, config.popWinPosition);
        assertEquals(List.of("init"), events);
        // init also registers the adapter in FN4399HzApplication.mAdapter and writes platform id
        // 1, tag 4399 and the game id into FNConfig.
        assertSame(adapter, FN4399HzApplication.mAdapter);
        assertEquals("1", FNConfig.fn_platformId);
        assertEquals("4399", FNConfig.fn_platformTag);
        assertEquals(FNConfig4399Hezi.fn_gameId, FNConfig.fn_gameId);
    }

    @Test
    public void finishAllActivityFinishesTheLiveActivities() {
        // The test application must be FN4399HzApplication, or no activity would be tracked and
        // finishAllActivity would finish nothing.
        assertTrue(RuntimeEnvironment.getApplication() instanceof FN4399HzApplication);
        ActivityController<Activity> gone = Robolectric.buildActivity(Activity.class).setup();
        // An activity destroyed before the call has already left the list, so only the one from
        // setUp is left to finish.
        gone.pause().stop().destroy();
        FN4399HzApplication.finishAllActivity();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void loginInitsOnceThenSignsInAndReturnsTheCachedUser() {
        initAgreeing();
        signIn(null);
        // With no account typed, login reports failure as code: followed by OperateCenter's code,
        // 16 for a cancelled sign-in.
        assertEquals("login failed code: " + OperateCenter.CODE_LOGIN_CANCELLED, events.get(1));
        signIn(player);
        assertEquals("login u1", events.get(2));
        assertTrue(OperateCenter.getInstance().isLogin());
        signIn(null); // the cached user comes back without asking the 4399 SDK
        // init runs once; the second u1 comes from the adapter's cache.
        assertEquals(List.of("init", "login failed code: 16", "login u1", "login u1"), events);
    }

    @Test
    public void userCarriesUidNameAndExt() throws Exception {
        initAgreeing();
        List<SsjjFNUser> users = new ArrayList<>();
        adapter.setUserListener(new SsjjFNUserListener() {
            public void onLoginSucceed(SsjjFNUser user) { users.add(user); }
            public void onLoginFailed(String msg) { }
            public void onLogout() { }
            public void onSwitchUser(SsjjFNUser user) { }
        });
        signIn(player);
        SsjjFNUser user = users.get(0);
        assertEquals("u1", user.uid);
        assertEquals("player1", user.name);
        // ext is a JSON string joining the user's nick, state and id-card state,
        // OperateCenter.getVersion() and the three FNConfig ids under fnpid, fntag and fngid.
        JSONObject ext = new JSONObject(user.ext);
        assertEquals("Nick", ext.getString("nick"));
        assertEquals("active", ext.getString("state"));
        assertEquals("verified", ext.getString("idCardState"));
        assertEquals(OperateCenter.getVersion(), ext.getString("sdkVersion"));
        assertEquals("1", ext.getString("fnpid"));
        assertEquals("4399", ext.getString("fntag"));
        assertEquals(FNConfig4399Hezi.fn_gameId, ext.getString("fngid"));
        // The getters read the last signed-in user; the fifth User argument is the bind-phone
        // state.
        assertEquals("Nick", adapter.getNickName());
        assertEquals("active", adapter.getUserState());
        assertEquals("bound", adapter.getmUserBindPhoneState());
    }

    @Test
    public void logoutEndsTheSessionAndTellsTheListener() {
        initAgreeing();
        signIn(player);
        adapter.logout(activity);
        // Both the OperateCenter session and the listener must see the logout.
        assertFalse(OperateCenter.getInstance().isLogin());
        assertEquals("logout", events.get(events.size() - 1));
    }

    @Test
    public void switchUserSignsInTheNewUserAndAFailureKeepsTheOld() {
        initAgreeing();
        signIn(player);
        OperateCenter.getInstance().account = null;
        adapter.switchUser(activity);
        // A failed switch only shows a toast: the following login still returns u1.
        assertEquals("切换帐号失败", ShadowToast.getTextOfLatestToast());
        adapter.login(activity);
        OperateCenter.getInstance().account = new User("u2", "player2", "Two", "active", "", "verified");
        adapter.switchUser(activity);
        // The global listener the adapter gave OperateCenter is fetched by reflection to replay
        // switch results; a failure with an empty user or a null user must change nothing and must
        // not throw.
        OperateCenter.OnInitGlobalListener userCenter = ReflectionHelpers.getField(OperateCenter.getInstance(), "initListener");
        userCenter.onSwitchUserAccountFinished(false, new User(null, null, null, null, null, null));
        userCenter.onSwitchUserAccountFinished(false, null);
        adapter.login(activity);
        // The successful switch reports switch u2 and replaces the cached user, so the last login
        // returns u2.
        assertEquals(List.of("init", "login u1", "login u1", "switch u2", "login u2"), events);
    }

    @Test
    public void payIsUnpaidUntilThePlayerPays() {
        initAgreeing();
        // A null pay listener must be tolerated both before and after sign-in.
        adapter.pay(activity, product("abc"), null);
        adapter.pay(activity, product("abc"), payListener());
        assertEquals("pay failed 用户未登录", events.get(1));
        signIn(player);
        adapter.pay(activity, product("abc"), null);
        adapter.pay(activity, product("abc"), payListener());
        String unpaid = events.get(3);
        // The failure text is OperateCenter's message plus the code in brackets: the order prints
        // as name, price and an extra ending in _abc, then @ and the server, 7 from
        // product.serverId, then (1).
        assertTrue(unpaid, unpaid.startsWith("pay failed 未支付: 60 gems 6 (") && unpaid.endsWith("_abc) @7 (1)"));
        assertEquals("7", OperateCenter.getInstance().getServer());
        OperateCenter.getInstance().setRechargeResult(true, 0);
        adapter.pay(activity, product("abc"), payListener());
        // Result code 41 is expected to count as paid although OperateCenter reports failure.
        OperateCenter.getInstance().setRechargeResult(false, 41);
        adapter.pay(activity, product("abc"), payListener());
        assertEquals(List.of("paid", "paid"), events.subList(4, 6));
        SsjjFNProduct decimal = product("abc");
        decimal.price = "6.5";
        // A price with a fraction, 6.5, must still go through and pay.
        adapter.pay(activity, decimal, payListener());
        assertEquals("paid", events.get(6));
    }

    @Test
    public void payCutsTheExtraTo32Characters() {
        initAgreeing();
        signIn(player);
        adapter.pay(activity, product("0123456789abcdefghijklmnopqrstuvwxyz"), payListener());
        String msg = events.get(2);
        // The extra is the text between the first ( and the first ) of the failure message.
        String extra = msg.substring(msg.indexOf('(') + 1, msg.indexOf(')'));
        assertEquals(32, extra.length());
        // The callback info has 36 characters; after the 12-character prefix and _ only its first
        // 19 remain: 12 + 1 + 19 = 32.
        assertTrue(extra, extra.endsWith("_0123456789abcdefghi"));
    }

    @Test
    public void exitDialogAsksAndReturnsToTheGame() {
        initAgreeing();
        // showPlatformExitDialog accepts null and still shows its dialog.
        adapter.showPlatformExitDialog(null);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("退出游戏", shadowOf(dialog).getTitle().toString());
        assertEquals("确认退出吗？", shadowOf(dialog).getMessage().toString());
        // The negative button carries 确定, so the positive one returns to the game; clicking it
        // only dismisses the dialog.
        assertEquals("确定", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void exitCompletesOnTheUiThread() {
        initAgreeing();
        adapter.exit(() -> events.add("exit on main " + (Looper.myLooper() == Looper.getMainLooper())));
        // The callback has already run on the main looper when exit returns, so events holds it
        // without idling.
        assertEquals("exit on main true", events.get(1));
    }

    @Test
    public void logEventsReachTheLogManagerWithTheUid() {
        initAgreeing();
        // The uid given to logLoginFinish is carried by every later log line.
        adapter.logLoginFinish("u9");
        adapter.logSelectServer("r1", "hero", "s3");
        adapter.logCreateRole("r1", "hero", "1", "server 3");
        adapter.logRoleLevel("r1", "2");
        adapter.logEnterGame("r1", "hero", "2", "server 3", "s3");
        assertTrue(logged("log loginFinish: uid=u9"));
        assertTrue(logged("log selectServer: uid=u9 roleId=r1"));
        assertTrue(logged("log createRole: uid=u9 roleName=hero"));
        assertTrue(logged("log roleLevel: uid=u9 roleId=r1 roleLevel=2"));
        assertTrue(logged("log enterGame: uid=u9 roleId=r1"));
        assertTrue(logged("special getRealNameInfo"));
        // The recharge server follows the server id given to the role events, s3 here.
        assertEquals("s3", OperateCenter.getInstance().getServer());
    }

    @Test
    public void onDestroyClearsTheSessionAndTheNextLoginSignsInWithoutInit() {
        initAgreeing();
        signIn(player);
        adapter.onDestroy();
        // A new init would find the 4399 session still signed in and succeed; the 4399 sign-in
        // screen, with nothing typed, fails.
        signIn(null);
        assertEquals(List.of("init", "login u1", "login failed code: 16"), events);
    }

    @Test
    public void checkAndUpdateVersionLogsAndRunsTheHostsCheck() {
        // Works without init: it logs check update and runs the given callback once.
        adapter.checkAndUpdateVersion(activity, () -> events.add("no update"));
        assertTrue(logged("fnsdk: check update"));
        assertEquals(List.of("no update"), events);
    }
}
