/*
 * Hosts the pilot studio screen. It inflates PilotStudioBinding, sets it as content and passes it
 * to PilotViewBinder for wiring, while exposing a URI relay through uriEvents.
 */
package io.belvinor.android.podcast.app.record.studio.pilot.view

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import io.belvinor.android.podcast.app.binding.PilotStudioBinding
import io.belvinor.android.podcast.utils.immersive.applyStatusBarMode
import io.belvinor.android.podcast.utils.view.activity.UriEventSource
import io.belvinor.android.podcast.utils.view.activity.uriRelayOf

class PilotStudioActivity : AppCompatActivity(), UriEventSource {

    /**
     * The relay is created with the activity, and uriEvents returns this same instance on every
     * call.
     */
    private val uriResultLauncher = uriRelayOf()
    override fun uriEvents() = uriResultLauncher

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyStatusBarMode(0)
        val vb = PilotStudioBinding.inflate(layoutInflater)
        setContentView(vb.root)
        // Binding runs after setContentView, so the views are already attached when the binder
        // reaches them.
        PilotViewBinder().bind(vb)
    }
}
