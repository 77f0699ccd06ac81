// Stand-in for the FN game SDK host (not here), which loads the channel adapter: an SDK failure.
package com.lanvelor.fnsdk.core;

public class SsjjFNException extends Exception {
    public SsjjFNException(String message) {
        super(message);
    }
}
