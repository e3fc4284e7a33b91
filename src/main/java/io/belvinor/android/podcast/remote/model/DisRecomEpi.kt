package io.belvinor.android.podcast.remote.model

/**
 * 单一单集推荐
 */
class DisRecomEpi(
    var episode: Episode? = null,
    var relatedUser: User? = null
) : BaseDisRecom()
