/*
 * Connects the import screen to the event bus. It subscribes when it is created and builds the
 * import rows once bind receives the layout. When an ImportSuccessEvent arrives it finishes the
 * hosting activity; unbind removes the subscription.
 */
package io.belvinor.android.podcast.app.setting.importpodcast.index.view

import io.belvinor.android.podcast.app.binding.ImportPodcastBinding
import io.belvinor.android.podcast.app.user.migration.opml.model.ImportSuccessEvent
import io.belvinor.android.podcast.app.singleton.eventbus.EventBusHelper
import io.belvinor.android.podcast.utils.rxbinding.activity
import org.greenrobot.eventbus.Subscribe

class ImportPodcastController {

    private var binding: ImportPodcastBinding? = null

    init {
        EventBusHelper.register(this)
    }

    fun bind(binding: ImportPodcastBinding) {
        this.binding = binding
        ImportSettingsBuilder().build(binding)
    }

    fun unbind() {
        EventBusHelper.unregister(this)
    }


    @Subscribe
    fun closePage(event: ImportSuccessEvent) {
        // If bind was never called, the binding is null and the event does nothing.
        binding?.activity?.finish()
    }
}
