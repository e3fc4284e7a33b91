// Stand-in for the OPPO / HeyTap push SDK (com.heytap.msp.push), which no registry serves: only the
// members the app calls. It reports that push is not supported here, and no registration id is issued.
package com.heytap.msp.push.callback;

public interface ICallBackResultService {
    void onRegister(int code, String registerId);

    void onUnRegister(int code);

    void onSetPushTime(int code, String pushTime);

    void onGetPushStatus(int code, int status);

    void onGetNotificationStatus(int code, int status);
}
