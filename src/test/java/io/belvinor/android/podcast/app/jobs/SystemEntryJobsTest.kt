package io.belvinor.android.podcast.app.jobs

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import io.belvinor.android.podcast.app.start.AppHost
import io.belvinor.android.update.activity.RequestPermissionActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import router.startRouter

/** The library-level system entries: the runtime-permission host and the install-permission request. */
@RunWith(RobolectricTestRunner::class)
class SystemEntryJobsTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun server() {
            AppHost.startServer()
        }
    }

    @Test
    fun microphoneIsAskedForThroughThePermissionHostAndGrantingOpensTheRecorder() {
        AppHost.loginByPhone("13800000001")
        var page: Activity? = AppHost.open("cosmos://page.cos/recordSelect")
        AppHost.waitFor("record select") { page = AppHost.follow(page) ?: AppHost.current(); page?.javaClass?.simpleName == "RecordSelectActivity" }
        val host = page!!
        host.startRouter("cosmos://page.cos/recorder/p1")
        val shadow = shadowOf(host)
        AppHost.waitFor("permission request") { shadow.lastRequestedPermission != null }
        val request = shadow.lastRequestedPermission
        assertEquals(listOf(Manifest.permission.RECORD_AUDIO), request.requestedPermissions.toList())
        // the system's prompt, answered below as the user allowing it
        val app = shadowOf(RuntimeEnvironment.getApplication())
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", (shadow.nextStartedActivity ?: app.nextStartedActivity).action)
        app.grantPermissions(Manifest.permission.RECORD_AUDIO)
        host.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            intArrayOf(PackageManager.PERMISSION_GRANTED))
        var top: Activity? = host
        AppHost.waitFor("recorder") { top = AppHost.follow(top); top?.javaClass?.simpleName == "AudioRecordActivity" }
    }

    @Test
    fun installPermissionRequestOpensTheSystemScreenThenInstallsOnceAllowed() {
        val app = RuntimeEnvironment.getApplication()
        val apk = Uri.parse("content://${app.packageName}.fileprovider/download/update.apk")
        val activity = AppHost.launch(Intent(app, RequestPermissionActivity::class.java)
            .putExtra("key_apk_uri", apk).putExtra("key_is_force_update", false))
        val settings = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, settings.intent.action)
        assertEquals("package:${app.packageName}", settings.intent.dataString)
        shadowOf(app.packageManager).setCanRequestPackageInstalls(true)
        shadowOf(activity).receiveResult(settings.intent, Activity.RESULT_OK, null)
        val install = shadowOf(app).nextStartedActivity ?: shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, install.action)
        assertEquals("application/vnd.android.package-archive", install.type)
        assertEquals(apk, install.data)
        assertTrue(activity.isFinishing)
    }
}
