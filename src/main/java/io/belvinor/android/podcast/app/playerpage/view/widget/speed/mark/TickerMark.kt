/*
 * Holds one speed mark with its display flags; toLabel drops a whole number's decimals, so 1.0
 * gives "1x" and 1.5 gives "1.5x".
 */
package io.belvinor.android.podcast.app.playerpage.view.widget.speed.mark

/**
 * 数据类:定义速度标记点
 */
data class TickerMark(
    val speed: Float,
    val alwaysLong: Boolean = false,
    val alwaysShowText: Boolean = false
) {
    fun toLabel() = "${speed.let { s ->
        if (s == s.toInt().toFloat()) s.toInt().toString() else s.toString()
    }}x"
}
