/*
 * Holds three public static strings with no initial value, so each reads null until assigned and
 * every reader in the process sees one shared value.
 */
package com.lanvelor.fnsdk.platform;

/**
 * FN ids in force for this channel: copied from FNConfig4399Hezi when the adapter is built, with
 * the platform id and tag overwritten by init; toUser puts all three into the user's ext JSON.
 */
public class FNConfig {
    public static String fn_gameId;
    public static String fn_platformId;
    public static String fn_platformTag;
}
