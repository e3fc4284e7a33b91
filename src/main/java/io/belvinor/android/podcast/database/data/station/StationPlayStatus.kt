package io.belvinor.android.podcast.database.data.station

/**
 * 用于展示的单舱数据
 */
data class StationPlayStatus<out T>(
    val episodes: List<T>,
    val recommendationMap: Map<String, String?>,
    val startPosMap: Map<String, Int>,
    val focusEid: String?,
    val isActive: Boolean,
    val readEids: List<String>,
    val dataDayOfYearWaitingFinish: Int
)
