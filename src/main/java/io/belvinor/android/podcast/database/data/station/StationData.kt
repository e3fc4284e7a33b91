package io.belvinor.android.podcast.database.data.station

/**
 * Everything StationStore.observe reads at once: the stored episodes with their recommendations
 * and start positions, the focus eid (null when none), the active flag, the read eids and the
 * stored day of year (-1 when unset).
 */
data class StationData<out T>(
    val epis: List<T>,
    val eidRecommendMap: Map<String, String?>,
    val eidStartPosMap: Map<String, Int>,
    val focusEid: String?,
    val isActive: Boolean,
    val eids: List<String>,
    val dayOfYear: Int
)
