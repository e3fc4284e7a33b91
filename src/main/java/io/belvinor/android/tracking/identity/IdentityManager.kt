/*
 * Collects device identifiers: the Android ID read during init, a random UUID saved once in
 * PrefsStore, and OAID, AAID and VAID, which the mdid SDK delivers asynchronously. init must run
 * first, because it opens PrefsStore and starts the SDK. The SDK listener stores the ids, then
 * posts to the main thread to set initialized and give getIds to each entry in callbacks. The mdid
 * step is skipped on devices that RiskDeviceChecker flags, or once CrashGuard has recorded a crash
 * in that SDK; those ids then stay empty. Failures go to onError instead of being thrown.
 */
package io.belvinor.android.tracking.identity

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.Log
import com.bun.miitmdid.core.MdidSdkHelper
import com.bun.miitmdid.interfaces.IIdentifierListener
import com.bun.miitmdid.interfaces.IdSupplier
import java.util.UUID

object IdentityManager {
    /**
     * Maps the codes InitSdk can return to text for logs and exceptions. A code not in the map
     * gives null.
     */
    private val errorMessages = mapOf(
        1008611 to "INIT_ERROR_MANUFACTURER_NOSUPPORT",
        1008612 to "INIT_ERROR_DEVICE_NOSUPPORT",
        1008613 to "INIT_ERROR_LOAD_CONFIGFILE",
        1008614 to "INIT_ERROR_RESULT_DELAY",
        1008615 to "INIT_HELPER_CALL_ERROR"
    )

    private var debug: Boolean = false
    /**
     * Each id stays an empty string until its source fills it, so getIds never holds null.
     */
    private var androidId: String = ""
    private var oaid: String = ""
    private var aaid: String = ""
    private var vaid: String = ""

    fun interface IdsCallback {
        fun onIdsReady(ids: Map<String, String>)
    }

    private var initialized = false
    private val mainHandler = Handler(Looper.getMainLooper())

    private val callbacks = ArrayList<IdsCallback>()

    fun init(context: Context, debug: Boolean = false, onError: (Throwable) -> Unit = {}) {
        this.debug = debug
        PrefsStore.init(context)
        loadAndroidId(context, onError)
        // Runs after PrefsStore.init, because before that prefs is null and the new UUID would not
        // be saved.
        ensureUuid()
        initMdid(context, onError)
    }

    private fun ensureUuid() {
        if (PrefsStore.uuid == null) {
            PrefsStore.uuid = UUID.randomUUID().toString()
        }
    }

    /**
     * Each getter is wrapped on its own, so one failing id leaves the others set. An unsupported
     * device keeps empty strings.
     */
    private val identifierListener = IIdentifierListener { isSupport, idSupplier ->
        if (isSupport && idSupplier != null) {
            oaid = runCatching { idSupplier.oaid }.getOrNull().orEmpty()
            aaid = runCatching { idSupplier.aaid }.getOrNull().orEmpty()
            vaid = runCatching { idSupplier.vaid }.getOrNull().orEmpty()
            logDebug { "OAID=$oaid, AAID=$aaid, VAID=$vaid" }
        } else {
            logDebug { "identifier unsupported" }
        }
        // Setting the flag and running the callbacks happen on the main thread. A callback that
        // throws does not stop the others.
        mainHandler.post {
            initialized = true
            callbacks.forEach {
                runCatching {
                    it.onIdsReady(getIds())
                }
            }
        }
    }

    private fun initMdid(context: Context, onError: (Throwable) -> Unit) {
        // Installed before the skip checks, so a crash inside the SDK on this launch is recorded
        // for the next one.
        CrashGuard.install()
        if (RiskDeviceChecker.isRiskDevice()) {
            logDebug { "ignore risky device, skip init" }
            return
        }

        if (CrashGuard.isCrashLibRisky) {
            logDebug { "ignore crash lib, skip init" }
            return
        }

        try {
            val code = MdidSdkHelper.InitSdk(context, debug, identifierListener)
            logDebug { "mdid sdk init result => $code, ${errorMessages[code]}" }
            // Every returned code except 1008614 (INIT_ERROR_RESULT_DELAY) is reported as an
            // InitException that carries the code and its mapped name.
            if (code != 1008614) onError(InitException(code, errorMessages[code]))
        } catch (throwable: Throwable) {
            logDebug { "mdid init fail: ${throwable.message}" }
            return onError.invoke(InitException(cause = throwable))
        }
    }

    @SuppressLint("HardwareIds")
    private fun loadAndroidId(context: Context, onError: (Throwable) -> Unit) {
        // A thrown lookup is reported as an IdentityException and leaves androidId empty. A null
        // result also becomes an empty string.
        androidId = runCatching {
            Settings.Secure.getString(
                context.contentResolver,
                Settings.Secure.ANDROID_ID
            )
        }.onFailure {
            logDebug { "get android id fail, message=${it.message}" }
            onError(IdentityException(it))
        }.getOrNull().orEmpty()
    }

    private inline fun logDebug(value: () -> String) {
        if (debug) Log.d("TrackingIdentity", value())
    }

    fun getIds(): Map<String, String> {
        return mapOf(
            "uuid" to getUuid(),
            "android_id" to androidId,
            "oaid" to oaid,
            "vaid" to vaid,
            "aaid" to aaid,
        )
    }

    fun getIdsWithPrefix(): Map<String, String> {
        // Puts a dollar sign before each key, so "uuid" becomes "$uuid".
        return getIds().mapKeys { (k, _) -> "$$k" }
    }

    fun getUuid(): String {
        // Returns an empty string until init has stored a UUID.
        return PrefsStore.uuid.orEmpty()
    }

    fun getOaid(): String {
        return oaid
    }

    fun getVaid(): String {
        return vaid
    }

    fun getAaid(): String {
        return aaid
    }
}
