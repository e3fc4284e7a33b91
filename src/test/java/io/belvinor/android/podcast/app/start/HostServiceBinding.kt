package io.belvinor.android.podcast.app.start

import android.app.Service
import android.content.ComponentName
import android.content.Intent
import android.content.ServiceConnection
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowContextImpl

/**
 * The host's part of binding one of the app's own services, which Robolectric leaves to the test:
 * like the system, it creates the service once, asks it for its binder and hands that to the
 * connection on the main looper. Other bindings go to Robolectric as before.
 * Registered for every test in robolectric.properties.
 */
@Implements(className = ShadowContextImpl.CLASS_NAME)
open class HostServiceBinding : ShadowContextImpl() {

    companion object {
        private val binders = HashMap<ComponentName, IBinder?>()
        private val bound = ArrayList<Service>()

        /** The process ends: the services it bound end too (the player's releases its ExoPlayer). */
        @JvmStatic
        fun endBoundServices() {
            bound.forEach { it.onDestroy() }
            bound.clear()
            binders.clear()
        }
    }

    @Implementation
    override fun bindService(intent: Intent, conn: ServiceConnection, flags: Int): Boolean {
        val app = RuntimeEnvironment.getApplication()
        val info = app.packageManager.resolveService(intent, 0)?.serviceInfo
        if (info == null || info.packageName != app.packageName) return super.bindService(intent, conn, flags)
        val name = ComponentName(info.packageName, info.name)
        val binder = binders.getOrPut(name) {
            @Suppress("UNCHECKED_CAST")
            val cls = Class.forName(info.name) as Class<out Service>
            Robolectric.buildService(cls, intent).create().get().also { bound += it }.onBind(intent)
        }
        Handler(Looper.getMainLooper()).post {
            if (binder != null) conn.onServiceConnected(name, binder) else conn.onNullBinding(name)
        }
        return true
    }
}
