package io.belvinor.android.podcast.utils.track.pageinfo

/**
 * Page information a screen, fragment or view reports for tracking. pageName, type and event hold
 * the tracking proto values (PageName, ContentType, Event).
 */
interface PageInfo {
    val pageName: Any
    val type: Any?
        get() = null
    val id: String?
        get() = null

    /**
     * True when the page passes its source on to the page before it.
     */
    val isTrackable: Boolean
        get() = false
    val event: Any?
        get() = null
}

/*
 * The same page information under the names the callers use.
 */
typealias PageInfo2 = PageInfo

typealias PageInfoProvider = PageInfo

typealias TrackPageInfo = PageInfo
