package com.unity3d.player;

import android.app.Activity;

/** Stand-in: the Unity engine's activity, a plain Activity without the game view. */
public class UnityPlayerActivity extends Activity {
}
