package com.quicksdk.notifier;

import com.quicksdk.entity.UserInfo;

/** Stand-in: the SDK's login notifier. */
public interface LoginNotifier {
    void onSuccess(UserInfo userInfo);
    void onCancel();
    void onFailed(String message, String trace);
}
