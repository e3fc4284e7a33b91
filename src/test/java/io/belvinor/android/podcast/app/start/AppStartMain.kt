package io.belvinor.android.podcast.app.start

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The README's start command (tools/start.sh): boots PodcastApp from the manifest under
 * Robolectric against the replacement server, launches the launcher activity and prints the
 * activity on top and its visible views; with -Dstart.link=cosmos://... it then opens that link.
 * It also draws the screen on top (with the dialog over it, if one shows) on a phone-sized screen
 * into target/start-screen.png and prints where. Not a test: its name keeps it out of `mvn test`.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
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
        val screen = top?.window?.decorView ?: return
        val picture = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(picture)
        screen.draw(canvas)
        AppHost.dialog()?.window?.decorView?.let {
            canvas.translate((screen.width - it.width) / 2f, (screen.height - it.height) / 2f)
            it.draw(canvas)
        }
        val file = File("target/start-screen.png").absoluteFile
        file.outputStream().use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("picture of the screen: $file")
    }
}
