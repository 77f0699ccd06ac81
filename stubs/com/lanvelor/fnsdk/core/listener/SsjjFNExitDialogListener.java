// Stand-in for the FN game SDK host (not here): the listener of the platform's exit dialog.
package com.lanvelor.fnsdk.core.listener;

public interface SsjjFNExitDialogListener {
}
