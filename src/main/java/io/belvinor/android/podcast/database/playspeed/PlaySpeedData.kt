package io.belvinor.android.podcast.database.playspeed

data class PlaySpeedData(
    val podSpeed: Float,
    var commonSpeed: Float
) {
    val isPodSpeedSet: Boolean
        get() = _isPodSpeedSet

    /**
     * For example, podSpeed -1 with commonSpeed 1.5 gives 1.5, and podSpeed 2 gives 2.
     */
    val effectiveSpeed: Float
        get() = if (_isPodSpeedSet) podSpeed else commonSpeed

    // A non-positive pod speed means no per-podcast speed is stored
    private val _isPodSpeedSet = podSpeed > 0
}
