package com.quicksdk.notifier;

/** Stand-in: the SDK's exit notifier. */
public interface ExitNotifier {
    void onSuccess();
    void onFailed(String message, String trace);
}
