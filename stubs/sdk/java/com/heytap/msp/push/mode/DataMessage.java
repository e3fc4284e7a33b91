// Stand-in for the OPPO / HeyTap push SDK (com.heytap.msp.push), which no registry serves: only the
// members the app calls. It reports that push is not supported here, and no registration id is issued.
package com.heytap.msp.push.mode;

public class DataMessage {
    private String content = "";

    public String getContent() {
        return content;
    }
}
