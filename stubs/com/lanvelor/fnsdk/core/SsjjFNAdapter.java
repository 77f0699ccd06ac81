// Stand-in for the FN game SDK host (not here), which loads the channel adapter: the base class of every channel
// adapter, with the SDK's own part of the calls that an adapter hands back to it.
package com.lanvelor.fnsdk.core;

import android.app.Activity;
import android.content.Intent;

import com.lanvelor.fnsdk.core.entity.SsjjFNProduct;
import com.lanvelor.fnsdk.core.listener.SsjjFNExitDialogListener;
import com.lanvelor.fnsdk.core.listener.SsjjFNExitListener;
import com.lanvelor.fnsdk.core.listener.SsjjFNInitListener;
import com.lanvelor.fnsdk.core.listener.SsjjFNPayListener;
import com.lanvelor.fnsdk.core.listener.SsjjFNUpdateListener;
import com.lanvelor.fnsdk.core.listener.SsjjFNUserListener;

public abstract class SsjjFNAdapter {
    public abstract boolean isSurportFunc(String func);

    public abstract void init(Activity activity, SsjjFNInitListener initListener);

    public abstract void login(Activity activity);

    public abstract void showFloatBar(Activity activity);

    public abstract void logout(Activity activity);

    public abstract void setUserListener(SsjjFNUserListener listener);

    public abstract void pay(Activity activity, SsjjFNProduct productInfo, SsjjFNPayListener listener);

    public void switchUser(Activity activity) {
    }

    public abstract void showPlatformExitDialog(SsjjFNExitDialogListener exitDialogListener);

    public abstract void logLoginFinish(String uid);

    public void logEnterGame(String roleId, String roleName, String roleLevel, String serverName, String serverId) {
        SsjjFNLogManager.getInstance().logEnterGame(roleId, roleName, roleLevel, serverName, serverId);
    }

    public abstract void logSelectServer(String roleId, String roleName, String serverId);

    public abstract void logCreateRole(String roleId, String roleName, String roleLevel, String serverName);

    public abstract void logRoleLevel(String roleId, String roleLevel);

    public abstract void exit(SsjjFNExitListener callback);

    public abstract void onDestroy();

    public abstract void onPause();

    public abstract void onStop();

    public abstract void onStart();

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public abstract void onResume();

    public abstract void onRestart();

    /** The SDK's update check; with no update server here it always finds no update. */
    public void checkAndUpdateVersion(Activity activity, SsjjFNUpdateListener updateListener) {
        LogUtil.i("update check: no update");
        if (updateListener != null) {
            updateListener.onNoUpdate();
        }
    }

    protected boolean isIn(String func, String... funcs) {
        for (String f : funcs) {
            if (f.equals(func)) {
                return true;
            }
        }
        return false;
    }
}
