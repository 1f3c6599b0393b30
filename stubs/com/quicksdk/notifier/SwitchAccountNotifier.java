package com.quicksdk.notifier;

import com.quicksdk.entity.UserInfo;

/** Stand-in: the SDK's account switch notifier. */
public interface SwitchAccountNotifier {
    void onSuccess(UserInfo userInfo);
    void onFailed(String message, String trace);
    void onCancel();
}
