/*
 * Holds ten fixed report reason labels; getReasons hands back the same array instance on each
 * call.
 */
package io.belvinor.android.podcast.app.report

object ReportReasons {

    private val REASONS = arrayOf("侮辱诋毁",
            "垃圾广告",
            "违法诈骗",
            "虚假信息",
            "色情低俗",
            "政治相关",
            "血腥暴力",
            "侵权盗用",
            "不友善",
            "其他原因")

    fun getReasons() = REASONS
}
