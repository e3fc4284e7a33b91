package io.belvinor.android.podcast.remote.model

/**
 * 单集集合推荐
 */
class DisRecomEpiColl(var target: List<DisRecomEpi> = emptyList()) : BaseDisRecomColl()
