package com.quicksdk;

import android.app.Activity;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.UserInfo;

import java.util.UUID;

/** Stand-in: the SDK's accounts. Every login makes a new user. */
public class User {

    private static final User instance = new User();

    public static User getInstance() {
        return instance;
    }

    public void login(Activity activity) {
        // Succeeds at once with a random uid and token, without the SDK's login screen.
        QuickSDK.getInstance().loginNotifier.onSuccess(new UserInfo(UUID.randomUUID().toString(), UUID.randomUUID().toString()));
    }

    public void logout(Activity activity) {
        QuickSDK.getInstance().logoutNotifier.onSuccess();
    }

    public void setGameRoleInfo(Activity activity, GameRoleInfo roleInfo, boolean isCreateRole) {
        Sdk.log("setGameRoleInfo " + roleInfo + " create=" + isCreateRole);
    }
}
