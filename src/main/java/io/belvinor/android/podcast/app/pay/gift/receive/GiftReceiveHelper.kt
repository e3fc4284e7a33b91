package io.belvinor.android.podcast.app.pay.gift.receive

import io.belvinor.android.podcast.app.databinding.GiftReceiveBinding
import io.belvinor.android.podcast.remote.model.Gift

/**
 * Shows a received gift: its product (a podcast or an episode) on the gift card.
 */
class GiftReceiveHelper(private val binding: GiftReceiveBinding) {

    fun bind(gift: Gift) {
        gift.product?.let { binding.giftCard.bindProduct(it) }
    }
}
