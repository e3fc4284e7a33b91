package io.belvinor.android.podcast.app.player.episode

/**
 * Levels are declared from least to most complete data, so ordinal order follows completeness.
 */
enum class EpisodeDataLevel {

    /** 仅有 ID */
    ONLY_ID,

    /** 数据齐备但未验证 */
    DATA_READY,

    /** 数据齐备且有效 */
    DATA_VALID,

    /** 数据齐备且有有效 URL */
    DATA_WITH_VALID_URL
}
