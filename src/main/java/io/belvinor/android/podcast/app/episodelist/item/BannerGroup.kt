/*
 * Groups banners into one feed item; classHash uses the object's own hashCode, which this class
 * does not override.
 */
package io.belvinor.android.podcast.app.episodelist.item

import io.belvinor.android.podcast.model.wrapper.model.ResBannerWrapper
import io.belvinor.android.podcast.utils.view.decoration.list.model.Identifiable

open class BannerGroup(val banners: List<ResBannerWrapper>) : Identifiable {

    override fun classHash(): Int = hashCode()
}
