package io.belvinor.android.podcast.app.jobs

import android.app.Activity
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.widget.TextView
import app.podcast.cosmos.R
import io.belvinor.android.podcast.app.debug.diagnose.NetInfoDiagnoseActivity
import io.belvinor.android.podcast.app.debug.haptic.view.DebugHapticActivity
import io.belvinor.android.podcast.app.debug.main.view.DebugActivity
import io.belvinor.android.podcast.app.debug.twowayload.view.DebugTwoWayLoadActivity
import io.belvinor.android.podcast.app.setting.about.view.AboutActivity
import io.belvinor.android.podcast.app.singleton.state.AppHolder
import io.belvinor.android.podcast.app.start.AppHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import androidx.appcompat.app.AlertDialog

/** The debug screens, from login, against the replacement server. */
@RunWith(RobolectricTestRunner::class)
class DebugJobsTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun server() {
            AppHost.startServer()
        }
    }

    /** The about page's version line, the debug page's entry. */
    private fun debugPageFromAbout(): Activity {
        AppHost.loginByPhone("13800000002")
        val about = AppHost.launch(Intent(RuntimeEnvironment.getApplication(), AboutActivity::class.java))!!
        about.findViewById<TextView>(R.id.tvVersionName).performClick()
        AppHost.idle()
        val debug = AppHost.follow(about)
        assertTrue("${debug?.javaClass}", debug is DebugActivity)
        return debug!!
    }

    @Test
    fun debugPageClosesItselfInAReleaseBuild() {
        assertTrue(debugPageFromAbout().isFinishing)
    }

    @Test
    fun debugBuildOffersTheServersBetaEnvs() {
        val app = RuntimeEnvironment.getApplication()
        app.applicationInfo.flags = app.applicationInfo.flags or ApplicationInfo.FLAG_DEBUGGABLE
        AppHolder.init(app) // as a debuggable build starts
        val debug = debugPageFromAbout()
        assertFalse(debug.isFinishing)
        debug.findViewById<TextView>(R.id.btnSwitchEnv).performClick()
        AppHost.waitFor("env list") { AppHost.dialog() is AlertDialog }
        val list = (AppHost.dialog() as AlertDialog).listView
        // the server's envs, then the app's own beta entry and production
        assertEquals(listOf("default", "beta", "production"), (0 until list.adapter.count).map { list.adapter.getItem(it).toString() })
    }

    @Test
    fun networkDiagnoseLinkReportsTheUserAndDevice() {
        AppHost.loginByPhone("13800000002")
        val page = AppHost.open("cosmos://page.cos/netInfoDiagnose")
        assertTrue("${page?.javaClass}", page is NetInfoDiagnoseActivity)
        AppHost.waitFor("report") { page!!.findViewById<TextView>(R.id.tvOutput).text.contains("uid: u2") }
        AppHost.waitFor("version") { page!!.findViewById<TextView>(R.id.tvOutput).text.contains("应用版本: 2.16.0(451)") }
    }

    @Test
    fun debugBuildOpensTheHapticAndTwoWayPagingPages() {
        val app = RuntimeEnvironment.getApplication()
        app.applicationInfo.flags = app.applicationInfo.flags or ApplicationInfo.FLAG_DEBUGGABLE
        AppHolder.init(app)
        val debug = debugPageFromAbout()
        debug.findViewById<TextView>(R.id.tvDebugHaptic).performClick()
        AppHost.idle()
        val haptic = AppHost.follow(debug)
        assertTrue("${haptic?.javaClass}", haptic is DebugHapticActivity)
        debug.findViewById<TextView>(R.id.btnTwoWayLoad).performClick()
        AppHost.idle()
        val paging = AppHost.follow(debug)
        assertTrue("${paging?.javaClass}", paging is DebugTwoWayLoadActivity)
    }
}
