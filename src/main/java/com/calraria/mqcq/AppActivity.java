/*
 * Connects the QuickSDK channel SDK to the hook methods of MaqActivity. onSDKListener registers
 * one notifier each for init, login, logout, account switch, payment and exit. Each notifier sends
 * its outcome to the UI thread through the matching callbackSDK method, using 0 for success and 1
 * for failure or cancel. The request hooks for init, login, logout, pay, role submission and exit
 * turn into calls on Sdk, User and Payment. The lifecycle hooks pass each activity event on to
 * Sdk. initBeforeCreate sets landscape orientation and turns debug mode off.
 */
package com.calraria.mqcq;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;

import com.quicksdk.Payment;
import com.quicksdk.QuickSDK;
import com.quicksdk.Sdk;
import com.quicksdk.User;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.ExitNotifier;
import com.quicksdk.notifier.InitNotifier;
import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.LogoutNotifier;
import com.quicksdk.notifier.PayNotifier;
import com.quicksdk.notifier.SwitchAccountNotifier;

public class AppActivity extends MaqActivity {

    /**
     * The app id and key are passed to Sdk init in onSDKInit.
     */
    static String APP_ID = "YOUR_APP_ID";
    static String APP_KEY = "YOUR_APP_KEY";

    @Override
    public void initBeforeCreate() {
        // The base setup runs first, and then the SDK is set to landscape with debug output off.
        super.initBeforeCreate();
        QuickSDK.getInstance().setIsLandScape(true);
        QuickSDK.getInstance().setDebugMode(false);
    }

    @Override
    protected void onSDKListener() {
        QuickSDK quickSDK = QuickSDK.getInstance();

        quickSDK.setInitNotifier(new InitNotifier() {
            @Override
            public void onSuccess() {
                // Results are posted with runOnUiThread so the callbacks run on the UI thread; the
                // init message is always empty, even on failure.
                runOnUiThread(() -> callbackSDKInit(0, ""));
            }

            @Override
            public void onFailed(String msg, String trace) {
                runOnUiThread(() -> callbackSDKInit(1, ""));
            }
        });

        quickSDK.setLoginNotifier(new LoginNotifier() {
            @Override
            public void onSuccess(final UserInfo userInfo) {
                // If a success arrives with a null user, no login callback is sent at all.
                if (null != userInfo) {  // get user info
                    runOnUiThread(() -> callbackSDKLogin(0, userInfo.getUID(), userInfo.getToken(), null));
                }
            }

            @Override
            public void onCancel() {
                // Cancel and failure both report code 1 with an empty uid and token.
                runOnUiThread(() -> callbackSDKLogin(1, "", "", null));
            }

            @Override
            public void onFailed(final String message, String trace) {
                runOnUiThread(() -> callbackSDKLogin(1, "", "", null));
            }
        });

        quickSDK.setLogoutNotifier(new LogoutNotifier() {
            @Override
            public void onSuccess() {
                runOnUiThread(() -> callbackSDKLogout(0));
            }

            @Override
            public void onFailed(String message, String msg) {
                runOnUiThread(() -> callbackSDKLogout(1));
            }
        });

        quickSDK.setSwitchAccountNotifier(new SwitchAccountNotifier() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                // A successful account switch is reported to the game as a logout, not a login; a
                // failed or cancelled switch is only logged.
                if (null != userInfo) {  // 切换账号成功
                    runOnUiThread(() -> callbackSDKLogout(0));
                }
            }

            @Override
            public void onFailed(String message, String msg) {
                Log.i("SDK", "切换账号失败");
            }

            @Override
            public void onCancel() {
                Log.i("SDK", "取消切换账号");
            }
        });

        quickSDK.setPayNotifier(new PayNotifier() {
            @Override
            public void onSuccess(String sdkOrderId, String cpOrderId, String extrasParams) {
                // Argument order differs from the notifier: the game's order id comes before the
                // SDK order id, followed by the extras.
                runOnUiThread(() -> callbackSDKPay(0, cpOrderId, sdkOrderId, extrasParams));
            }

            @Override
            public void onCancel(String cpOrderId) {
                // Cancelled and failed payments are only logged, and no callback reaches the game.
                Log.i("SDK", "支付取消");
            }

            @Override
            public void onFailed(String cpOrderId, String msg, String trace) {
                Log.i("SDK", "支付失败");
            }
        });

        quickSDK.setExitNotifier(new ExitNotifier() {
            @Override
            public void onSuccess() {
                runOnUiThread(() -> callbackSDKExit(0));
            }

            @Override
            public void onFailed(String message, String msg) {
                // A failed exit is only logged, so the game receives no exit callback.
                Log.i("SDK", "退出失败：" + message);
            }
        });
    }

    @Override
    protected void onSDKInit() {
        Sdk.getInstance().init(this, APP_ID, APP_KEY);
    }

    @Override
    protected void onSDKLogin(String extra) {
        User.getInstance().login(this);
    }

    @Override
    protected void onSDKLogout(String extra) {
        User.getInstance().logout(this);
    }

    @Override
    protected void onSDKPay(BSDKInfo info) {
        // The role fields are copied from BSDKInfo, and numeric fields are turned into strings
        // with String.valueOf; for example, a role_level of 35 becomes "35".
        GameRoleInfo gameRoleInfo = new GameRoleInfo();
        OrderInfo orderInfo = new OrderInfo();

        gameRoleInfo.setServerID(info.server_id);
        gameRoleInfo.setServerName(info.server_name);
        gameRoleInfo.setGameRoleID(info.role_id);
        gameRoleInfo.setGameRoleName(info.role_name);
        gameRoleInfo.setGameUserLevel(String.valueOf(info.role_level));
        gameRoleInfo.setVipLevel(String.valueOf(info.vip_level));
        gameRoleInfo.setGameBalance(String.valueOf(info.currency));
        gameRoleInfo.setPartyName(info.party_name);
        gameRoleInfo.setRoleCreateTime(String.valueOf(info.create_ts));

        orderInfo.setCpOrderID(info.cp_order);
        orderInfo.setGoodsID(info.product_id);
        orderInfo.setGoodsName(info.product_name);
        orderInfo.setGoodsDesc(info.product_desc);
        orderInfo.setCount(info.buy_count);
        orderInfo.setAmount(info.pay_money);
        // notice_arg is attached to the order as its extras parameters.
        orderInfo.setExtrasParams(info.notice_arg);

        Payment.getInstance().pay(this, orderInfo, gameRoleInfo);
    }

    @Override
    protected void onSDKSubmitRole(BSDKInfo info) {
        GameRoleInfo gameRoleInfo = new GameRoleInfo();

        gameRoleInfo.setServerID(info.server_id);
        gameRoleInfo.setServerName(info.server_name);
        gameRoleInfo.setGameRoleID(info.role_id);
        gameRoleInfo.setGameRoleName(info.role_name);
        gameRoleInfo.setGameUserLevel(String.valueOf(info.role_level));
        // A role_sex of 1 maps to "女"; any other value, including 0, maps to "男".
        gameRoleInfo.setGameRoleGender((info.role_sex == 1) ? "女" : "男");
        gameRoleInfo.setVipLevel(String.valueOf(info.vip_level));
        gameRoleInfo.setGameBalance(String.valueOf(info.currency));
        gameRoleInfo.setRoleCreateTime(String.valueOf(info.create_ts));
        gameRoleInfo.setProfessionId(info.career_id);
        gameRoleInfo.setProfession(info.career_name);
        gameRoleInfo.setGameRolePower(String.valueOf(info.power));
        gameRoleInfo.setPartyId(info.party_id);
        gameRoleInfo.setPartyName(info.party_name);
        gameRoleInfo.setPartyRoleId(info.leader_id);
        gameRoleInfo.setPartyRoleName(info.leader_name);

        // The flag is true only when info_type equals "create", ignoring case, so "CREATE" counts
        // and every other value counts as an update; a null info_type throws here.
        User.getInstance().setGameRoleInfo(this, gameRoleInfo, info.info_type.equalsIgnoreCase("create"));
    }

    @Override
    protected void onSDKExit(String extra, KeyEvent keyEvent) {
        // When the SDK shows its own exit dialog, the result comes later through ExitNotifier;
        // otherwise exit is confirmed at once with code 0.
        if (QuickSDK.getInstance().isShowExitDialog()) {
            Sdk.getInstance().exit(this);
        } else {
            callbackSDKExit(0);
        }
    }

    @Override
    protected void onSDKCreate(Bundle savedInstanceState) {
        // This and each lifecycle hook below forward the event to Sdk unchanged.
        Sdk.getInstance().onCreate(this);
    }

    @Override
    protected void onSDKStart() {
        Sdk.getInstance().onStart(this);
    }

    @Override
    protected void onSDKRestart() {
        Sdk.getInstance().onRestart(this);
    }

    @Override
    protected void onSDKPause() {
        Sdk.getInstance().onPause(this);
    }

    @Override
    protected void onSDKResume() {
        Sdk.getInstance().onResume(this);
    }

    @Override
    protected void onSDKStop() {
        Sdk.getInstance().onStop(this);
    }

    @Override
    protected void onSDKDestroy() {
        Sdk.getInstance().onDestroy(this);
    }

    @Override
    protected void onSDKNewIntent(Intent intent) {
        Sdk.getInstance().onNewIntent(intent);
    }

    @Override
    protected void onSDKActivityResult(int requestCode, int resultCode, Intent data) {
        // The activity result is forwarded to Sdk together with this activity.
        Sdk.getInstance().onActivityResult(this, requestCode, resultCode, data);
    }
}
