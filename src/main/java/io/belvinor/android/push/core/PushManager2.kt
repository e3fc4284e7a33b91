/*
 * Keeps vendor clients keyed by name, stores which of them are enabled as a comma-joined
 * preference, and relays push events to one listener. init must run first, otherwise preference
 * reads return empty and writes are skipped. Clients must be registered before getVendors or
 * start, because enabled names without a client are dropped.
 */
package io.belvinor.android.push.core

import android.app.NotificationManager
import android.content.Context
import android.content.SharedPreferences
import android.os.Handler
import android.os.Looper
import androidx.core.content.ContextCompat
import androidx.core.content.edit

object PushManager2 : PushService, PushListener {
    private lateinit var notificationManager: NotificationManager

    /**
     * Read when each posted task runs, not when it is posted, so a listener set in between still
     * receives the event; while it is null, events are dropped.
     */
    private var listener: PushListener? = null

    private var prefs: SharedPreferences? = null

    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Insertion-ordered, so stopping visits clients in registration order; registering a vendor
     * again replaces its client.
     */
    private val clients = LinkedHashMap<String, PushClient2>()
    private val vendors = HashSet<String>()
    private val pushedIds = HashSet<Int>()

    fun init(context: Context) {
        prefs = context.getSharedPreferences("ifpush", Context.MODE_PRIVATE)
        notificationManager = ContextCompat.getSystemService(
            context,
            NotificationManager::class.java
        )!!
    }

    override fun onNotificationShown(
        context: Context,
        content: String,
        notificationId: Int,
        fromHistory: Boolean
    ) {
        PushLogger.logInfo("push notification content: $content")
        postTask {
            listener?.onNotificationShown(context, content, notificationId, fromHistory)
        }
    }

    override fun onNotificationClicked(context: Context, content: String, notificationId: Int) {
        postTask {
            listener?.onNotificationClicked(context, content, notificationId)
        }
    }

    /**
     * Unlike the other events, this one reaches the listener at once on the caller's thread; start
     * posts its own calls to the main thread.
     */
    override fun onRegIdReceived(vendor: String, regId: String) {
        PushLogger.logInfo("push vendor $vendor reg id: $regId")
        listener?.onRegIdReceived(vendor, regId)
    }

    override fun onMessageReceived(context: Context, content: String) {
        PushLogger.logInfo("push message content: $content")
        postTask {
            listener?.onMessageReceived(context, content)
        }
    }

    fun setPushListener(listener: PushListener?) {
        this.listener = listener
    }

    fun getRegId(vendor: String): String {
        val client = clients[vendor]
        return client?.getRegId() ?: ""
    }

    /**
     * Reloads from preferences only while the cache is empty and keeps only the names of
     * registered clients: stored "a,b" with only a registered yields {a}. Returns the live set,
     * not a copy.
     */
    fun getVendors(): Set<String> {
        if (vendors.isEmpty()) {
            val prefString = getPrefString("push_vendors")
            PushLogger.logDebug(prefString)
            prefString.split(",").forEach { key ->
                if (clients.containsKey(key)) {
                    vendors.add(key)
                }
            }
        }
        return vendors
    }

    fun registerClient(vendor: String, pushClient: PushClient2) {
        clients[vendor] = pushClient
    }

    fun enableVendors(vararg vendors: String) {
        vendors.forEach {
            if (clients.containsKey(it)) {
                this.vendors.add(it)
                // The stored string is rebuilt from the in-memory set after each accepted name, so
                // unregistered names are neither cached nor saved.
                saveString("push_vendors", this.vendors.joinToString(","))
            }
        }
    }

    fun clearVendors() {
        // Stops every registered client, whether enabled or not, before the selection is
        // forgotten.
        stop()
        vendors.clear()
        removePref("push_vendors")
    }

    fun postTask(delay: Long = 0L, runnable: () -> Unit) {
        mainHandler.postDelayed(runnable, delay)
    }

    fun switchVendor(vendor: String) {
        clearVendors()
        // Leaves all clients stopped; start must be called again to run the new vendor.
        enableVendors(vendor)
    }

    /**
     * With clients a, b and c registered and only b enabled, b is started and its non-empty reg id
     * is posted, then a and c are stopped.
     */
    override fun start() {
        val vendors = getVendors()

        vendors.forEach {
            clients[it]?.start()

            val regId = getRegId(it)
            if (regId.isNotEmpty()) {
                postTask {
                    onRegIdReceived(it, regId)
                }
            }
        }

        // Stop every registered client that is not enabled
        clients.forEach { (t, u) ->
            if (t !in vendors) {
                u.stop()
            }
        }
    }

    override fun stop() {
        clients.values.forEach(PushClient2::stop)
    }

    fun saveString(key: String, value: String) {
        prefs?.let {
            prefs?.edit {
                putString(key, value)
            }
        }
    }

    fun removePref(key: String) {
        prefs?.let {
            prefs?.edit {
                remove(key)
            }
        }
    }

    fun getPrefString(key: String): String {
        return prefs?.getString(key, null).orEmpty()
    }
}
