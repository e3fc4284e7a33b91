package io.belvinor.android.podcast.app.start

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import app.podcast.cosmos.R
import network.service.ServiceLocator
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubs.server.PodcastServer
import io.belvinor.android.podcast.utils.R as UtilsR

/**
 * The app's host under Robolectric: starts this sandbox's replacement server once and points the
 * app at it (system property `podcast.server`, read where the app chooses its hosts), launches
 * activities the way the system would and follows the activities they start.
 */
object AppHost {

    val server = PodcastServer()
    private var base: String? = null

    /** Each test's app process starts against the seeded backend (called as the process starts). */
    fun reseedServer() {
        startServer()
        server.reseed()
    }

    /**
     * This sandbox's server (each Robolectric sandbox has its own host and server), started once;
     * the app is pointed at it. Every test's process calls it as it starts; returns its address.
     */
    @JvmStatic
    fun startServer(): String =
        (base ?: server.start(0).also { base = it }).also { System.setProperty("podcast.server", it) }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Creates the activity for [intent] (explicit, or resolved like the system does) and runs it. */
    fun launch(intent: Intent): Activity {
        val app = RuntimeEnvironment.getApplication()
        val info = intent.component?.let { runCatching { app.packageManager.getActivityInfo(it, 0) }.getOrNull() }
        val name = info?.targetActivity ?: intent.component?.className // an alias starts its target
            ?: app.packageManager.resolveActivity(intent, 0)?.activityInfo?.name
            ?: error("no activity for $intent")
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(name) as Class<out Activity>
        val activity = Robolectric.buildActivity(cls, intent).setup().get()
        launched += activity
        idle()
        return activity
    }

    /** Follows every activity started since the last call; returns the one on top. */
    fun follow(top: Activity?, max: Int = 10): Activity? {
        var current = top
        val shadowApp = shadowOf(RuntimeEnvironment.getApplication())
        repeat(max) {
            val next = current?.let { shadowOf(it).nextStartedActivity } ?: shadowApp.nextStartedActivity ?: return current
            current = launch(next)
        }
        return current
    }

    /** The resumed activity, once those on top of it finished. */
    fun current(): Activity? = launched.lastOrNull {
        it.application === RuntimeEnvironment.getApplication() && !it.isFinishing && !it.isDestroyed
    }

    /** The activities launched by this test's process (it ends with them: [HostProcess]). */
    internal val launched = mutableListOf<Activity>()

    /** The launcher activity as the system starts it, and what it leads to. */
    fun start(): Activity? {
        val app = RuntimeEnvironment.getApplication()
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        return follow(launch(intent))
    }

    /** The dialog showing on top, if any (a later one that closed again leaves the one below on top). */
    fun dialog(): Dialog? = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing }

    /** Moves the clock on in small steps until [condition] holds (requests run on their own threads). */
    fun waitFor(what: String, condition: () -> Boolean) {
        repeat(3000) { // about 30 s of the clock, more on a loaded machine
            if (condition()) return
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10))
        }
        throw AssertionError("timed out waiting for $what")
    }

    /**
     * A new user's way in: the launcher, the agreement (agreed), the WeChat login page, the phone
     * login with the code the server sent. Returns once the app holds the user; the pages the
     * login opens next are dropped, so a test goes on from a link ([open]).
     */
    fun loginByPhone(phone: String) {
        start()
        dialog()!!.findViewById<TextView>(UtilsR.id.tvAgree).performClick()
        idle()
        follow(null)
        val wechat = withView(R.id.cbAgreement) // home may open too, once the agreement is given
        wechat.findViewById<CheckBox>(R.id.cbAgreement).isChecked = true
        wechat.findViewById<TextView>(R.id.tvUseSmsLogin).performClick()
        idle()
        follow(wechat)
        val sms = withView(R.id.etPhoneNumber)
        sms.findViewById<EditText>(R.id.etPhoneNumber).setText(phone)
        sms.findViewById<TextView>(R.id.btnVerifyCode).performClick()
        var code: String? = null
        waitFor("sms code") { server.smsCode("+86", phone).also { code = it } != null }
        sms.findViewById<EditText>(R.id.etVerifyCode).setText(code)
        sms.findViewById<TextView>(R.id.btnLogin).performClick()
        try {
            waitFor("login") { ServiceLocator.account.isLogin() }
        } catch (e: AssertionError) {
            throw AssertionError("${e.message}; toast: ${ShadowToast.getTextOfLatestToast()}; the page shows:\n${describe(sms)}")
        }
        idle()
        val shadowApp = shadowOf(RuntimeEnvironment.getApplication())
        for (a in launched) while (shadowOf(a).nextStartedActivity != null) Unit
        while (shadowApp.nextStartedActivity != null) Unit
    }

    /** The last activity launched that has a view [id]. */
    private fun withView(id: Int) = launched.last { it.findViewById<View>(id) != null }

    /** Opens [link] the way a tap on it does (RouterActivity for cosmos://) and follows it. */
    fun open(link: String): Activity? = follow(launch(Intent(Intent.ACTION_VIEW, android.net.Uri.parse(link))))

    /** Waits until [activity] (or the dialog on top) shows [text], else fails with what it shows. */
    fun waitShows(activity: Activity, text: String) = try {
        waitFor("\"$text\" shown") { describe(activity).contains(text) }
    } catch (e: AssertionError) {
        throw AssertionError("${e.message}; the page shows:\n${describe(activity)}")
    }

    /** Visible views of [activity] and of the dialog on top: class, id name and text, one a line. */
    fun describe(activity: Activity): String {
        val out = StringBuilder("activity: ${activity.javaClass.name}\n")
        fun walk(view: View, depth: Int) {
            if (view.visibility != View.VISIBLE) return
            val id = if (view.id > 0) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null
            val text = (view as? TextView)?.text?.takeIf { it.isNotEmpty() }
            out.append("  ".repeat(depth)).append(view.javaClass.simpleName)
            if (id != null) out.append(" #").append(id)
            if (text != null) out.append(" \"").append(text).append('"')
            out.append('\n')
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i), depth + 1)
        }
        activity.window?.decorView?.let { walk(it, 1) }
        dialog()?.window?.decorView?.let { out.append("dialog:\n"); walk(it, 1) }
        return out.toString()
    }
}
