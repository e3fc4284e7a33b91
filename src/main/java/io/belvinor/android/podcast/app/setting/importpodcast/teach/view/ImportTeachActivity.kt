/*
 * Hosts the import tutorial screen: it inflates the layout, lets an ImportTeachController bind it,
 * and unbinds the controller on destroy.
 */
package io.belvinor.android.podcast.app.setting.importpodcast.teach.view

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import io.belvinor.android.podcast.app.binding.ImportPodcastTeachBinding

class ImportTeachActivity : AppCompatActivity() {

    private val controller = ImportTeachController()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = ImportPodcastTeachBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Binding happens after setContentView, so the controller works on the views that are on
        // screen.
        controller.bind(binding)
    }

    override fun onDestroy() {
        super.onDestroy()
        controller.unbind()
    }
}
