// Stand-in for the FN game SDK host (not here), which loads the channel adapter: the callback of a special call.
package com.lanvelor.fnsdk.core;

public interface SsjjFNListener {
    void onCallback(int status, String msg, SsjjFNParams extra);
}
