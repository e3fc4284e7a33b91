/*
 * Contract for a pageable list of users: it exposes an id, a title to show, and the PageName that
 * identifies the screen.
 */
package io.belvinor.android.podcast.app.list.user

import com.ralrero.podcast.proto.PageName
import io.belvinor.android.podcast.remote.model.User
import io.belvinor.android.podcast.utils.view.adapter.builder.PageLoader

interface UserListItem : PageLoader<User> {

    val id: String

    val title: String

    val pageName: PageName
}
