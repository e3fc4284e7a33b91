/*
 * Shows the studio guide card. The constructor loads the guide image and sets the white rounded
 * background and the card click once, and bind only connects the close icon to the bound data's
 * callback.
 */
package io.belvinor.android.podcast.app.record.studio.formal.view.holder

import android.graphics.Bitmap
import android.graphics.Color
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxbinding4.view.clicks
import io.belvinor.android.podcast.app.binding.FormalStudioGuideCardBinding
import io.belvinor.android.podcast.app.pilot.copyBackendLink
import io.belvinor.android.podcast.app.podcast.feed.card.CloseCardData
import io.belvinor.android.podcast.utils.rxbinding.context
import io.belvinor.android.podcast.utils.view.adapter.builder.ItemBinder
import io.belvinor.android.podcast.utils.view.inflater
import io.belvinor.android.podcast.utils.view.background.ShapeBackgrounds
import io.belvinor.android.podcast.remote.http.ApiHosts
import io.belvinor.android.sdk.glide.load

class FormalStudioGuideCardHolder(parent: ViewGroup) :
    RecyclerView.ViewHolder(FormalStudioGuideCardBinding.inflate(parent.inflater, parent, false).root),
    ItemBinder {

    private val binding = FormalStudioGuideCardBinding.bind(itemView)

    init {
        // The image URL is the guide file name appended to whatever ApiHosts.host returns for the
        // given base.
        binding.ivGuide.load(ApiHosts.host("https://cdn.example/") + "studio-guide.png")
        ShapeBackgrounds.roundRectFillAttr(Color.WHITE)
            .setRadius(6f)
            .apply(binding.root)
        binding.root
            .clicks()
            .doOnNext {
                // Tapping anywhere on the card calls copyBackendLink on the holder's context.
                binding.context.copyBackendLink()
            }
            .subscribe()
    }

    override fun bind(data: Any) {
        // Data that is not CloseCardData returns without subscribing anything.
        val guideData = data as? CloseCardData ?: return
        binding.ivClose
            .clicks()
            .doOnNext {
                // Clicks on the close icon invoke the closeCallback of the CloseCardData passed to
                // this bind.
                guideData.closeCallback()
            }
            .subscribe()
    }
}
