package io.belvinor.android.podcast.app.jobs

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.podcast.cosmos.R
import io.belvinor.android.podcast.app.home.main.view.MainActivity
import io.belvinor.android.podcast.app.listentime.view.ListenTimeActivity
import io.belvinor.android.podcast.app.player.PlayerManager
import io.belvinor.android.podcast.app.playerpage.view.PlayerActivity
import io.belvinor.android.podcast.app.start.AppHost
import io.belvinor.android.podcast.app.widget.dailypod.view.DailyPod4x2WidgetProvider
import io.belvinor.android.podcast.app.widget.data.view.ListeningDur4x2WidgetProvider
import io.belvinor.android.podcast.app.widget.player.view.PlayerWidgetProvider
import io.belvinor.android.podcast.player.contract.PlayerStatus
import io.belvinor.android.podcast.remote.api.MileageApi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The app widgets as the home screen shows them: added by the system, updated by the app, tapped. */
@RunWith(RobolectricTestRunner::class)
class WidgetJobsTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun server() {
            AppHost.startServer()
        }
    }

    private val control get() = PlayerManager.episodePlayer.control()

    /** Adds a widget of [provider] to the home screen as the system does (it asks the provider for an update). */
    private fun addWidget(provider: Class<out AppWidgetProvider>, layout: Int): () -> View {
        val app = RuntimeEnvironment.getApplication()
        val manager = shadowOf(AppWidgetManager.getInstance(app))
        val id = manager.createWidget(provider, layout)
        AppHost.idle()
        return { manager.getViewFor(id) }
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    /** Taps [id] on the widget. */
    private fun tap(widget: View, id: Int) {
        widget.findViewById<View>(id).performClick()
        AppHost.idle()
    }

    /** Taps [id] on the widget and starts the pages that opens, as the system does, until [page] is among them. */
    private fun opens(widget: View, id: Int, page: Class<out Activity>) {
        tap(widget, id)
        val app = shadowOf(RuntimeEnvironment.getApplication())
        val pages = mutableListOf<Activity>()
        try {
            AppHost.waitFor("${page.simpleName} opened") {
                val next = pages.firstNotNullOfOrNull { shadowOf(it).nextStartedActivity } ?: app.nextStartedActivity
                next?.let { pages += AppHost.launch(it) }
                pages.any(page::isInstance)
            }
        } catch (e: AssertionError) {
            throw AssertionError("opened ${pages.map { it.javaClass.simpleName }}", e)
        }
    }

    @Test
    fun playerWidgetShowsThePlayingEpisodeAndItsButtonsAct() {
        AppHost.loginByPhone("13700000021")
        val widget = addWidget(PlayerWidgetProvider::class.java, R.layout.widget_player)
        AppHost.open("cosmos://page.cos/player/e4")
        AppHost.waitFor("e4 playing") {
            PlayerManager.episodePlayer.currentEid == "e4" && control.playerStatus == PlayerStatus.READY && control.isPlaying()
        }
        AppHost.waitFor("widget shows e4") { widget().text(R.id.tvEpi) == "Bread Without Yeast" }
        // The home screen stretches the widget wide (400 x 100 dp): the content keeps the full height.
        val manager = AppWidgetManager.getInstance(RuntimeEnvironment.getApplication())
        val id = manager.getAppWidgetIds(ComponentName(RuntimeEnvironment.getApplication(), PlayerWidgetProvider::class.java)).single()
        manager.updateAppWidgetOptions(id, Bundle().apply {
            putInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH, 400)
            putInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT, 100)
        })
        AppHost.idle()
        with(widget().findViewById<View>(R.id.flWidget)) { assertEquals("vertical padding", 0 to 0, paddingTop to paddingBottom) }
        tap(widget(), R.id.ibPlay)
        AppHost.waitFor("paused") { !control.isPlaying() }
        val start = control.position.curPosMillis
        tap(widget(), R.id.ibForward)
        AppHost.waitFor("30 s on") { control.position.curPosMillis == start + 30_000 }
        tap(widget(), R.id.ibRewind)
        AppHost.waitFor("15 s back") { control.position.curPosMillis == start + 15_000 }
        opens(widget(), R.id.rlContent, PlayerActivity::class.java)
    }

    @Test
    fun playerWidgetResizedTallIsPaddedAndShowsThePlayingEpisodeAgain() {
        AppHost.loginByPhone("13700000021")
        val widget = addWidget(PlayerWidgetProvider::class.java, R.layout.widget_player)
        AppHost.open("cosmos://page.cos/player/e4")
        AppHost.waitFor("e4 playing") { control.playerStatus == PlayerStatus.READY && control.isPlaying() }
        AppHost.waitFor("widget shows e4") { widget().text(R.id.tvEpi) == "Bread Without Yeast" }
        // A home screen that builds the widget anew from each full update, stretched tall (200 x 200 dp).
        val manager = AppWidgetManager.getInstance(RuntimeEnvironment.getApplication())
        shadowOf(manager).setAlwaysRecreateViewsDuringUpdate(true)
        val id = manager.getAppWidgetIds(ComponentName(RuntimeEnvironment.getApplication(), PlayerWidgetProvider::class.java)).single()
        manager.updateAppWidgetOptions(id, Bundle().apply {
            putInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH, 200)
            putInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT, 200)
        })
        AppHost.idle()
        assertTrue(widget().findViewById<View>(R.id.flWidget).paddingTop > 0)
        AppHost.waitFor("widget shows e4 again") { widget().text(R.id.tvEpi) == "Bread Without Yeast" }
    }

    /** Records [seconds] of listening to e1 that ended now, as the app reports a listening. */
    private fun listened(seconds: Long) {
        val now = System.currentTimeMillis()
        MileageApi.updateMileage(listOf(MileageApi.MileageRecord("e1", "p1", now - seconds * 1000, now, null))).subscribe()
        AppHost.waitFor("listening recorded") { AppHost.server.table("mileage").isNotEmpty() }
    }

    @Test
    fun listeningTimeWidgetShowsTheUsersTotalAndOpensItsPage() {
        AppHost.loginByPhone("13700000022")
        listened(2 * 3600 + 5 * 60)
        val widget = addWidget(ListeningDur4x2WidgetProvider::class.java, R.layout.widget_listening_duration)
        AppHost.waitFor("total shown") { widget().text(R.id.tvHourValue) == "2" && widget().text(R.id.tvMinValue) == "5" }
        opens(widget(), R.id.rlWidget, ListenTimeActivity::class.java)
    }

    @Test
    fun dailyPodWidgetShowsTheUsersMottoAndOpensTheApp() {
        AppHost.loginByPhone("13700000023")
        listened(3600)
        val widget = addWidget(DailyPod4x2WidgetProvider::class.java, R.layout.widget_daily_pod)
        AppHost.waitFor("motto shown") { widget().text(R.id.tvMotto) == "Over an hour of listening" }
        opens(widget(), R.id.layWidget, MainActivity::class.java)
    }
}
