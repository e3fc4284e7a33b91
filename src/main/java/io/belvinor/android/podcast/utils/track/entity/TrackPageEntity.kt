package io.belvinor.android.podcast.utils.track.entity

import io.belvinor.android.podcast.utils.track.pageinfo.PageInfo

enum class PageState {
    ATTACHED, RESUMED, PAUSED, DETACHED
}

/**
 * One recorded state of a page. primaryKey is the hashCode of the activity the page lives in;
 * sourceKey that of the activity, fragment or view itself. Two entities are equal when they come
 * from the same source, whatever their state.
 */
class TrackPageEntity(
    val primaryKey: Int,
    val sourceKey: Int,
    val sourceType: Int,
    val state: PageState,
    val info: PageInfo?
) {
    val isSameKey: Boolean get() = primaryKey == sourceKey
    val isResumed: Boolean get() = state == PageState.RESUMED
    val isDetached: Boolean get() = state == PageState.DETACHED
    val isInfoExcluded: Boolean get() = info == null
    val isInfoTrackable: Boolean get() = info?.isTrackable == true

    override fun equals(other: Any?): Boolean {
        return other is TrackPageEntity && other.primaryKey == primaryKey && other.sourceKey == sourceKey
    }

    override fun hashCode(): Int = 31 * primaryKey + sourceKey

    override fun toString(): String = "TrackPageEntity($primaryKey, $sourceKey, $state, ${info?.pageName})"

    companion object {
        const val SOURCE_VIEW = 0
        const val SOURCE_FRAGMENT = 1
        const val SOURCE_ACTIVITY = 2
    }
}
