/*
 * Mirrors the import screen's controller for the tutorial page. It registers on the event bus when
 * constructed and binds the layout through ImportTeachBinder. It finishes the activity on an
 * ImportSuccessEvent until unbind removes the registration.
 */
package io.belvinor.android.podcast.app.setting.importpodcast.teach.view

import io.belvinor.android.podcast.app.binding.ImportPodcastTeachBinding
import io.belvinor.android.podcast.app.user.migration.opml.model.ImportSuccessEvent
import io.belvinor.android.podcast.app.singleton.eventbus.EventBusHelper
import io.belvinor.android.podcast.utils.rxbinding.activity
import org.greenrobot.eventbus.Subscribe

class ImportTeachController {

    private var binding: ImportPodcastTeachBinding? = null

    init {
        EventBusHelper.register(this)
    }

    fun bind(binding: ImportPodcastTeachBinding) {
        this.binding = binding
        ImportTeachBinder().bind(binding)
    }


    fun unbind() {
        EventBusHelper.unregister(this)
    }

    @Subscribe
    fun closePage(event: ImportSuccessEvent) {
        // Does nothing if the event arrives before bind.
        binding?.activity?.finish()
    }
}
