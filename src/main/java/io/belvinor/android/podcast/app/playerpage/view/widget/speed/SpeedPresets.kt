/*
 * Holds the fixed, ascending list of ten playback speeds, 0.5 to 3.0, that the speed picker lays
 * out as marks; 1.0, 2.0 and 3.0 get both flags set.
 */
package io.belvinor.android.podcast.app.playerpage.view.widget.speed

import io.belvinor.android.podcast.app.playerpage.view.widget.speed.mark.TickerMark

object SpeedPresets {

    private val speedMarks = listOf(
        TickerMark(0.5f),
        TickerMark(0.8f),
        TickerMark(1.0f, true, true),
        TickerMark(1.1f),
        TickerMark(1.2f),
        TickerMark(1.3f),
        TickerMark(1.5f),
        TickerMark(1.7f),
        TickerMark(2.0f, true, true),
        TickerMark(3.0f, true, true)
    )

    fun getSpeedMarks(): List<TickerMark> = speedMarks
}
