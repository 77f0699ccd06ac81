// Stand-in for the FN game SDK host (not here): names of the functions an adapter may support.
package com.lanvelor.fnsdk.core.entity;

public class SsjjFNTag {
    public static final String FUNC_logout = "logout";
    public static final String FUNC_showPlatformExitDialog = "showPlatformExitDialog";
    public static final String FUNC_switchUser = "switchUser";
}
