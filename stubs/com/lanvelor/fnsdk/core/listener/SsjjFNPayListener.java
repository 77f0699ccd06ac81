// Stand-in for the FN game SDK host (not here): the listener of pay.
package com.lanvelor.fnsdk.core.listener;

public interface SsjjFNPayListener {
    void onSucceed();

    void onFailed(String msg);
}
