package io.belvinor.android.podcast.remote.model

/**
 * 播客集合推荐
 */
class DisRecomPodColl(var target: List<DisRecomPod> = emptyList()) : BaseDisRecomColl()
