package com.unity3d.player;

import android.util.Log;

/** Stand-in: the Unity engine's player. A message to the game is logged as "Unity". */
public class UnityPlayer {

    public static void UnitySendMessage(String gameObject, String method, String message) {
        // Only logs the message, whereas Unity calls the named method on that game object.
        Log.i("Unity", gameObject + "." + method + " " + message);
    }
}
