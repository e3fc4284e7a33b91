/*
 * Sends each protobuf event to the Sensors Analytics SDK as a Base64 property, under a name from
 * the supplied extractor, and then notifies local listeners. The constructor starts the SDK, and
 * every method reaches it through sharedInstance. Construction also registers static super
 * properties and per-event dynamic ones. Login, logout and network policy go straight to the SDK.
 */
package io.belvinor.android.tracking

import android.content.Context
import android.util.Base64
import com.google.protobuf.MessageLite
import com.sensorsdata.analytics.android.sdk.SAConfigOptions
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import org.json.JSONObject

class SensorsTracker(
    context: Context,
    serverUrl: String,
    debug: Boolean,
    private val eventNameExtractor: (MessageLite) -> String,
    commonProperties: Map<String, String>?,
    superPropertiesProvider: (() -> Map<String, String>?)?
) : Tracker {
    /**
     * Must run before any use of sdk, because sharedInstance belongs to the SDK started here.
     */
    init {
        SensorsDataAPI.startWithConfigOptions(
            context.applicationContext, SAConfigOptions(serverUrl)
        )

        sdk.enableLog(debug)
        sdk.enableAutoTrack(
            listOf(
                SensorsDataAPI.AutoTrackEventType.APP_START,
                SensorsDataAPI.AutoTrackEventType.APP_END
            )
        )
        commonProperties?.toJsonObject()?.let {
            sdk.registerSuperProperties(it)
        }
        // The SDK calls this block when it needs properties, so the values can change between
        // events. A null provider or a null map gives an empty object.
        sdk.registerDynamicSuperProperties {
            superPropertiesProvider?.invoke()?.toJsonObject() ?: JSONObject()
        }
    }

    /**
     * Because this is a HashSet, adding the same listener twice registers it only once.
     */
    private val listeners = HashSet<EventListener>()

    private val sdk: SensorsDataAPI
        get() = SensorsDataAPI.sharedInstance()

    /**
     * NO_WRAP keeps the Base64 text on a single line with no line breaks.
     */
    private fun encodeModel(model: MessageLite) = Base64.encodeToString(model.toByteArray(), Base64.NO_WRAP)

    override fun track(model: MessageLite) {
        val eventName = eventNameExtractor(model)
        val base64Data = EncodedString(encodeModel(model))
        val properties = mapOf(
            "proto_bin_data" to base64Data
        ).toJsonObject()
        sdk.track(eventName, properties)

        // Listeners run after the SDK call, and one that throws does not stop the others or fail
        // track.
        listeners.forEach { runCatching { it.onEvent(eventName, model) } }
    }

    override fun addListener(listener: EventListener) {
        listeners.add(listener)
    }

    override fun setUploadOnAnyNetwork(enabled: Boolean) {
        // 255 enables every network type, 0 none
        sdk.setFlushNetworkPolicy(if (enabled) 255 else 0)
    }

    /**
     * An empty id is ignored, so the SDK's current identity stays unchanged.
     */
    override fun login(userId: String) {
        if (userId.isNotEmpty()) {
            sdk.login(userId)
        }
    }

    override fun logout() {
        sdk.logout()
    }
}
