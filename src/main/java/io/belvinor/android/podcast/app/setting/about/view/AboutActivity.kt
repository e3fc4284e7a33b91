/*
 * Hosts the About screen: it sets the status bar mode, inflates the view binding, shows its root
 * and hands the binding to AboutViewBinder, which fills and wires every view.
 */
package io.belvinor.android.podcast.app.setting.about.view

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import io.belvinor.android.podcast.app.binding.ActivityAboutBinding
import io.belvinor.android.podcast.utils.immersive.applyStatusBarMode

class AboutActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        applyStatusBarMode(this, 0)
        val binding = ActivityAboutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        AboutViewBinder().bind(binding)
    }

}
