/*
 * Drives AppActivity against the QuickSDK stubs and reads two logs to check what reached the SDK
 * (tag QuickSDK) and what reached the game (tag Unity, the SDKManager JSON). The stubs answer at
 * once: init fails on an empty app id, each login makes a new user, every order fails, and exit
 * confirms. QuickSDK and APP_ID are shared across tests, so a test that changes them puts them
 * back.
 */
package com.calraria.mqcq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;

import com.quicksdk.QuickSDK;
import com.quicksdk.entity.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

    private final QuickSDK sdk = QuickSDK.getInstance();
    /**
     * JUnit makes a new instance for each test, so every test gets a freshly set-up activity. Its
     * create, start and resume put three entries in the QuickSDK log, so later calls start at
     * index 3.
     */
    private final AppActivity activity = Robolectric.setupActivity(AppActivity.class);

    /** The messages logged under the tag, with ' for " in the game's JSON. */
    private static List<String> logs(String tag) {
        // Swapping the quotes lets the expected JSON be written without escapes.
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg.replace('"', '\'')).collect(Collectors.toList());
    }

    @Test
    public void createSetsUpSdkAndHandsOnLifecycle() {
        // QuickSDK is one shared instance that earlier setups already filled, so its fields are
        // cleared first to show that setup sets them.
        sdk.initNotifier = null; sdk.loginNotifier = null; sdk.logoutNotifier = null;
        sdk.switchAccountNotifier = null; sdk.payNotifier = null; sdk.exitNotifier = null;
        sdk.landScape = false; sdk.debugMode = true;
        // Drops the logs left by the field's own activity setup.
        ShadowLog.reset();
        var controller = Robolectric.buildActivity(AppActivity.class).setup();
        assertTrue(sdk.landScape && !sdk.debugMode);
        assertFalse(Arrays.asList(sdk.initNotifier, sdk.loginNotifier, sdk.logoutNotifier,
                sdk.switchAccountNotifier, sdk.payNotifier, sdk.exitNotifier).contains(null));
        Intent request = new Intent();
        controller.get().startActivityForResult(request, 7);
        // RESULT_OK is -1, which gives the 'onActivityResult 7 -1' entry.
        shadowOf(controller.get()).receiveResult(request, Activity.RESULT_OK, null);
        controller.newIntent(request).pause().stop().restart().destroy();
        assertEquals(List.of("onCreate", "onStart", "onResume", "onActivityResult 7 -1", "onNewIntent", "onPause",
                "onStop", "onRestart", "onStart", "onDestroy"), logs("QuickSDK"));
    }

    @Test
    public void initReportsSuccessAndFailure() {
        activity.sdkInit();
        String appId = AppActivity.APP_ID;
        // An empty app id makes the stub's init fail, which is reported as code 1. The id is then
        // restored for the other tests.
        AppActivity.APP_ID = "";
        activity.sdkInit();
        AppActivity.APP_ID = appId;
        assertEquals(List.of("SDKManager.OnSDKInit {'code':0,'msg':''}", "SDKManager.OnSDKInit {'code':1,'msg':''}"),
                logs("Unity"));
    }

    @Test
    public void loginReportsEachUserAndCancel() {
        activity.sdkLogin("");
        activity.sdkLogin("");
        sdk.loginNotifier.onCancel();
        List<String> game = logs("Unity");
        assertTrue(game.get(0), game.get(0).matches("SDKManager.OnSDKLogin \\{'code':0,'uid':'.+','token':'.+'}"));
        // Each stub login makes a new user, so the two messages differ.
        assertNotEquals(game.get(0), game.get(1));
        assertEquals("SDKManager.OnSDKLogin {'code':1,'uid':'','token':''}", game.get(2));
    }

    @Test
    public void logoutAndAccountSwitchReportLogout() {
        activity.sdkLogout("");
        // An account switch reaches the game as a logout.
        sdk.switchAccountNotifier.onSuccess(new UserInfo("uid", "token"));
        assertEquals(List.of("SDKManager.OnSDKLogout {'code':0}", "SDKManager.OnSDKLogout {'code':0}"), logs("Unity"));
    }

    @Test
    public void payHandsOrderToSdkAndOnlyPaidReachesGame() {
        activity.sdkPay("{'cp_order':'cp1','buy_count':2,'pay_money':6.5,'role_level':35}");
        String pay = logs("QuickSDK").get(3);
        assertTrue(pay, pay.matches("pay \\{cpOrderID=cp1, .*count=2, amount=6.5, .*gameUserLevel=35, .*"));
        // The stub fails every order, and a failure sends the game nothing.
        assertEquals(List.of(), logs("Unity"));
        sdk.payNotifier.onSuccess("sdk1", "cp1", "n1");
        assertEquals(List.of("SDKManager.OnSDKPay {'code':0,'cpOrderId':'cp1','sdkOrderId':'sdk1','extrasParams':'n1'}"),
                logs("Unity"));
    }

    @Test
    public void submitRoleSetsCreateFlagAndGender() {
        activity.sdkSubmitRole("{'info_type':'Create','role_sex':1}");
        activity.sdkSubmitRole("{'info_type':'levelUp','role_sex':0}");
        List<String> roles = logs("QuickSDK");
        // 'Create' gives create=true, and role_sex 1 gives 女 while 0 gives 男.
        assertTrue(roles.get(3), roles.get(3).matches(".*gameRoleGender=女.* create=true"));
        assertTrue(roles.get(4), roles.get(4).matches(".*gameRoleGender=男.* create=false"));
    }

    @Test
    public void exitReportsAtOnceOrThroughSdkDialog() {
        // Without the SDK's exit dialog, the back key reports exit to the game straight away.
        assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(List.of("SDKManager.OnSDKExit {'code':0}"), logs("Unity"));
        sdk.showExitDialog = true;
        activity.sdkExit("");
        sdk.showExitDialog = false;
        // With the dialog, the request goes through Sdk.exit, whose stub confirms and adds the
        // second OnSDKExit.
        assertEquals(List.of("exit"), logs("QuickSDK").subList(3, logs("QuickSDK").size()));
        assertEquals(2, logs("Unity").size());
    }
}
