/*
 * A RecyclerView row holder that does all its setup once, in init. It gives the row root a white
 * rounded background and loads the picture from picUrl with rounded corners. It also wires taps on
 * the root to the click callback and taps on the close button to the dismiss callback.
 */
package io.belvinor.android.podcast.app.record.studio.pilot.view.holder

import android.graphics.Bitmap
import androidx.recyclerview.widget.RecyclerView
import app.podcast.cosmos.R
import io.belvinor.android.podcast.app.binding.ViewHolderPilotEpiTipsBinding
import io.belvinor.android.podcast.glide.roundRect
import io.belvinor.android.podcast.utils.rxbinding.getContext
import io.belvinor.android.podcast.utils.view.background.ShapeBackgrounds
import io.belvinor.android.podcast.utils.view.throttleClicks
import io.belvinor.android.sdk.glide.load2

class PilotViewHolder constructor(
    binding: ViewHolderPilotEpiTipsBinding,
    picUrl: String,
    onClick: () -> Unit,
    onDismiss: () -> Unit
) : RecyclerView.ViewHolder(binding.root) {
    private val onClickCallback = onClick
    private val onDismissCallback = onDismiss

    init {
        ShapeBackgrounds.roundRectFillColor(R.color.c_white).setRadius(5f).apply(binding.root)
        binding.picture.load2(picUrl) {
            roundRect(binding.getContext(), 5)
        }
        // Both click streams go through throttleClicks before reaching their callback. The two
        // buttons keep separate streams, so opening and dismissing stay independent.
        binding.root.throttleClicks().doOnNext { onClickCallback.invoke() }.subscribe()
        binding.closeButton.throttleClicks().doOnNext { onDismissCallback.invoke() }.subscribe()
    }
}
