/*
 * Bundles a card type, its payload and an optional tracking event.
 */
package io.belvinor.android.podcast.sso.share.data.impl

import com.ralrero.podcast.proto.Event

data class ShareParams(
    val cardType: String,
    val data: Any,
    val trackEvent: Event?
)
