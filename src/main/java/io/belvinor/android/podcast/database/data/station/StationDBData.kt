package io.belvinor.android.podcast.database.data.station

/**
 * 用于展示的单舱数据
 */
internal data class StationDBData<out T>(
    val epis: List<T>,
    val eidRecommendMap: Map<String, String?>,
    val eidStartPosMap: Map<String, Int>
)
