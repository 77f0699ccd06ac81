// Stand-in for the FN game SDK host (not here): the product a game pays for.
package com.lanvelor.fnsdk.core.entity;

public class SsjjFNProduct {
    public String productName;
    public String price;
    public String callbackInfo;
    public String serverId;
    public String uid;
}
