// Stand-in for the Unity engine's player class: the engine itself is not here. It holds the
// activity Unity runs in and logs the messages the plug-in sends to the game's objects.
package com.unity3d.player;

import android.app.Activity;
import android.util.Log;

public class UnityPlayer {
    public static Activity currentActivity;

    /**
     * This stub only writes the message to the Android log, unlike Unity, which delivers it to the
     * named method on the named game object.
     */
    public static void UnitySendMessage(String gameObject, String method, String message) {
        Log.i("Unity", gameObject + "." + method + "(" + message + ")");
    }
}
