/*
 * Sends a view_user_click event for the user whose id is the receiver string. The call adds page
 * names when given, then runs the caller's extra editor steps. It then sets the content to that
 * USER id.
 */
package io.belvinor.android.podcast.app.track

import com.ralrero.podcast.proto.ContentType
import com.ralrero.podcast.proto.PageName
import io.belvinor.android.podcast.app.singleton.event.EventEditor
import io.belvinor.android.podcast.app.singleton.event.addClickEvent
import io.belvinor.android.podcast.app.singleton.event.addPageNames
import io.belvinor.android.podcast.app.singleton.event.orUnspecified
import io.belvinor.android.podcast.app.singleton.event.trackEvent

fun String.trackViewUser(
    pageNames: Pair<PageName?, PageName?>? = null,
    withEditor: (EventEditor.() -> Unit)? = null
) {
    trackEvent {
        // A null pair skips page names entirely, while null members become unspecified.
        pageNames?.let { addPageNames(it.first.orUnspecified() to it.second.orUnspecified()) }

        // Caller steps run before the user content info is written.
        withEditor?.invoke(this)

        updateContentInfo {
            type = ContentType.USER
            id = this@trackViewUser
        }

        addClickEvent("view_user_click")
    }
}
