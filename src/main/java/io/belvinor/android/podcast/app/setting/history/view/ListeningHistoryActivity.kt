/*
 * Hosts the listening-history screen: it applies the status bar mode, inflates
 * ListeningHistoryBinding, sets it as the content and hands it to a new ListeningHistoryBinder for
 * all further wiring.
 */
package io.belvinor.android.podcast.app.setting.history.view

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import io.belvinor.android.podcast.app.binding.ListeningHistoryBinding
import io.belvinor.android.podcast.utils.immersive.applyStatusBarMode

class ListeningHistoryActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyStatusBarMode(this, 0)
        val binding = ListeningHistoryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ListeningHistoryBinder().bind(binding)
    }
}
