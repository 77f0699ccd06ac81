/*
 * Static settings read by FNAdapter4399Hezi: the FN identifiers copied in its constructor and the
 * options passed to the OperateConfig builder in init.
 */
package com.lanvelor.fnsdk.platform;

public class FNConfig4399Hezi {

    // 蜂鸟后台对应游戏标识

    public static String fn_gameId = "YOUR_FN_GAME_ID";

    // 如下4399标识，不需要更改
    public static String fn_platformId = "176";
    public static String fn_platformTag = "4399hezi";

    // 平台sdk版本
    public static String VERSION = "3.14.4.574";

    // 4399平台游戏key
    public static String gameKey = "YOUR_GAME_KEY";
    public static int orientation = 1; // 屏幕方向
    /**
     * Style and position values from 1 to 4 are mapped to SDK enums in init; other values fall
     * back to the first option.
     */
    public static int popLogoStyle = 1; // 弹出LOGO样式 (1)
    public static int popWinPosition = 1; // 弹出LOGO位置 (1)

    public static boolean supportExcess = false; // 是否支持超额充值
    public static boolean debugEnabled = false; // 调试模式
    public static boolean smEnable = true; // 是否启用国密合规
    public static boolean compatNotch = false; //是否适配刘海屏手机
    public static String wxAppId = "YOUR_WX_APP_ID"; // 微信AppId
}
