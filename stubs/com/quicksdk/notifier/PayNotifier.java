/*
 * Three callbacks for payment outcomes.
 */
package com.quicksdk.notifier;

/** Stand-in: the SDK's pay notifier. */
public interface PayNotifier {
    void onSuccess(String sdkOrderId, String cpOrderId, String extrasParams);
    void onCancel(String cpOrderId);
    void onFailed(String cpOrderId, String message, String trace);
}
