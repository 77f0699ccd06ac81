// Stand-in for the FN game SDK host (not here): the listener of the update check.
package com.lanvelor.fnsdk.core.listener;

public interface SsjjFNUpdateListener {
    void onNoUpdate();
}
