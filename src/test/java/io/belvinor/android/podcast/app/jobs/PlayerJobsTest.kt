package io.belvinor.android.podcast.app.jobs

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.FrameLayout
import android.widget.TextView
import app.podcast.cosmos.R
import io.belvinor.android.podcast.app.player.PlayerManager
import io.belvinor.android.podcast.app.player.notification.view.PlayerNotificationService
import io.belvinor.android.podcast.app.playerpage.view.PlayerActivity
import io.belvinor.android.podcast.app.playerpage.view.widget.speed.SpeedSettingView
import io.belvinor.android.podcast.app.start.AppHost
import io.belvinor.android.podcast.app.start.HostStartedServices
import io.belvinor.android.podcast.player.contract.PlayerStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The player jobs, from the app's start against the replacement server. */
@RunWith(RobolectricTestRunner::class)
class PlayerJobsTest {

    private val control get() = PlayerManager.episodePlayer.control()

    /**
     * Opens the player page of [eid] and taps pause as soon as the page has the player start.
     * Returns once the episode is loaded, paused.
     */
    private fun openPaused(eid: String, seconds: Long): PlayerActivity {
        var created: PlayerActivity? = null
        val app = RuntimeEnvironment.getApplication()
        val watch = object : ActivityLifecycleCallbacksAdapter() {
            override fun onActivityCreated(activity: Activity, state: Bundle?) {
                created = activity as? PlayerActivity ?: created
            }
        }
        app.registerActivityLifecycleCallbacks(watch)
        var paused = false
        val stop = control.addPlayWhenReadyListener { playing ->
            if (playing && !paused && created != null) {
                paused = true
                created!!.findViewById<View>(R.id.ltPlayPause).performClick()
            }
        }
        val page = AppHost.open("cosmos://page.cos/player/$eid") as PlayerActivity
        app.unregisterActivityLifecycleCallbacks(watch)
        AppHost.waitFor("$eid loaded, paused") {
            // playing may have begun before the page was there to tap, or begun again once loaded
            if (control.isPlaying()) { paused = true; page.findViewById<View>(R.id.ltPlayPause).performClick() }
            PlayerManager.episodePlayer.currentEid == eid && control.playerStatus == PlayerStatus.READY &&
                control.position.durationMillis == seconds * 1000 && !control.isPlaying()
        }
        stop()
        return page
    }

    private open class ActivityLifecycleCallbacksAdapter : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, state: Bundle?) {}
        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityResumed(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, state: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}
    }

    @Test
    fun playerLinkWithNothingPlayingSaysSo() {
        AppHost.loginByPhone("13800000001")
        val top = AppHost.open("cosmos://page.cos/player")
        assertTrue("${top?.javaClass}", top !is PlayerActivity)
        assertEquals(
            top!!.getString(R.string.no_playing_episode),
            ShadowToast.getTextOfLatestToast()
        )
    }

    @Test
    fun playerPageControlsChangeWhatTheyName() {
        AppHost.loginByPhone("13800000001")
        val page = openPaused("e3", 60)
        fun tap(id: Int) = page.findViewById<View>(id).performClick().also { AppHost.idle() }
        val start = control.position.curPosMillis
        tap(R.id.ltForward)
        AppHost.waitFor("30 s on") { control.position.curPosMillis == start + 30_000 }
        tap(R.id.ltRewind)
        AppHost.waitFor("15 s back") { control.position.curPosMillis == start + 15_000 }
        tap(R.id.ltPlayPause)
        AppHost.waitFor("position moving on") { control.position.curPosMillis > start + 15_000 }
    }

    @Test
    fun anEpisodePlayedToItsEndIsFinishedOnTheServer() {
        AppHost.loginByPhone("13800000001")
        val page = openPaused("e1", 30)
        page.findViewById<View>(R.id.ltPlayPause).performClick()
        page.findViewById<View>(R.id.ltForward).performClick() // 30 s on: its end
        AppHost.waitFor("e1 finished on the server") {
            AppHost.server.table("finished").any { it.get("eid").asString == "e1" }
        }
    }

    @Test
    fun notificationButtonsActOnThePlayer() {
        AppHost.loginByPhone("13800000001")
        openPaused("e2", 45)
        lateinit var service: PlayerNotificationService
        AppHost.waitFor("notification shown") {
            HostStartedServices.running(PlayerNotificationService::class.java)?.also { service = it }
                ?.let { shadowOf(it).lastForegroundNotification } != null
        }
        fun shown() = shadowOf(service).lastForegroundNotification.bigContentView.apply(service, FrameLayout(service))
        AppHost.waitFor("title shown") { shown().findViewById<TextView>(R.id.tvTitle).text.toString() == "Static at Midnight" }
        val shown = shown()
        val start = control.position.curPosMillis
        shown.findViewById<View>(R.id.ivForward).performClick()
        AppHost.idle()
        AppHost.waitFor("30 s on") { control.position.curPosMillis == start + 30_000 }
    }

    @Test
    fun speedChosenOnThePlayerPageMovesThePositionThatFast() {
        AppHost.loginByPhone("13800000001")
        val page = openPaused("e3", 60)
        page.findViewById<View>(R.id.ltSettings).performClick()
        val speed = page.findViewById<SpeedSettingView>(R.id.speedSetting)
        AppHost.waitFor("speed shown") { speed.getSpeed() == 1f }
        repeat(9) { speed.performAccessibilityAction(AccessibilityNodeInfo.ACTION_SCROLL_FORWARD, null) } // up to the top mark
        AppHost.idle()
        assertEquals(3f, speed.getSpeed())
        page.findViewById<View>(R.id.ltPlayPause).performClick()
        val start = control.position.curPosMillis
        AppHost.waitFor("position moving on") { control.position.curPosMillis > start + 1_000 }
        val from = control.position.curPosMillis
        val clock = SystemClock.uptimeMillis()
        AppHost.waitFor("4 s of the clock") { SystemClock.uptimeMillis() >= clock + 4_000 }
        val moved = (control.position.curPosMillis - from) / ((SystemClock.uptimeMillis() - clock) / 1000.0)
        assertTrue("moved $moved ms a second at 3x", moved in 2_000.0..4_000.0)
    }
}
