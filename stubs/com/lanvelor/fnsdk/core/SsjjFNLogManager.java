// Stand-in for the FN game SDK host (not here), which loads the channel adapter: its data and order servers (not
// here). Each event is logged under the tag "fnsdk" with its values; getOrderId issues a new
// order id from the time and a counter.
package com.lanvelor.fnsdk.core;

import android.app.Activity;
import android.os.Bundle;

import com.lanvelor.fnsdk.core.entity.SsjjFNProduct;
import com.lanvelor.fnsdk.core.listener.SsjjFNOrderListener;

public class SsjjFNLogManager {
    /** The raw platform id and tag of the host's own config; none is configured here. */
    public static String fnPlatId;
    public static String fnPlatTag;
    private static final SsjjFNLogManager INSTANCE = new SsjjFNLogManager();
    private String uid;
    private int orders;

    public static SsjjFNLogManager getInstance() {
        return INSTANCE;
    }

    private void log(String event, String values) {
        LogUtil.i("log " + event + ": " + values);
    }

    public void logAppOpen(Activity activity) {
        log("appOpen", activity.getClass().getSimpleName());
    }

    public void logBeforeLogin() {
        log("beforeLogin", "");
    }

    public void logLoginFinish(String uid) {
        this.uid = uid;
        log("loginFinish", "uid=" + uid);
    }

    public void logSelectServer(String roleId, String uid, String roleName, String serverId) {
        log("selectServer", "uid=" + uid + " roleId=" + roleId + " roleName=" + roleName + " serverId=" + serverId);
    }

    public void logCreateRole(String roleName, String uid, String roleLevel) {
        log("createRole", "uid=" + uid + " roleName=" + roleName + " roleLevel=" + roleLevel);
    }

    public void logRoleLevel(String roleId, String uid, String roleLevel) {
        log("roleLevel", "uid=" + uid + " roleId=" + roleId + " roleLevel=" + roleLevel);
    }

    /** The uid is the one of the last logLoginFinish. */
    public void logEnterGame(String roleId, String roleName, String roleLevel, String serverName, String serverId) {
        log("enterGame", "uid=" + uid + " roleId=" + roleId + " roleName=" + roleName + " roleLevel=" + roleLevel
                + " serverName=" + serverName + " serverId=" + serverId);
    }

    public void getOrderId(SsjjFNProduct product, String remark, SsjjFNOrderListener listener) {
        String orderId = "FN" + System.currentTimeMillis() + String.format("%04d", ++orders);
        log("order", orderId + " " + product.productName + " " + product.price + " " + remark);
        Bundle bundle = new Bundle();
        bundle.putString("orderId", orderId);
        listener.onCompleted(bundle);
    }
}
