package com.quicksdk.notifier;

/** Stand-in: the SDK's logout notifier. */
public interface LogoutNotifier {
    void onSuccess();
    void onFailed(String message, String trace);
}
