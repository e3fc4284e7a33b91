package io.belvinor.android.podcast.app.jobs

import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import io.belvinor.android.podcast.app.start.AppHost
import app.podcast.cosmos.R
import cn.jpush.android.api.JPushInterface
import io.belvinor.android.push.core.PushLandActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The push jobs: the vendor SDK's broadcasts (JPush on this device) and the clicks on a push. */
@RunWith(RobolectricTestRunner::class)
class PushJobsTest {

    companion object {
        const val LINK = "cosmos://page.cos/recordSelect"
    }

    private val app: Context get() = RuntimeEnvironment.getApplication()

    /** Follows what the application context started until [name] is on top. */
    private fun landsOn(name: String): Activity {
        val seen = mutableListOf<Activity>()
        AppHost.waitFor(name) {
            val next = seen.asReversed().firstNotNullOfOrNull { shadowOf(it).nextStartedActivity }
                ?: shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            if (next != null) seen += AppHost.launch(next)
            seen.any { it.javaClass.simpleName == name }
        }
        return seen.first { it.javaClass.simpleName == name }
    }

    /** The device's vendor (JPush here) starts with the process; its id is registered for the user. */
    @Test
    fun vendorStartedAtTheAppsStartRegistersItsIdForTheUser() {
        AppHost.loginByPhone("13800000001")
        val id = JPushInterface.getRegistrationID(app)
        assertTrue(id.isNotEmpty())
        AppHost.waitFor("token") { AppHost.server.table("pushTokens").any { it.get("token").asString == id } }
        val row = AppHost.server.table("pushTokens").first { it.get("token").asString == id }
        assertEquals("JPUSH", row.get("vendor").asString)
        assertEquals("u1", row.get("uid").asString)
    }

    @Test
    fun pushMessageShowsANotificationWhoseClickOpensItsLink() {
        AppHost.loginByPhone("13800000001")
        val payload = """{"title":"New episode","body":"Night Signals has a new episode","link":"$LINK","taskId":"t1"}"""
        app.sendBroadcast(Intent("cn.jpush.android.intent.MESSAGE_RECEIVED").setPackage(app.packageName)
            .putExtra("cn.jpush.android.EXTRA", payload))
        val manager = shadowOf(app.getSystemService(NotificationManager::class.java))
        // the download service posts its own as the app starts
        fun pushed() = manager.allNotifications.lastOrNull { shadowOf(it).contentTitle?.toString() == "New episode" }
        AppHost.waitFor("notification \"New episode\"") { pushed() != null }
        val notification = pushed()!!
        notification.contentIntent.send()
        AppHost.idle()
        landsOn("RecordSelectActivity")
    }

    @Test
    fun vendorClickLandingOpensThePushLinkAndCloses() {
        AppHost.loginByPhone("13800000001")
        val payload = """{"title":"t","body":"b","link":"$LINK","taskId":"t2"}"""
        val land = AppHost.launch(Intent(Intent.ACTION_VIEW,
            Uri.parse("pushland://click?payload=" + Uri.encode(payload))).setClass(app, PushLandActivity::class.java))
        assertTrue(land.isFinishing)
        landsOn("RecordSelectActivity")
    }

    /** The push switch on a subscribed podcast's page turns its update pushes off on the server. */
    @Test
    fun podcastPagePushSwitchTurnsItsPushesOff() {
        AppHost.loginByPhone("13800000002") // u2, subscribed to p1
        val page = AppHost.open("cosmos://page.cos/podcast/p1")!!
        AppHost.waitShows(page, "Night Signals")
        page.findViewById<android.view.View>(R.id.ltPush).performClick()
        AppHost.waitFor("push off") {
            AppHost.server.table("subscriptions").any { it.get("_id").asString == "u2:p1" && it.get("push")?.asBoolean == false }
        }
    }
}
