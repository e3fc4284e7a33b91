/*
 * Tracker that ignores every call. DelegatingTracker uses it until init installs a real tracker,
 * so early calls have no effect.
 */
package io.belvinor.android.tracking

import com.google.protobuf.MessageLite

object NoOpTracker : Tracker {
    override fun track(model: MessageLite) {

    }

    override fun addListener(listener: EventListener) {

    }

    override fun setUploadOnAnyNetwork(enabled: Boolean) {

    }

    override fun login(userId: String) {

    }

    override fun logout() {

    }
}
