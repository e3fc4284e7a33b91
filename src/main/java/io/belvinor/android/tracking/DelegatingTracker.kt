/*
 * Forwards every Tracker call to the tracker built by init, or to NoOpTracker until init runs.
 * Calling init again replaces the earlier delegate.
 */
package io.belvinor.android.tracking

import android.content.Context
import com.google.protobuf.MessageLite

object DelegatingTracker : Tracker {

    private var delegate: Tracker? = null

    /**
     * The delegate is read on every call. Calls made before init, including addListener, go to
     * NoOpTracker and are lost.
     */
    private val target: Tracker
        get() = delegate ?: NoOpTracker

    override fun track(model: MessageLite) = target.track(model)

    override fun addListener(listener: EventListener) = target.addListener(listener)

    override fun setUploadOnAnyNetwork(enabled: Boolean) = target.setUploadOnAnyNetwork(enabled)

    fun init(
        context: Context,
        serverUrl: String,
        debug: Boolean,
        eventNameExtractor: (MessageLite) -> String,
        commonProperties: Map<String, String>?,
        superPropertiesProvider: (() -> Map<String, String>?)?
    ) {
        delegate = SensorsTracker(
            context,
            serverUrl,
            debug,
            eventNameExtractor,
            commonProperties,
            superPropertiesProvider
        )
    }

    override fun login(userId: String) = target.login(userId)

    override fun logout() = target.logout()
}
