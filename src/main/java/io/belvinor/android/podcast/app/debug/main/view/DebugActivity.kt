/*
 * Hosts the debug main screen: onCreate sets the status bar mode, inflates DebugActivityBinding
 * and passes it to DebugMainViewBinder. The binder is created along with the activity, before
 * onCreate runs.
 */
package io.belvinor.android.podcast.app.debug.main.view

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import io.belvinor.android.podcast.app.binding.DebugActivityBinding
import io.belvinor.android.podcast.utils.immersive.applyStatusBarMode

class DebugActivity : AppCompatActivity() {

    private val presenter = DebugMainViewBinder()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyStatusBarMode(0)
        val binding = DebugActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        presenter.bind(binding)
    }
}
