/*
 * Hosts an in-app web page: onCreate inflates the layout and builds a BrowserWebController, whose
 * construction wires the web view, the title bar and the buttons. Back presses go to the web
 * history first. It also hands out a relay for Uri results through UriEventSource.
 */
package io.belvinor.android.podcast.app.browser.view

import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.activityresult.ActivityResultHelper
import io.belvinor.android.podcast.app.binding.BrowserActivityBinding
import io.belvinor.android.podcast.utils.immersive.applyStatusBarMode
import io.belvinor.android.podcast.utils.view.activity.UriEventSource
import io.belvinor.android.podcast.utils.view.activity.uriRelayOf

class BrowserActivity : AppCompatActivity(), UriEventSource {

    override fun uriEvents(): ActivityResultHelper<Unit, Uri> {
        return uriChannel
    }

    private var webController: BrowserWebController? = null
    /**
     * A single relay is kept for the activity's lifetime, so every call to uriEvents returns the
     * same channel.
     */
    private val uriChannel = uriRelayOf()

    /**
     * goBackIfPossible returns true only after stepping back in the web history; a null controller
     * or a false result falls through to the default back handling.
     */
    override fun onBackPressed() {
        // 如果 web 在第一页则退出
        if (webController?.goBackIfPossible() != true) {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyStatusBarMode(0)
        val binding = BrowserActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        webController = BrowserWebController(binding)
    }
}
