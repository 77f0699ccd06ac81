// Stand-in for the FN game SDK host (not here): the listener of exit.
package com.lanvelor.fnsdk.core.listener;

public interface SsjjFNExitListener {
    void onCompleted();
}
