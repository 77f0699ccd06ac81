/*
 * Connects the FN SDK's platform interface to the OperateCenter SDK: init, login, account switch,
 * logout and recharge calls are forwarded to it, and results come back through FN listeners. init
 * must run first; it stores the activity, configures OperateCenter and runs the privacy protocol
 * step, and it kills the process if that step fails. The first login call then initialises
 * OperateCenter. Its global listener either hands over a user who is already logged in or starts
 * an explicit login, and it later relays logout and user-center account switches. The callbacks
 * share login state through mIsInit, mIsLogin, mCanInit and mUser, and toUser turns each platform
 * user into an SsjjFNUser. Payment first fetches an FN order id, then builds a recharge order from
 * it.
 */
package com.lanvelor.fnsdk.platform;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import cn.m4399.operate.OpeResultListener;
import cn.m4399.operate.OperateCenter;
import cn.m4399.operate.OperateConfig;
import cn.m4399.operate.Order;
import cn.m4399.operate.User;

import com.lanvelor.fnsdk.core.LogUtil;
import com.lanvelor.fnsdk.core.SsjjFNAdapter;
import com.lanvelor.fnsdk.core.SsjjFNException;
import com.lanvelor.fnsdk.core.SsjjFNListener;
import com.lanvelor.fnsdk.core.SsjjFNLogManager;
import com.lanvelor.fnsdk.core.SsjjFNParams;
import com.lanvelor.fnsdk.core.SsjjFNSpecial;
import com.lanvelor.fnsdk.core.SsjjFNSplashManager;
import com.lanvelor.fnsdk.core.entity.SsjjFNProduct;
import com.lanvelor.fnsdk.core.entity.SsjjFNTag;
import com.lanvelor.fnsdk.core.entity.SsjjFNUser;
import com.lanvelor.fnsdk.core.listener.SsjjFNExitDialogListener;
import com.lanvelor.fnsdk.core.listener.SsjjFNExitListener;
import com.lanvelor.fnsdk.core.listener.SsjjFNInitListener;
import com.lanvelor.fnsdk.core.listener.SsjjFNOrderListener;
import com.lanvelor.fnsdk.core.listener.SsjjFNPayListener;
import com.lanvelor.fnsdk.core.listener.SsjjFNUpdateListener;
import com.lanvelor.fnsdk.core.listener.SsjjFNUserListener;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Constructor;

public class FNAdapter4399Hezi extends SsjjFNAdapter{
    /**
     * Activity used for OperateCenter calls and dialogs; it is set by init, login and pay, so
     * showPlatformExitDialog, exit and logSelectServer depend on one of these having run first.
     */
    private Activity mActivity;
    /**
     * FN order id with "_" and the product uid appended, written by pay's order callback and read
     * by startPay.
     */
    private String mFNSDKOrderId;
    private String mUid;
    /**
     * Receives every login, logout and switch result; if it is null those results are only written
     * to the error log.
     */
    private SsjjFNUserListener mUserListener;
    /**
     * True after a successful auto, normal or switch login; a logout event or onDestroy clears it,
     * but mUser is kept.
     */
    private boolean mIsLogin = false;
    /**
     * Set once OperateCenter.init reports finished, after which login skips init and goes straight
     * to startNormalLogin.
     */
    private boolean mIsInit = false;
    /**
     * False only while OperateCenter.init is in flight, so login calls made during that window are
     * dropped.
     */
    private boolean mCanInit = true;
    private String mNickName;
    private ProgressDialog mLoadingDialog = null;
    private String mUserState;
    private String mUserBindPhoneState;
    SsjjFNUser mUser;
    /**
     * Copies the platform ids into FNConfig; init later replaces fn_platformId and fn_platformTag
     * with "1" and "4399", and toUser reports those values as fnpid and fntag.
     */
    FNAdapter4399Hezi(){
        FNConfig.fn_gameId = FNConfig4399Hezi.fn_gameId;
        FNConfig.fn_platformId = FNConfig4399Hezi.fn_platformId;
        FNConfig.fn_platformTag = FNConfig4399Hezi.fn_platformTag;
    }

    @Override
    public boolean isSurportFunc(String func) {
        // Reports logout, the platform exit dialog and user switching as supported; any other func
        // gives false.
        return isIn(func, SsjjFNTag.FUNC_logout, SsjjFNTag.FUNC_showPlatformExitDialog, SsjjFNTag.FUNC_switchUser);
    }

    @Override
    public void init(final Activity activity, final SsjjFNInitListener initListener) {
        mActivity = activity;
        // Registers this instance on the application class before any SDK work starts.
        FN4399HzApplication.mAdapter = this;
        SsjjFNLogManager.getInstance().logAppOpen(activity);
        FNConfig.fn_platformId = "1";
        FNConfig.fn_platformTag = "4399";
        activity.runOnUiThread(new Runnable(){
            @Override
            public void run() {
                mActivity = activity;
                SsjjFNSplashManager.showSplash(activity); // 内置闪屏示例。如需更换，可自行编写逻辑
                // The popLogoStyle and popWinPosition switches below turn config values 1 to 4
                // into SDK enums; any other value falls back to the first constant, for example 7
                // gives POPLOGOSTYLE_ONE and POS_LEFT.
                final int orientation = FNConfig4399Hezi.orientation;
                OperateConfig.PopLogoStyle popLogoStyle;
                switch (FNConfig4399Hezi.popLogoStyle) {
                    case 1:
                        popLogoStyle = OperateConfig.PopLogoStyle.POPLOGOSTYLE_ONE;
                        break;
                    case 2:
                        popLogoStyle = OperateConfig.PopLogoStyle.POPLOGOSTYLE_TWO;
                        break;
                    case 3:
                        popLogoStyle = OperateConfig.PopLogoStyle.POPLOGOSTYLE_THREE;
                        break;
                    case 4:
                        popLogoStyle = OperateConfig.PopLogoStyle.POPLOGOSTYLE_FOUR;
                        break;
                    default:
                        popLogoStyle = OperateConfig.PopLogoStyle.POPLOGOSTYLE_ONE;
                        break;
                }
                OperateConfig.PopWinPosition popWinPosition;
                switch (FNConfig4399Hezi.popWinPosition) {
                    case 1:
                        popWinPosition = OperateConfig.PopWinPosition.POS_LEFT;
                        break;
                    case 2:
                        popWinPosition = OperateConfig.PopWinPosition.POS_TOP;
                        break;
                    case 3:
                        popWinPosition = OperateConfig.PopWinPosition.POS_RIGHT;
                        break;
                    case 4:
                        popWinPosition = OperateConfig.PopWinPosition.POS_BOTTOM;
                        break;
                    default:
                        popWinPosition = OperateConfig.PopWinPosition.POS_LEFT;
                        break;
                }
                // The config must be installed with setConfig before gameProtocol, which receives
                // the same config object.
                final OperateConfig operateConfig = new OperateConfig.Builder(mActivity)
                        .setDebugEnabled(FNConfig4399Hezi.debugEnabled)
                        .setOrientation(orientation)
                        .setPopLogoStyle(popLogoStyle)
                        .setPopWinPosition(popWinPosition)
                        .setSupportExcess(FNConfig4399Hezi.supportExcess)
                        .setGameKey(FNConfig4399Hezi.gameKey)
                        .setSMEnable(FNConfig4399Hezi.smEnable)
                        .compatNotch(FNConfig4399Hezi.compatNotch)
                        .build();
                OperateCenter.getInstance().setConfig(operateConfig);
                LogUtil.log("== hezi init finish ==");
                // 隐私协议流程
                OperateCenter.getInstance().gameProtocol(activity, operateConfig, new OpeResultListener() {
                    @Override
                    public void onResult(int code, String message) {
                        LogUtil.i("gameProtocol, code = " + code + ", message = " + message);

                        // Codes 0 and 160001 both count as accepted; with any other code the
                        // listener is told of the failure first, then every activity is finished
                        // and the process is killed, so init never returns control after a
                        // refusal.
                        if (code == 0 || code == 160001) {
                            if (initListener != null) {
                                initListener.onSucceed();
                            }
                        } else {
                            if (initListener != null) {
                                initListener.onFailed(message);
                            }

                            FN4399HzApplication.finishAllActivity();
                            android.os.Process.killProcess(android.os.Process.myPid());
                            System.exit(0);
                        }
                    }
                });
            }
        });

    }

    @Override
    public void login(final Activity activity) {
        LogUtil.log("== hezi login1 ==");
        // A call made while init is in flight is only logged, not queued, so the caller has to
        // call login again later.
        if (!mCanInit) {
            activity.runOnUiThread(new Runnable(){
                @Override
                public void run() {
                    LogUtil.i("初始化未完成，请稍后~");
                }
            });
            return;
        }

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mActivity = activity;
                SsjjFNLogManager.getInstance().logBeforeLogin();
                // If already logged in with a cached user, the cached user is replayed to the
                // listener without contacting the SDK; a login flag without a user is reset and
                // login is run again, which then takes the startAutoLogin path.
                if (mIsLogin) {
                    if (mUser != null) {
                        if(mUserListener != null) {
                            LogUtil.i("已经登录，不重复登录");
                            mUserListener.onLoginSucceed(mUser);
                        }
                    } else {
                        mIsLogin = false;
                        login(mActivity);
                    }
                } else {
                    startAutoLogin();
                }
            }
        });
    }

    /**
     * Picks the login route from the init state: once initialised it runs a normal login unless
     * already logged in; otherwise it starts OperateCenter.init, whose callback continues the
     * flow.
     */
    private void startAutoLogin() {
        LogUtil.log("== hezi login2 ==");
        if (mIsInit) {
            LogUtil.i("已初始化，无需重复初始化");
            if (!mIsLogin) {
                LogUtil.i("未登录，开始登录");
                startNormalLogin();
            } else {
                LogUtil.i("已登录，无需重复登录");
            }

        } else {
            LogUtil.i("未初始化，开始初始化");
            mCanInit = false; // 防止连续快速点击时登录接口被多次调用
            // The listener given here also receives logout and user-center switch events, so it is
            // where login state changes that start outside this class are handled.
            OperateCenter.getInstance().init(mActivity, new OperateCenter.OnInitGlobalListener() {
                @Override
                public void onInitFinished(boolean isLogin, User userInfo) {
                    LogUtil.i("onInitFinished: " + isLogin);
                    mIsInit = true;
                    mCanInit = true; // 初始化完成才可以开启登录调用
                    if (isLogin) { // 此时为已初始化且已登录成功的状态，可以直接进入游戏
                        mIsLogin = true;
                        SsjjFNUser user = toUser(userInfo);
                        mUser = user;
                        mUid = user.uid;
                        if (mUserListener != null) {
                            LogUtil.i("AutoLogin onLoginSucceed");
                            mUserListener.onLoginSucceed(user);
                        } else {
                            Log.e("fnsdk", "mUserListener is null, sure the mUserListener is init before login and switchUser interface");
                        }
                    } else { // 此时为已初始化但未成功登录的状态，需要调用登录
                        startNormalLogin();
                    }
                }

                @Override
                public void onUserAccountLogout(boolean isFromUserCenter) {
                    LogUtil.i(isFromUserCenter ? "从用户中心退出" : "不是从用户中心退出");
                    // Only the flag is cleared; mUser stays, so the next login call goes through
                    // startAutoLogin and, with mIsInit already true, straight to startNormalLogin.
                    mIsLogin = false;
                    if(mUserListener != null){
                        mUserListener.onLogout();
                    }else{
                        Log.e("fnsdk", "mUserListener is null, sure the mUserListener is init before login and switchUser interface");
                    }
                }

                @Override
                public void onSwitchUserAccountFinished(boolean isSuccess, User userInfo) {
                    LogUtil.i("fnsdk: onSwitchUserAccountFinished, fromUserCenter: " + isSuccess + " ,userInfo: " + userInfo);
                    // A failed switch keeps the previous login state and user, as in switchUser.
                    if (!isSuccess) {
                        return;
                    }
                    SsjjFNUser user = toUser(userInfo);
                    mUid = user.uid;
                    mUser = user;
                    mIsLogin = true;
                    if(mUserListener != null){
                        LogUtil.i("UserCenter onSwitchUserAccountFinished");
                        mUserListener.onSwitchUser(user);
                    }else{
                        Log.e("fnsdk", "mUserListener is null, sure the mUserListener is init before login and switchUser interface");
                    }
                }
            });
        }
    }

    /**
     * Shows the SDK login; on success it stores the user and uid and marks the adapter logged in,
     * and on failure it sends "code: " plus the result code, for example "code: 3".
     */
    private void startNormalLogin() {
        OperateCenter.getInstance().login(mActivity, new OperateCenter.OnLoginFinishedListener() {
            @Override
            public void onLoginFinished(boolean isSuccess, int resultCode, User userInfo) {
                if (!isSuccess) {
                    if(mUserListener != null){
                        // The flag is only cleared when a listener is present; with no listener
                        // the previous login state is left as it was.
                        mIsLogin = false;
                        mUserListener.onLoginFailed("code: " + resultCode);
                    }else{
                        Log.e("fnsdk", "mUserListener is null, sure the mUserListener is init before login and switchUser interface");
                    }

                } else {
                    mIsLogin = true;
                    SsjjFNUser user = toUser(userInfo);
                    mUid = user.uid;
                    mUser = user;
                    if(mUserListener != null){
                        LogUtil.i("NormalLogin onLoginSucceed");
                        mUserListener.onLoginSucceed(user);
                    }else{
                        Log.e("fnsdk", "mUserListener is null, sure the mUserListener is init before login and switchUser interface");
                    }
                }
            }
        });
    }

    /**
     * Besides building the FN user, it records state, phone and nick in fields for the public
     * getters, so those values always match the last user converted.
     */
    private SsjjFNUser toUser(User userInfo){
        mUserState = userInfo.getState();
        mUserBindPhoneState = userInfo.getPhone();
        mNickName = userInfo.getNick();
        String uid = userInfo.getUid();
        String nick = userInfo.getName();
        // If reading the SDK version throws, sdkVersion stays empty and the user is still built.
        String sdkVersion = "";
        try{
            sdkVersion = OperateCenter.getVersion();
        }catch (Exception e){
            e.printStackTrace();
        }
        // ext carries both the raw log-manager platform id and tag and the current FNConfig ones;
        // if a put throws, ext keeps only the keys added before the failure.
        JSONObject extObj = new JSONObject();
        try {
            extObj.put("uid", uid);
            extObj.put("state", mUserState);
            extObj.put("name", nick);
            extObj.put("nick", mNickName);
            extObj.put("idCardState", userInfo.getIdCardState());
            extObj.put("sdkVersion", sdkVersion);
            extObj.put("fnpidraw", SsjjFNLogManager.fnPlatId);
            extObj.put("fntagraw", SsjjFNLogManager.fnPlatTag);
            extObj.put("fnpid", FNConfig.fn_platformId);
            extObj.put("fngid", FNConfig.fn_gameId);
            extObj.put("fntag", FNConfig.fn_platformTag);

        } catch (Exception e) {
            e.printStackTrace();
        }
        SsjjFNUser fnUser = new SsjjFNUser();
        fnUser.uid = uid;
        fnUser.name = nick;
        fnUser.ext = extObj.toString();
        return fnUser;
    }

    @Override
    public void showFloatBar(final Activity activity) {
    }

    @Override
    public void logout(Activity activity) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                OperateCenter.getInstance().logout();
            }
        });
    }

    @Override
    public void setUserListener(SsjjFNUserListener listener) {
        mUserListener = listener;
    }

    @Override
    public void pay(final Activity activity, final SsjjFNProduct productInfo, final SsjjFNPayListener listener) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mActivity = activity;

                // The three parts are joined with markers: callbackInfo "abc", server 5 and uid
                // "u1" give "c__abcs__5u__u1", sent to the order service in a JSON remark under
                // "callback".
                String callbackInfo = "c__"+productInfo.callbackInfo+"s__"+productInfo.serverId+"u__"+productInfo.uid;
                JSONObject remark = new JSONObject();
                try {
                    remark.put("callback", callbackInfo);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showLoadingDialog(mActivity, "正在生成订单...");
                    }
                });
                SsjjFNLogManager.getInstance().getOrderId(productInfo, remark.toString(), new SsjjFNOrderListener() {
                    @Override
                    public void onCompleted(Bundle bundle) {
                        // The product uid is appended after "_", so startPay splits on "_" to
                        // recover the bare order id.
                        mFNSDKOrderId = bundle.getString("orderId")+"_"+productInfo.uid;
                        LogUtil.i("蜂鸟生成订单号： " + mFNSDKOrderId);
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                hideLoadingDialog();
                                startPay(productInfo, listener);
                            }
                        });
                    }

                    @Override
                    public void onException(final SsjjFNException e) {
                        LogUtil.i("order fail: " + e.getMessage());
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                hideLoadingDialog();
                                if (listener != null) {
                                    listener.onFailed("下单失败！\n" + e.getMessage());
                                }
                            }
                        });
                    }
                });
            }
        });
    }

    /**
     * Builds the SDK order from the FN order id and the product and requires an OperateCenter
     * login; if not logged in, the listener gets a failure and nothing is charged.
     */
    private void startPay(final SsjjFNProduct productInfo, final SsjjFNPayListener listener){
        int integerPrice = 0;
        try{
            integerPrice = Integer.valueOf(productInfo.price);
        }catch (NumberFormatException e){
            e.printStackTrace();
        }
        // Example: order id "ABC1234567890WXYZ" is cut by substring(3, length-4) to "1234567890",
        // and callbackInfo "abc" then gives extra "1234567890_abc".
        String tempOrder = mFNSDKOrderId.split("_")[0];
        String extra = tempOrder.substring(3,tempOrder.length()-4)+"_"+productInfo.callbackInfo;
        if(!OperateCenter.getInstance().isLogin()){
            if (listener != null) {
                listener.onFailed("用户未登录");
            }
            return;
        }

        String commodity = productInfo.productName;

        // The SDK extra is capped at 32 characters, so a long callbackInfo loses its tail and the
        // cut string is logged.
        if (extra.length() > 32) {
            String temp = extra.substring(0, 32);
            Log.i("fnsdk", "fnsdk: callbackInfo长度超过32个字符，已被截断: " + extra + " -> " + temp);
            extra = temp;
        }
        LogUtil.i("调起盒子充值接口");
        // The server is taken from the product here, replacing whatever logSelectServer set
        // earlier.
        OperateCenter.getInstance().setServer(productInfo.serverId + "");
        // A price that does not parse as an int, such as a decimal or empty one, is sent as 0.
        OperateCenter.getInstance().recharge(mActivity, new Order(integerPrice, extra).supportExcess(FNConfig4399Hezi.supportExcess).commodity(commodity), new OperateCenter.OnRechargeFinishedListener() {
            @Override
            public void onRechargeFinished(boolean isSuccess, int resultCode, String msg) {
                LogUtil.i(String.format("onRechargeFinished: success = %s, resultCode = %s, msg = %s", isSuccess + "", resultCode + "", msg));
                if (listener == null) {
                    return;
                }
                // 结果码41也按成功回调
                if (isSuccess || resultCode == 41) {
                    listener.onSucceed();
                } else {
                    // Failures carry the SDK message with the code in brackets, for example "msg
                    // (7)".
                    listener.onFailed(msg + " (" + resultCode + ")");
                }
            }
        });
    }

    @Override
    public void switchUser(final Activity activity) {
        // After the base class handling, the SDK account switch runs; on failure only a toast is
        // shown, the listener is not told and the earlier user and login state are kept.
        super.switchUser(activity);
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                OperateCenter.getInstance().switchAccount(activity, new OperateCenter.OnLoginFinishedListener() {
                    @Override
                    public void onLoginFinished(boolean isSuccess, int resultCode, User userInfo) {
                        Log.d("", "switchAccount: " + isSuccess + ", " + resultCode + ": " + userInfo);
                        if (!isSuccess) { // 切换帐号失败
                            Toast.makeText(activity, "切换帐号失败", Toast.LENGTH_LONG).show();
                        } else {
                            mIsLogin = true;
                            SsjjFNUser user = toUser(userInfo);
                            mUser = user;
                            mUid = user.uid;
                            if(mUserListener != null){
                                LogUtil.i("normal switchUser");
                                mUserListener.onSwitchUser(user);
                            }else{
                                Log.e("fnsdk", "mUserListener is null, sure the mUserListener is init before login and switchUser interface");
                            }
                        }
                    }
                });
            }
        });
    }

    @Override
    public void showPlatformExitDialog(SsjjFNExitDialogListener exitDialogListener) {
        // The dialog does not call the SDK; "return to game" only dismisses it, while confirming
        // ends the process at once.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AlertDialog.Builder builder = getAlertDialogBuilder(mActivity);
                builder.setMessage("确认退出吗？");
                builder.setTitle("退出游戏");

                // 添加返回游戏按钮
                builder.setPositiveButton("返回游戏",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();
                        }
                    });

                // 添加退出按钮
                builder.setNegativeButton("确定",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();
                            android.os.Process.killProcess(android.os.Process.myPid());
                            System.exit(0);
                        }
                    });

                // 创建对话框
                AlertDialog alertDialog = builder.create();
                alertDialog.setCancelable(true); // 退出弹窗时，用户可以选择返回游戏、点击空白处关闭弹窗
                alertDialog.show();
            }
        });
    }

    @SuppressWarnings("unchecked")
    private AlertDialog.Builder getAlertDialogBuilder(Context context) {
        AlertDialog.Builder builder = null;
        try {
            // 匹配逻辑：反射查找Builder中有两个参数的构造函数，如果有则实例化一个，传入context和主题值5
            for (Class clz : AlertDialog.class.getDeclaredClasses()) {
                if (clz.getName().endsWith("Builder")) {
                    Constructor<? extends AlertDialog.Builder> constructor = clz.getConstructor(Context.class, int.class);
                    builder = constructor.newInstance(context, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
                    break;
                }
            }
        } catch (Exception e) {
            // 反射出现异常时，不应该停止游戏，可以用默认样式替换。
        }

        if (null == builder) {
            builder = new AlertDialog.Builder(context);
        }

        return builder;
    }

    @Override
    public void logLoginFinish(String uid) {
        // Overwrites mUid with the caller's uid, which the later select-server, create-role and
        // role-level logs use.
        mUid = uid;
        SsjjFNLogManager.getInstance().logLoginFinish(uid);
    }

    @Override
    public void logEnterGame(String roleId, String roleName, String roleLevel,
                             String serverName, String serverId) {
        super.logEnterGame(roleId, roleName, roleLevel, serverName, serverId);
        // The real-name info result is only logged; nothing here acts on its status.
        SsjjFNSpecial.getInstance().invoke(mActivity, "getRealNameInfo", null, new SsjjFNListener() {
            @Override
            public void onCallback(int status, String msg, SsjjFNParams extra) {
                LogUtil.i("============fn r n==========="+status);

            }
        });
    }

    @Override
    public void logSelectServer(String roleId, String roleName, final String serverId) {
        SsjjFNLogManager.getInstance().logSelectServer(roleId, mUid, roleName, serverId);
        // Stores the selected server in OperateCenter so that recharges are credited to it.
        mActivity.runOnUiThread(new Runnable() { // 用于设置充值所属服
            @Override
            public void run() {
                OperateCenter.getInstance().setServer(serverId + "");
            }
        });
    }

    @Override
    public void logCreateRole(String roleId, String roleName, String roleLevel, String serverName) {
        // The logged uid is mUid from the last login or logLoginFinish, not a parameter.
        SsjjFNLogManager.getInstance().logCreateRole(roleName, mUid, roleLevel);
    }

    @Override
    public void logRoleLevel(String roleId, String roleLevel) {
        SsjjFNLogManager.getInstance().logRoleLevel(roleId, mUid, roleLevel);
    }

    @Override
    public void exit(final SsjjFNExitListener callback){
        // Exits without any SDK call; it only reports completion to the callback on the UI thread.
        mActivity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                if(callback != null){
                    callback.onCompleted();
                }

            }

        });
    }

    @Override
    public void onDestroy() {
        // Clearing the flag means a later login goes through startAutoLogin; mIsInit stays true,
        // so that leads to a normal login.
        mIsLogin = false;
    }


    @Override
    public void onPause() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onRestart() {

    }

    @Override
    public void checkAndUpdateVersion(Activity activity,SsjjFNUpdateListener updateListener){//做版本检测
        Log.i("fnsdk", "fnsdk: check update");
        super.checkAndUpdateVersion(activity, updateListener);
    }
    private void showLoadingDialog(Activity activity, String msg) {
        showLoadingDialog(activity, msg, null);
    }

    /**
     * Any earlier dialog is hidden first so that only one is tracked; without a cancel listener
     * the dialog cannot be dismissed by the user, so pay depends on its callbacks to hide it.
     */
    private void showLoadingDialog(Activity activity, String msg, final DialogInterface.OnCancelListener listener) {
        hideLoadingDialog();
        mLoadingDialog = new ProgressDialog(activity);
        mLoadingDialog.setMessage(msg);
        mLoadingDialog.show();
        if (listener == null) {
            mLoadingDialog.setCancelable(false);
        } else {
            mLoadingDialog.setCancelable(true);
            mLoadingDialog.setOnCancelListener(listener);
        }
    }

    /**
     * The reference is cleared even if the dialog was no longer showing, so a second call does
     * nothing.
     */
    private void hideLoadingDialog() {
        if (mLoadingDialog != null) {
            if (mLoadingDialog.isShowing()) {
                mLoadingDialog.dismiss();
            }
            mLoadingDialog = null;
        }
    }

    /**
     * The getters return values from the last toUser call and are null before the first login or
     * switch.
     */
    public String getNickName() {
        return mNickName;
    }

    public String getUserState() {
        return mUserState;
    }

    public String getmUserBindPhoneState() {
        return mUserBindPhoneState;
    }
}
