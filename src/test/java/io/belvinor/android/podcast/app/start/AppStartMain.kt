package io.belvinor.android.podcast.app.start

import android.content.Intent
import android.net.Uri
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The README's start command (tools/start.sh): boots PodcastApp from the manifest under
 * Robolectric against the replacement server, launches the launcher activity and prints the
 * activity on top and its visible views; with -Dstart.link=cosmos://... it then opens that link.
 * Not a test: its name keeps it out of `mvn test`.
 */
@RunWith(RobolectricTestRunner::class)
class AppStartMain {

    companion object {
        @BeforeClass
        @JvmStatic
        fun server() {
            println("replacement server: " + AppHost.startServer())
        }
    }

    @Test
    fun start() {
        var top = AppHost.start()
        val link = System.getProperty("start.link")?.takeIf { it.isNotBlank() }
        if (link != null) {
            top = AppHost.follow(AppHost.launch(Intent(Intent.ACTION_VIEW, Uri.parse(link))))
        }
        println(top?.let { AppHost.describe(it) } ?: "no activity is open")
    }
}
