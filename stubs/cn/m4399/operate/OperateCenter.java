// Stand-in for the 4399 sign-in and billing SDK (not here): its account and payment service is
// not rebuilt. The player's part is simulated: account is the account the player would type at
// the sign-in screen (none: sign-in fails), and the player never pays unless a test's own call
// to setRechargeResult says so.
package cn.m4399.operate;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

public class OperateCenter {
    public static final int CODE_LOGIN_CANCELLED = 16;
    public static final int CODE_UNPAID = 1;
    public static final int CODE_PROTOCOL_REFUSED = 2;
    private static final OperateCenter INSTANCE = new OperateCenter();

    /** The account the player would type at the sign-in screen; null cancels it. */
    public User account;
    private User signedIn;
    private OperateConfig config;
    private OnInitGlobalListener initListener;
    private String server;
    private boolean rechargePaid;
    private int rechargeCode = CODE_UNPAID;

    public interface OnInitGlobalListener {
        void onInitFinished(boolean isLogin, User userInfo);

        void onUserAccountLogout(boolean isFromUserCenter);

        void onSwitchUserAccountFinished(boolean isSuccess, User userInfo);
    }

    public interface OnLoginFinishedListener {
        void onLoginFinished(boolean isSuccess, int resultCode, User userInfo);
    }

    public interface OnRechargeFinishedListener {
        void onRechargeFinished(boolean isSuccess, int resultCode, String msg);
    }

    public static OperateCenter getInstance() {
        return INSTANCE;
    }

    public static String getVersion() {
        return "stand-in";
    }

    public void setConfig(OperateConfig config) {
        this.config = config;
    }

    public OperateConfig getConfig() {
        return config;
    }

    /** Shows the terms; agreeing answers 0, refusing CODE_PROTOCOL_REFUSED. */
    public void gameProtocol(Context context, OperateConfig config, final OpeResultListener listener) {
        new AlertDialog.Builder(context)
                .setTitle("用户协议与隐私政策")
                .setMessage("请阅读并同意用户协议与隐私政策")
                .setCancelable(false)
                .setPositiveButton("同意", (dialog, which) -> listener.onResult(0, "agreed"))
                .setNegativeButton("不同意", (dialog, which) -> listener.onResult(CODE_PROTOCOL_REFUSED, "用户不同意隐私协议"))
                .show();
    }

    public void init(Activity activity, OnInitGlobalListener listener) {
        initListener = listener;
        listener.onInitFinished(signedIn != null, signedIn);
    }

    public void login(Activity activity, OnLoginFinishedListener listener) {
        signIn(listener);
    }

    public void switchAccount(Activity activity, OnLoginFinishedListener listener) {
        signIn(listener);
    }

    /** Signs in the typed account; a failure keeps the session and hands back an empty user. */
    private void signIn(OnLoginFinishedListener listener) {
        if (account == null) {
            listener.onLoginFinished(false, CODE_LOGIN_CANCELLED, new User(null, null, null, null, null, null));
            return;
        }
        signedIn = account;
        listener.onLoginFinished(true, 0, signedIn);
    }

    public boolean isLogin() {
        return signedIn != null;
    }

    public void logout() {
        signedIn = null;
        if (initListener != null) {
            initListener.onUserAccountLogout(false);
        }
    }

    public void setServer(String server) {
        this.server = server;
    }

    public String getServer() {
        return server;
    }

    /** Test only: how the player's next payments end. */
    public void setRechargeResult(boolean paid, int resultCode) {
        rechargePaid = paid;
        rechargeCode = resultCode;
    }

    /**
     * Opens no payment screen and takes no payment in this stub, unlike the real 4399 SDK: the
     * listener is called at once with the values setRechargeResult last set and a message built
     * from the order and the server.
     */
    public void recharge(Activity activity, Order order, OnRechargeFinishedListener listener) {
        listener.onRechargeFinished(rechargePaid, rechargeCode, (rechargePaid ? "已支付: " : "未支付: ") + order + " @" + server);
    }
}
