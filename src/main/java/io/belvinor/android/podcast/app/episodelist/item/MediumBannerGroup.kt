/*
 * Marks banners positioned MEDIUM so they are placed apart from top banners.
 */
package io.belvinor.android.podcast.app.episodelist.item

import io.belvinor.android.podcast.model.wrapper.model.ResBannerWrapper

class MediumBannerGroup(banners: List<ResBannerWrapper>) : BannerGroup(banners)
