package io.belvinor.android.podcast.app.start

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.PodcastServer

/**
 * The app's host under Robolectric: starts the replacement server once and points the app at it
 * (system property `podcast.server`, read where the app chooses its hosts), launches activities the
 * way the system would and follows the activities they start.
 */
object AppHost {

    val server: PodcastServer by lazy { PodcastServer() }

    /** Call from @BeforeClass: before Robolectric creates PodcastApp from the manifest. */
    @JvmStatic
    fun startServer(): String {
        val base = System.getProperty("podcast.server")
        if (base != null) return base
        return server.start(0).also { System.setProperty("podcast.server", it) }
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Creates the activity for [intent] (explicit, or resolved like the system does) and runs it. */
    fun launch(intent: Intent): Activity {
        val app = RuntimeEnvironment.getApplication()
        val name = intent.component?.className
            ?: app.packageManager.resolveActivity(intent, 0)?.activityInfo?.name
            ?: error("no activity for $intent")
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(name) as Class<out Activity>
        val activity = Robolectric.buildActivity(cls, intent).setup().get()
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

    /** The launcher activity as the system starts it, and what it leads to. */
    fun start(): Activity? {
        val app = RuntimeEnvironment.getApplication()
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        return follow(launch(intent))
    }

    /** Visible views of [activity]: class, id name and text, one a line. */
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
        return out.toString()
    }
}
