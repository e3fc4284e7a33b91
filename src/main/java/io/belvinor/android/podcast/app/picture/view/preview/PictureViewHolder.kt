/*
 * Shows one picture per RecyclerView row and reports one view event per picture. Each holder
 * builds its own presenter through PictureViewFactory. bind forwards the url to that presenter and
 * remembers the item. The root click listener set up in init reads the remembered item to decide
 * whether to track, and it keeps the reported state on the Picture itself as its loaded flag.
 */
package io.belvinor.android.podcast.app.picture.view.preview

import androidx.recyclerview.widget.RecyclerView
import com.ralrero.podcast.proto.ContentType
import com.ralrero.podcast.proto.Event
import io.belvinor.android.podcast.app.binding.PictureBrowserBinding2
import io.belvinor.android.podcast.app.picture.Picture
import io.belvinor.android.podcast.app.picture.PictureOperator
import io.belvinor.android.podcast.app.singleton.event.addPageNames
import io.belvinor.android.podcast.app.singleton.event.addViewEvent
import io.belvinor.android.podcast.app.singleton.event.getRootPageNames
import io.belvinor.android.podcast.app.singleton.event.trackEvent as track
import io.belvinor.android.podcast.utils.view.adapter.builder.ItemBinder
import io.belvinor.android.sdk.ktx.view.setOnClick

class PictureViewHolder(binding: PictureBrowserBinding2, event: Event?) :
    RecyclerView.ViewHolder(binding.root),
    ItemBinder {

    private val presenter: PictureOperator = PictureViewFactory().create(binding)

    /**
     * This stays null until bind receives a Picture, so clicks before that report nothing.
     */
    private var currentItem: Picture? = null

    init {
        binding.root.setOnClick {
            currentItem?.let {
                // The image view is reported only once per item
                if (!it.loaded) {
                    track {
                        // When an incoming event is given, it is merged first, so the tracked
                        // record carries its fields alongside the page names and content info.
                        event?.let { mergeEvent(it) }
                        addPageNames(getRootPageNames(binding))
                        contentInfo {
                            type = ContentType.IMAGE
                            url = currentItem?.url.orEmpty()
                        }
                        addViewEvent("image_view")
                    }
                    currentItem?.loaded = true
                }
            }
        }
    }

    override fun bind(data: Any) {
        // Any other data type is ignored and leaves currentItem pointing at the previous picture.
        when (data) {
            is Picture -> {
                presenter.load(data.url)
                currentItem = data
            }
        }
    }
}
