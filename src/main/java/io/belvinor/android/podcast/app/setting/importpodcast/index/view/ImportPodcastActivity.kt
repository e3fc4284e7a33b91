/*
 * Hosts the podcast import screen: it inflates the layout, gives it to an ImportPodcastController,
 * and releases that controller when the activity is destroyed.
 */
package io.belvinor.android.podcast.app.setting.importpodcast.index.view

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import io.belvinor.android.podcast.app.binding.ImportPodcastBinding

class ImportPodcastActivity : AppCompatActivity() {

    private val controller = ImportPodcastController()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = ImportPodcastBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The controller needs the inflated binding before it can build the import rows.
        controller.bind(binding)
    }

    override fun onDestroy() {
        super.onDestroy()
        controller.unbind()
    }
}
