// Stand-in for the Meizu Flyme push SDK, which no registry serves: only the members the app calls.
// There is no Flyme push service here, so registration never yields an id.
package com.meizu.cloud.pushsdk.platform.message;

public class RegisterStatus {
    private String pushId;

    public String getPushId() {
        return pushId;
    }
}
