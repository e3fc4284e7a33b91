package io.belvinor.android.podcast.remote.model

/**
 * 单一播客推荐
 */
class DisRecomPod(
    var podcast: Podcast? = null,
    var sectionTitle: String? = null,
    var sectionDescription: String? = null
) : BaseDisRecom()
