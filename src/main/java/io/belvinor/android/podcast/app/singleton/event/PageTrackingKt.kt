/*
 * Helpers that fill an EventEditor with page, playback, content and action data before an event is
 * built or reported. Page names and page info come from the current Activity through
 * CurrentActivityTracker, or from the Activity found from a View, and fall back to
 * PAGE_NAME_UNSPECIFIED when they are absent. Action helpers come in pairs: a Dsl setter writes
 * the action type and event id on the event info, and an EventEditor adder wraps that setter in
 * updateEventInfo. Playback values are read from PlayerManager at the moment of the call.
 */
package io.belvinor.android.podcast.app.singleton.event

import android.app.Activity
import android.view.View
import androidx.viewbinding.ViewBinding
import com.ralrero.podcast.proto.ActionType
import com.ralrero.podcast.proto.ContentType
import com.ralrero.podcast.proto.Event
import com.ralrero.podcast.proto.EventInfoKt
import com.ralrero.podcast.proto.PageName
import io.belvinor.android.podcast.app.player.PlayerManager
import io.belvinor.android.podcast.app.track.PageTrackable
import io.belvinor.android.podcast.utils.time.toSeconds
import io.belvinor.android.podcast.utils.track.entity.TrackPageEntity
import io.belvinor.android.podcast.utils.tracker.getEntityPair
import io.belvinor.android.podcast.utils.track.pageinfo.TrackPageInfo
import io.belvinor.android.podcast.utils.track.pageinfo.toPageInfo
import io.belvinor.android.podcast.utils.view.activity.CurrentActivityTracker
import io.belvinor.android.podcast.utils.view.activity.findActivityFromView
import io.belvinor.android.tracking.DelegatingTracker

/**
 * 一些埋点信息的获取或转化方法
 */
private val defaultPageNames = Pair(PageName.PAGE_NAME_UNSPECIFIED, PageName.PAGE_NAME_UNSPECIFIED)

/**
 * Both properties read the current activity on every access. Their values therefore match the
 * activity that is current when an event is built, not when this object was created.
 */
private val pageInfoGetter = object : PageTrackable {
    override val pageNames: Pair<PageName, PageName> get() {
        return CurrentActivityTracker.instance.currentActivity.getPageNames()
    }

    /**
     * 获取当前页面实体
     */
    override val pageInfo: TrackPageInfo get() {
        // A null current activity, or one with no entity pair or info, falls back to page info
        // built from PAGE_NAME_UNSPECIFIED.
        return CurrentActivityTracker.instance.currentActivity.getTrackPageInfo()
            ?: PageName.PAGE_NAME_UNSPECIFIED.toPageInfo()
    }
}

/**
 * 获取当前页面实体获取接口
 */
fun getPageInfoGetter(): PageTrackable {
    // Every call returns the same shared object, and its values follow the current activity.
    return pageInfoGetter
}

/**
 * 获取当前页面名称 [PageName]
 */
fun getCurrentPageNames() = pageInfoGetter.pageNames

/**
 * 获取某个 View 所在页面的实体
 */
fun View.getPageInfoOfView(): TrackPageInfo? {
    return findActivityFromView().getTrackPageInfo()
}

/**
 * 获取某个 Activity 的页面实体
 */
fun Activity?.getTrackPageInfo(): TrackPageInfo? {
    // Only the second entity of the pair is used, the one that getPageNames maps to the current
    // page name. A null at any step yields null.
    return this?.getEntityPair()?.second?.info
}

/**
 * 获取某个 Activity 的页面名称
 */
fun Activity?.getPageNames(): Pair<PageName, PageName> {
    // Each entity resolves on its own, so a missing entity makes only its side UNSPECIFIED. A null
    // activity or a null pair returns defaultPageNames.
    return this?.getEntityPair()?.run {
        val first = first
        val second = second
        Pair(first.resolvePageName(), second.resolvePageName())
    } ?: defaultPageNames
}

/**
 * 获取某个 View 所在的 Activity 的页面名称
 */
fun View.getPageNamesOfView(): Pair<PageName, PageName> {
    return findActivityFromView().getPageNames()
}

/**
 * 获取 [ViewBinding] 根 View 所在的 Activity 的页面名称
 */
fun ViewBinding.getRootPageNames(): Pair<PageName, PageName> {
    return root.getPageNamesOfView()
}

/**
 * 转化为 [PageName]
 */
fun TrackPageEntity?.resolvePageName() = (this?.info?.pageName as? PageName).orUnspecified()

/**
 * 获取正在播放的 eid 和播放位置（秒），未在播放时分别为空字符串和 null
 */
fun getPlayingEidTimestamp(): Pair<String, Int?> {
    return PlayerManager.episodePlayer.run {
        // isPlaying is read once and drives both values, so they always agree: paused gives ("",
        // null), and playing at 90,000 ms gives (eid, 90). A null currentEid while playing still
        // gives "".
        val isPlaying = callbacks.isPlaying()
        (currentEid?.takeIf { isPlaying } ?: "") to (if (isPlaying) callbacks.position.curPosMillis.toSeconds().toInt() else null)
    }
}

/**
 * 设置播放事件相关信息
 */
fun EventEditor.setPlayingInfo(eidTimeStamp: Pair<String, Int?>) {
    setPlayingIdAndTimestamp(eidTimeStamp.first, eidTimeStamp.second)
}

/**
 * 设置播放事件相关信息，[timestamp] 可为空，此时不会添加此字段
 */
fun EventEditor.setPlayingIdAndTimestamp(eid: String, timestamp: Int?) {
    // playingId is always written, even as an empty string, while playingTimestamp is only written
    // when a timestamp is given, so null never becomes zero.
    updatePlayInfo {
        playingId = eid
        timestamp?.let { playingTimestamp = it }
    }
}

/**
 * 添加当前播放事件相关信息（实时）
 */
fun EventEditor.addCurrentPlayingInfo() {
    // Player state is sampled now, so call this while the event is being built.
    setPlayingInfo(getPlayingEidTimestamp())
}

/**
 * 添加页面事件相关信息（实时）
 */
fun EventEditor.addCurrentPageInfo(pageInfoGetter: PageTrackable) {
    pageInfoGetter.pageInfo.let {
        applyPageInfo(it)
    }
}

/**
 * Null sides become UNSPECIFIED before their proto numbers are taken.
 */
fun Pair<PageName?, PageName?>.toPageNumbers(): Pair<Int, Int> {
    return Pair(first.orUnspecified().number, second.orUnspecified().number)
}

/**
 * 是否“已指定”页面名称
 */
fun Any?.isSpecified() = this != null && this != PageName.PAGE_NAME_UNSPECIFIED

/**
 * 确保页面名称存在
 */
fun PageName?.orUnspecified() = this ?: PageName.PAGE_NAME_UNSPECIFIED

/**
 * 确保页面名称存在
 */
fun Any?.toPageName() = (this as? PageName).orUnspecified()

/**
 * 添加当前页面事件相关信息
 */
fun EventEditor.applyPageInfo(info: TrackPageInfo) {
    (info.event as? Event)?.let { mergeEvent(it) }
    // This runs after info.event, if it is an Event, has been merged in. A type that is not a
    // ContentType is passed as null and skipped.
    addPageInfo(info.type as? ContentType, info.id)
}

/**
 * 设置页面事件相关信息
 */
fun EventInfoKt.Dsl.setPageNames(pageNames: Pair<PageName?, PageName?>) {
    // The first element is the source page and the second the current page. Nulls are stored as
    // UNSPECIFIED.
    sourcePageName = pageNames.first.orUnspecified()
    currentPageName = pageNames.second.orUnspecified()
}

/**
 * 添加页面事件相关信息
 */
fun EventEditor.addPageNames(pageNames: Pair<PageName?, PageName?>) = updateEventInfo {
    setPageNames(pageNames)
}

/**
 * 添加页面事件相关信息
 */
fun EventEditor.addPageNamesFromGetter(pageInfoGetter: PageTrackable) {
    addPageNames(pageInfoGetter.pageNames.let { it.first.orUnspecified() to it.second.orUnspecified() })
}

/**
 * 添加事件名称
 */
fun EventEditor.addEventById(eventId: String) = updateEventInfo {
    setEventId(eventId)
}

/**
 * 设置事件名称
 */
private fun EventInfoKt.Dsl.setEventId(s: String) {
    event = s
}

/**
 * 设置点击事件
 */
fun EventInfoKt.Dsl.setClickEvent(eventId: String) {
    // The event id supplies the event name, and the action type marks the kind of interaction.
    action = ActionType.CLICK
    setEventId(eventId)
}

/**
 * 添加点击事件
 */
fun EventEditor.addClickEvent(eventId: String) {
    updateEventInfo {
        setClickEvent(eventId)
    }
}

/**
 * 设置双击事件
 */
fun EventInfoKt.Dsl.setDoubleClickEvent(eventId: String) {
    action = ActionType.DOUBLE_CLICK
    setEventId(eventId)
}

/**
 * 添加双击事件
 */
fun EventEditor.addDoubleClickEvent(eventId: String) {
    updateEventInfo {
        setDoubleClickEvent(eventId)
    }
}

/**
 * 设置滑动事件
 */
fun EventInfoKt.Dsl.setScrollEvent(eventId: String) {
    action = ActionType.SCROLL
    setEventId(eventId)
}

/**
 * 添加滑动事件
 */
fun EventEditor.addScrollEvent(eventId: String) {
    updateEventInfo {
        setScrollEvent(eventId)
    }
}

/**
 * 设置曝光事件
 */
fun EventInfoKt.Dsl.setViewEvent(eventId: String) {
    action = ActionType.VIEW
    setEventId(eventId)
}

/**
 * 设置页面浏览事件
 */
fun EventInfoKt.Dsl.setScreenViewEvent() {
    // Screen views are VIEW actions with the fixed event id app_screen_view.
    setViewEvent("app_screen_view")
}

/**
 * 添加曝光事件
 */
fun EventEditor.addViewEvent(eventId: String) {
    updateEventInfo {
        setViewEvent(eventId)
    }
}

/**
 * 添加内容附加信息，[contentId] 为空时不添加此字段
 */
fun EventEditor.addContentAddInfo(contentType: String, contentId: String?) {
    updateContentAddInfo {
        type = contentType
        // type is always written, while id is left unset when contentId is null.
        contentId?.let { id = it }
    }
}

/**
 * 添加内容信息，参数为空时不添加对应字段
 */
fun EventEditor.addContentInfo(contentType: ContentType?, contentId: String?) {
    updateContentInfo {
        contentType?.let { type = it }
        contentId?.let { id = it }
    }
}

/**
 * 添加内容的 readTrackInfo 信息
 */
fun EventEditor.addReadTrackInfo(trackInfoMap: Map<String, String>?) {
    updateContentInfo {
        // Each entry is put into readTrackInfo, so an existing key is overwritten. A null map
        // leaves the content info unchanged.
        trackInfoMap?.toList()?.forEach { (key, value) ->
            readTrackInfo.put(key, value)
        }
    }
}

/**
 * 添加页面信息，参数为空时不添加对应字段
 */
fun EventEditor.addPageInfo(pageType: ContentType?, pageId: String?) {
    // Only non-null arguments are written, so earlier values set through applyPageInfo or a merged
    // event survive a null here.
    updatePageInfo {
        pageType?.let { type = it }
        pageId?.let { id = it }
    }
}

/**
 * 上报埋点
 */
fun Event.reportEvent() {
    // Sends an already built event, the same way trackEvent does after building.
    DelegatingTracker.track(this)
}
