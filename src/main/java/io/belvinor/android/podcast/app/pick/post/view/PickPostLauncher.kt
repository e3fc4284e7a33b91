/*
 * Starts EpisodePickPostActivity with the episode id, title and theme color as extras, using the
 * key names that activity defines. The activity checks only eid and shows an error toast, then
 * finishes, without it; title and themeColor may be null.
 */
package io.belvinor.android.podcast.app.pick.post.view

import android.content.Context
import android.content.Intent
import io.belvinor.android.podcast.app.pick.post.view.EpisodePickPostActivity.Companion.KEY_EID
import io.belvinor.android.podcast.app.pick.post.view.EpisodePickPostActivity.Companion.KEY_THEME_COLOR
import io.belvinor.android.podcast.app.pick.post.view.EpisodePickPostActivity.Companion.KEY_TITLE

fun Context.startPickPost(eid: String, title: String?, themeColor: Int?) {
  val intent = Intent(this, EpisodePickPostActivity::class.java)
    .apply {
      putExtra(KEY_EID, eid)
      putExtra(KEY_TITLE, title)
      putExtra(KEY_THEME_COLOR, themeColor)
    }
  startActivity(intent)
}
