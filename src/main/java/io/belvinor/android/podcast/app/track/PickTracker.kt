/*
 * Builds and sends tracking events for picks. Each public function runs inside trackEvent. Inside
 * it, addPickInfo writes the page names, the pick content id and the read-track info.
 * addPickUserInfo may then add the author as page info. trackPickView uses the wrapper's tracked
 * flag so each wrapper is logged as viewed only once.
 */
package io.belvinor.android.podcast.app.track

import com.ralrero.podcast.proto.ContentType
import com.ralrero.podcast.proto.PageName
import io.belvinor.android.podcast.app.singleton.event.EventEditor
import io.belvinor.android.podcast.app.singleton.event.addClickEvent
import io.belvinor.android.podcast.app.singleton.event.addContentInfo
import io.belvinor.android.podcast.app.singleton.event.addDoubleClickEvent
import io.belvinor.android.podcast.app.singleton.event.addPageNames
import io.belvinor.android.podcast.app.singleton.event.orUnspecified
import io.belvinor.android.podcast.app.singleton.event.addReadTrackInfo
import io.belvinor.android.podcast.app.singleton.event.addViewEvent
import io.belvinor.android.podcast.app.singleton.event.trackEvent
import io.belvinor.android.podcast.model.wrapper.model.PickWrapper

/**
 * Adds the pick's author as USER page info, but only on user-centred pages.
 */
private fun EventEditor.addPickUserInfo(
    wrapper: PickWrapper?,
    pageNames: Pair<PageName?, PageName?>
) {
    if (wrapper == null) return

    val userPages = arrayListOf<PageName?>(PageName.PICK_ALL, PageName.PERSONAL_PAGE)

    // The && binds tighter than the ||. With first=PICK_ALL and second=PICK_SHOW_MORE, user info
    // is added. With first=PERSONAL_PAGE and any other second, it is not. With
    // second=PERSONAL_PAGE, it always is.
    if (userPages.contains(pageNames.second) ||
        userPages.contains(pageNames.first) && pageNames.second == PageName.PICK_SHOW_MORE
    ) {
        updatePageInfo {
            // A missing user gives an empty id rather than skipping the update.
            id = wrapper.user?.uid.orEmpty()
            type = ContentType.USER
        }
    }
}

private fun EventEditor.addPickInfo(
    wrapper: PickWrapper?,
    pageNames: Pair<PageName?, PageName?>
) {
    // Null page names are replaced by the unspecified value, so the pair is always complete.
    addPageNames(pageNames.first.orUnspecified() to pageNames.second.orUnspecified())
    addContentInfo(ContentType.PICK, wrapper?.id.orEmpty())
    addReadTrackInfo(wrapper?.readTrackInfo)
}

fun trackPickBadgeClick(wrapper: PickWrapper?, pageNames: Pair<PageName?, PageName?>) {
    if (wrapper != null) {
        trackEvent {

            addPickInfo(wrapper, pageNames)

            updateContentInfo {
                // The badge click also records the recommendation text as content.
                content = wrapper.recommendation.orEmpty()
            }

            addClickEvent("pick_badge_click")
        }
    }
}

fun trackPickLikeToggle(
    wrapper: PickWrapper?,
    pageNames: Pair<PageName?, PageName?>,
    isDoubleClick: Boolean
) {
    if (wrapper != null) {
        trackEvent {

            addPickInfo(wrapper, pageNames)

            addPickUserInfo(wrapper, pageNames)

            // Only isLiked == true gives the like event. Both false and null give the unlike
            // event.
            val eventId: String = if (wrapper.isLiked == true) {
                "like_pick_click"
            } else {
                "unlike_pick_click"
            }

            // The event id stays the same, and only the click kind differs.
            if (isDoubleClick) {
                addDoubleClickEvent(eventId)
            } else {
                addClickEvent(eventId)
            }

        }
    }
}

fun trackPickDetailClick(wrapper: PickWrapper?, pageNames: Pair<PageName?, PageName?>) {
    if (wrapper != null) {
        trackEvent {

            addPickInfo(wrapper, pageNames)

            addPickUserInfo(wrapper, pageNames)

            addClickEvent("pick_detail_click")
        }
    }
}

fun trackPickView(wrapper: PickWrapper?, pageNames: Pair<PageName?, PageName?>) {
    // The tracked flag ensures the view is logged once per wrapper.
    if (wrapper != null && !wrapper.tracked) {

        trackEvent {

            addViewEvent("pick_view")

            addPickInfo(wrapper, pageNames)

            addPickUserInfo(wrapper, pageNames)
        }

        // The flag is set only after the event is built, and only when the wrapper is non-null.
        wrapper.tracked = true
    }
}

fun trackPickUserClick(
    uid: String,
    wrapper: PickWrapper?,
    pageNames: Pair<PageName?, PageName?>
) {
    // The uid string is the receiver. It becomes the USER content id, while the pick goes into the
    // additional content info.
    uid.trackViewUser(pageNames) {

        updateContentAddInfo {
            type = "PICK"
            id = wrapper?.id.orEmpty()
        }

        addReadTrackInfo(wrapper?.readTrackInfo)

        // Does nothing when wrapper is null, because of the early return.
        addPickUserInfo(wrapper, pageNames)

    }
}
