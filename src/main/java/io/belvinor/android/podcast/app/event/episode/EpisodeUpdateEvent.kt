/*
 * Carries one changed episode, an optional sender and the cause, so listeners can react to that
 * specific change.
 */
package io.belvinor.android.podcast.app.event.episode

import io.belvinor.android.podcast.model.wrapper.model.EpisodeWrapper

// 单集更新事件（收藏状态变化，购买状态变化等）
data class EpisodeUpdateEvent(
    val epiWrapper: EpisodeWrapper, // 目标单集
    val sender: Any?, // 事件发送方
    val cause: EpisodeUpdateCause // 事件触发的原因（收藏，购买）
) {

    /**
     * Listeners that branch on cause must handle both values.
     */
    enum class EpisodeUpdateCause {
        COLLECT, BOUGHT
    }
}
