package io.belvinor.android.podcast.utils.track.entity

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment
import io.belvinor.android.podcast.utils.track.pageinfo.PageInfo
import io.belvinor.android.podcast.utils.view.activity.findActivityFromView

fun Activity.fromActivity(state: PageState): TrackPageEntity {
    return TrackPageEntity(hashCode(), hashCode(), TrackPageEntity.SOURCE_ACTIVITY, state, this as? PageInfo)
}

/**
 * Null while the fragment has no activity.
 */
fun Fragment.fromFragment(state: PageState): TrackPageEntity? {
    val activity = activity ?: return null
    return TrackPageEntity(activity.hashCode(), hashCode(), TrackPageEntity.SOURCE_FRAGMENT, state, this as? PageInfo)
}

/**
 * A view shown as a page (dialogs, sheets): visible records it resumed, hidden detaches it.
 */
fun View.fromView(visible: Boolean, info: PageInfo?): TrackPageEntity? {
    val activity = findActivityFromView() ?: return null
    val state = if (visible) PageState.RESUMED else PageState.DETACHED
    return TrackPageEntity(activity.hashCode(), hashCode(), TrackPageEntity.SOURCE_VIEW, state, info)
}

@JvmName("fromViewFor")
fun fromView(view: View, visible: Boolean, info: PageInfo?): TrackPageEntity? = view.fromView(visible, info)
