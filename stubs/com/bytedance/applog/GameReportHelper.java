// Stand-in for ByteDance AppLog's game events: each goes to the logger with its parameters.
package com.bytedance.applog;

public class GameReportHelper {

    public static void onEventRegister(String method, boolean isSuccess) {
        AppLog.log("register method=" + method + " success=" + isSuccess);
    }

    public static void onEventPurchase(String contentType, String contentName, String contentId, int contentNum,
                                       String paymentChannel, String currency, boolean isSuccess, int currencyAmount) {
        AppLog.log("purchase " + contentType + " " + contentName + " " + contentId + " x" + contentNum + " "
                + paymentChannel + " " + currencyAmount + currency + " success=" + isSuccess);
    }
}
