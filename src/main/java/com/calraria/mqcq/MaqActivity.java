/*
 * Connects the Unity game to an SDK through hooks that a subclass fills in. Each public sdk method
 * parses its JSON where it has one, then runs the matching onSDK hook on the UI thread. Lifecycle
 * calls, new intents and activity results reach hooks after the Activity's own handling, and the
 * back key goes to onSDKExit in place of it. Answers go back through the callbackSDK methods,
 * which send a JSON object to the named method of SDKManager.
 */
package com.calraria.mqcq;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.google.gson.Gson;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The game's bridge to an SDK. The game's scripts call the sdk methods, which run the hooks on the
 * UI thread; each callbackSDK method sends the game a JSON object of its arguments.
 */
public class MaqActivity extends UnityPlayerActivity {

    /** The game object that receives the callbacks. */
    static final String GAME_OBJECT = "SDKManager";

    /**
     * One Gson both parses the game's JSON in sdkPay and sdkSubmitRole and writes every callback
     * message in send.
     */
    private final Gson gson = new Gson();

    /**
     * Runs before super.onCreate, so an override acts before the Activity's own creation.
     */
    public void initBeforeCreate() {}

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        initBeforeCreate();
        super.onCreate(savedInstanceState);
        // Listeners come first, so whatever onSDKListener installs is already in place when
        // onSDKCreate runs.
        onSDKListener();
        onSDKCreate(savedInstanceState);
    }

    protected void onSDKListener() {}
    protected void onSDKInit() {}
    protected void onSDKLogin(String extra) {}
    protected void onSDKLogout(String extra) {}
    protected void onSDKPay(BSDKInfo info) {}
    protected void onSDKSubmitRole(BSDKInfo info) {}
    protected void onSDKExit(String extra, KeyEvent keyEvent) {}
    protected void onSDKCreate(Bundle savedInstanceState) {}
    protected void onSDKStart() {}
    protected void onSDKRestart() {}
    protected void onSDKPause() {}
    protected void onSDKResume() {}
    protected void onSDKStop() {}
    protected void onSDKDestroy() {}
    protected void onSDKNewIntent(Intent intent) {}
    protected void onSDKActivityResult(int requestCode, int resultCode, Intent data) {}

    @Override
    protected void onStart() {
        super.onStart();
        onSDKStart();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        onSDKRestart();
    }

    @Override
    protected void onPause() {
        super.onPause();
        onSDKPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        onSDKResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        onSDKStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        onSDKDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        onSDKNewIntent(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        onSDKActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed: onSDKExit gets the event, and returning true keeps the
        // Activity's default back handling from running. Other keys go to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onSDKExit("", event);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void sdkInit() {
        // runOnUiThread runs the hook at once when called on the UI thread and posts it otherwise.
        runOnUiThread(this::onSDKInit);
    }

    public void sdkLogin(String extra) {
        runOnUiThread(() -> onSDKLogin(extra));
    }

    public void sdkLogout(String extra) {
        runOnUiThread(() -> onSDKLogout(extra));
    }

    public void sdkPay(String json) {
        // Parsing happens on the calling thread before posting, so a malformed string throws from
        // sdkPay itself. The Gson used here accepts the single-quoted JSON that the tests send.
        BSDKInfo info = gson.fromJson(json, BSDKInfo.class);
        runOnUiThread(() -> onSDKPay(info));
    }

    public void sdkSubmitRole(String json) {
        BSDKInfo info = gson.fromJson(json, BSDKInfo.class);
        runOnUiThread(() -> onSDKSubmitRole(info));
    }

    public void sdkExit(String extra) {
        // This path has no key event, so onSDKExit gets null.
        runOnUiThread(() -> onSDKExit(extra, null));
    }

    public void callbackSDKInit(int code, String msg) {
        send("OnSDKInit", "code", code, "msg", msg);
    }

    public void callbackSDKLogin(int code, String uid, String token, String extra) {
        send("OnSDKLogin", "code", code, "uid", uid, "token", token, "extra", extra);
    }

    public void callbackSDKLogout(int code) {
        send("OnSDKLogout", "code", code);
    }

    public void callbackSDKPay(int code, String cpOrderId, String sdkOrderId, String extrasParams) {
        send("OnSDKPay", "code", code, "cpOrderId", cpOrderId, "sdkOrderId", sdkOrderId, "extrasParams", extrasParams);
    }

    public void callbackSDKExit(int code) {
        send("OnSDKExit", "code", code);
    }

    /**
     * Names and values alternate, and the names must be Strings. LinkedHashMap keeps them in
     * argument order, and by default Gson leaves out a key whose value is null. For example,
     * callbackSDKPay(0, 'cp1', 'sdk1', 'n1') sends
     * {'code':0,'cpOrderId':'cp1','sdkOrderId':'sdk1','extrasParams':'n1'} to SDKManager.OnSDKPay.
     */
    private void send(String method, Object... namesAndValues) {
        Map<String, Object> message = new LinkedHashMap<>();
        for (int i = 0; i < namesAndValues.length; i += 2) {
            message.put((String) namesAndValues[i], namesAndValues[i + 1]);
        }
        UnityPlayer.UnitySendMessage(GAME_OBJECT, method, gson.toJson(message));
    }
}
