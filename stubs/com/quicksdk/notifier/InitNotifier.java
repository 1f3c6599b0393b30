package com.quicksdk.notifier;

/** Stand-in: the SDK's init notifier. */
public interface InitNotifier {
    void onSuccess();
    void onFailed(String msg, String trace);
}
