/*
 * Hosts the square screen: it sets the status bar mode, inflates the square layout as its content
 * and hands the binding to SquareScreenBinder, which wires the views and presenters.
 */
package io.belvinor.android.podcast.app.record.square.view

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import io.belvinor.android.podcast.app.binding.PilotSquareBinding
import io.belvinor.android.podcast.utils.immersive.applyStatusBarMode
import io.belvinor.android.podcast.utils.view.getInflater

class PilotSquareActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyStatusBarMode(this, 0)
        val binding = PilotSquareBinding.inflate(getInflater(this))
        setContentView(binding.root)
        SquareScreenBinder().bind(binding)
    }
}
