/*
 * Activity that hosts the listen-time screen: it inflates the screen binding, sets it as the
 * content view, then hands the binding to the widget entry handler for view setup and tracking.
 */
package io.belvinor.android.podcast.app.listentime.view

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import io.belvinor.android.podcast.app.binding.ListenTimeBinding
import io.belvinor.android.podcast.utils.immersive.applyStatusBarMode

class ListenTimeActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyStatusBarMode(0)
        val viewBinding = ListenTimeBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)

        WidgetEntryHandler().setup(viewBinding)
    }
}
