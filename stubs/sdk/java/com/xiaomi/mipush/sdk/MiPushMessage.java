// Stand-in for the Xiaomi MiPush SDK, which no registry serves: only the members the app calls.
// There is no MiPush service here, so registration never yields an id.
package com.xiaomi.mipush.sdk;

import java.io.Serializable;

public class MiPushMessage implements Serializable {
    private String content = "";
    private int notifyId;

    public String getContent() {
        return content;
    }

    public int getNotifyId() {
        return notifyId;
    }
}
