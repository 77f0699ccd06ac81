// Stand-in for the FN game SDK host (not here): the listener of the user's sign-in state.
package com.lanvelor.fnsdk.core.listener;

import com.lanvelor.fnsdk.core.entity.SsjjFNUser;

public interface SsjjFNUserListener {
    void onLoginSucceed(SsjjFNUser user);

    void onLoginFailed(String msg);

    void onLogout();

    void onSwitchUser(SsjjFNUser user);
}
