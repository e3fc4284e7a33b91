// Stand-in for the vivo push SDK, which no registry serves: only the members the app calls. It reports
// that this device does not support vivo push, and no registration id is issued.
package com.vivo.push.util;

public class VivoPushException extends Exception {
    public VivoPushException(String message) {
        super(message);
    }
}
