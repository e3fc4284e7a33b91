package io.belvinor.android.podcast.utils.track.pageinfo

/** A [PageInfo] that reports only [pageName]. */
fun Any.toPageInfo(): PageInfo = object : PageInfo {
    override val pageName: Any = this@toPageInfo
}

@JvmName("toPageInfoFor")
fun toPageInfo(pageName: Any): PageInfo = pageName.toPageInfo()
