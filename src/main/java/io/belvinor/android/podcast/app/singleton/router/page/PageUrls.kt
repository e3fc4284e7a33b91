package io.belvinor.android.podcast.app.singleton.router.page

import android.net.Uri

/** The debug settings page; DebugActivity closes itself for anyone but a debug user. */
fun settingsUrl(): String = "internal://page.cos/debug"

/** Users who liked the pick [id]; [name] is how the list title names the pick's author. */
fun pickLikeListUrl(id: String, name: String): String = likeListUrl("pick_like", id, name)

/** Users who liked the comment [id]; [name] is how the list title names the comment's author. */
fun commentLikeListUrl(id: String, name: String): String = likeListUrl("comment_like", id, name)

private fun likeListUrl(type: String, id: String, name: String): String =
  Uri.parse("internal://page.cos/likeList/$id")
    .buildUpon()
    .appendQueryParameter("type", type)
    .appendQueryParameter("third_person", name)
    .build()
    .toString()
