/*
 * Wraps one banner as a list item; contentHash is the identity hash, so two items for the same
 * banner differ.
 */
package io.belvinor.android.podcast.app.subscribeguide

import io.belvinor.android.podcast.model.wrapper.model.BannerWrapper
import io.belvinor.android.podcast.utils.view.decoration.list.model.Identifiable

class BannerItem(val banner: BannerWrapper) : Identifiable {
    override fun contentHash(): Int = hashCode()
}
