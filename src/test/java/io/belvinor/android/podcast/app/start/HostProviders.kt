package io.belvinor.android.podcast.app.start

import android.app.Application
import android.app.Instrumentation
import android.content.ContentProvider
import android.content.pm.PackageManager
import android.content.pm.PermissionInfo
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowContentResolver
import org.robolectric.shadows.ShadowInstrumentation

/**
 * The host's part of starting the app's process, which Robolectric leaves until a provider is
 * first resolved: like the system, it creates the content providers the manifest declares for the
 * app's process (highest init order first) before Application.onCreate; the device's emoji font
 * provider ([HostEmojiFont]) and the framework's permissions the app asks for are there before too,
 * and the replacement backend of this sandbox starts (once) from its seed.
 * Registered for every test in robolectric.properties.
 */
@Implements(Instrumentation::class)
class HostProviders : ShadowInstrumentation() {

    @Implementation
    fun callApplicationOnCreate(app: Application) {
        AppHost.reseedServer()
        val flags = PackageManager.GET_PROVIDERS or PackageManager.GET_META_DATA
        app.packageManager.getPackageInfo(app.packageName, flags).providers.orEmpty()
            .filter { it.processName == app.applicationInfo.processName }
            .sortedByDescending { it.initOrder }
            .forEach {
                // as the system does for the app's own providers, the context is the application
                val provider = Class.forName(it.name).getDeclaredConstructor().newInstance() as ContentProvider
                provider.attachInfo(app, it)
                it.authority.split(';').forEach { authority -> ShadowContentResolver.registerProviderInternal(authority, provider) }
            }
        HostEmojiFont.install(app) // a system package, there before the app starts
        // the framework's permissions the app asks for, which a device's package manager knows
        val pm = shadowOf(app.packageManager)
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PERMISSIONS).requestedPermissions.orEmpty()
            .filter { it.startsWith("android.permission.") }
            .forEach { pm.addPermissionInfo(PermissionInfo().apply { name = it; packageName = "android" }) }
        app.onCreate()
    }
}
