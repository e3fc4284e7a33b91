// Stand-in for the Meizu Flyme push SDK, which no registry serves: only the members the app calls.
// There is no Flyme push service here, so registration never yields an id.
package com.meizu.cloud.pushsdk.handler;

public class MzPushMessage {
    private String selfDefineContentString = "";
    private int notifyId;

    public String getSelfDefineContentString() {
        return selfDefineContentString;
    }

    public int getNotifyId() {
        return notifyId;
    }
}
