/*
 * Binds SingleResponse to one PodcastSubscribeGuide; unlike most neighbours it has no @Keep.
 */
package io.belvinor.android.podcast.remote.response

import io.belvinor.android.podcast.remote.model.PodcastSubscribeGuide

class PodcastSubscribeGuideResponse : SingleResponse<PodcastSubscribeGuide>()
