package io.belvinor.android.podcast.app.jobs

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import android.widget.EditText
import android.widget.TextView
import app.podcast.cosmos.R
import io.belvinor.android.podcast.app.singleton.router.page.commentLikeListUrl
import io.belvinor.android.podcast.app.player.PlayerManager
import io.belvinor.android.podcast.app.singleton.cosmos.buildSeekEpisodeUri
import io.belvinor.android.podcast.app.start.AppHost
import org.junit.Assert.assertEquals
import router.startRouter
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The comment jobs, from login and their links, against the replacement server. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class CommentJobsTest {

    private fun send(page: Activity, text: String) {
        page.findViewById<View>(R.id.layCollapsedInput).performClick()
        page.findViewById<EditText>(R.id.etCommentInput).setText(text)
        AppHost.idle()
        page.findViewById<View>(R.id.tvSend).performClick()
    }

    private fun stored(text: String) =
        AppHost.server.table("comments").firstOrNull { it.get("text")?.asString == text }

    @Test
    fun episodeCommentsListTheCommentsAndPostANewOne() {
        AppHost.loginByPhone("13800000001")
        val page = AppHost.open("cosmos://page.cos/comments/e1")!!
        AppHost.waitShows(page, "Loved the part at 00:12, chills.")
        send(page, "A new comment on the keeper")
        AppHost.waitFor("comment stored") { stored("A new comment on the keeper") != null }
        AppHost.waitShows(page, "A new comment on the keeper")
    }

    /** The episode page's comment button opens the comments, headed by that episode's card. */
    @Test
    fun commentsOpenedFromTheEpisodePageAreHeadedByTheEpisode() {
        AppHost.loginByPhone("13800000001")
        for ((eid, title) in listOf("e1" to "The Lighthouse Keeper", "e2" to "Static at Midnight")) {
            val episode = AppHost.open("cosmos://page.cos/shownotes/$eid")!!
            AppHost.waitShows(episode, title)
            episode.findViewById<View>(R.id.layComment).performClick()
            AppHost.idle()
            val page = AppHost.follow(episode)!!
            val list = page.findViewById<RecyclerView>(R.id.recyclerView)
            AppHost.waitFor("$title heads the comments") {
                list.getChildAt(0)?.findViewById<TextView>(R.id.stvTitle)?.text?.toString() == title
            }
        }
    }

    @Test
    fun commentThreadShowsTheRepliesAndPostsAReply() {
        AppHost.loginByPhone("13800000001")
        val page = AppHost.open("cosmos://page.cos/comment/c1")!!
        AppHost.waitShows(page, "Loved the part at 00:12, chills.")
        AppHost.waitShows(page, "Thanks for listening!")
        send(page, "One more reply")
        AppHost.waitFor("reply stored") { stored("One more reply")?.get("thread")?.asString == "c1" }
    }

    @Test
    fun ownCommentIsDeletedFromItsMenu() {
        AppHost.loginByPhone("13800000001")
        val page = AppHost.open("cosmos://page.cos/comments/e1")!!
        AppHost.waitShows(page, "Loved the part at 00:12, chills.")
        send(page, "A comment to take back")
        AppHost.waitShows(page, "A comment to take back")
        val list = page.findViewById<RecyclerView>(R.id.recyclerView)
        (0 until list.childCount).map { list.getChildAt(it) }
            .first { texts(it).contains("A comment to take back") }
            .performClick()
        AppHost.waitFor("menu") { AppHost.dialog() is AlertDialog }
        val menuDialog = AppHost.dialog()
        val menu = (menuDialog as AlertDialog).listView
        val at = (0 until menu.adapter.count).firstOrNull { menu.adapter.getItem(it).toString() == "删除" }
            ?: throw AssertionError("no delete in " + (0 until menu.adapter.count).map { menu.adapter.getItem(it) })
        menu.performItemClick(null, at, at.toLong())
        AppHost.idle()
        // the confirmation
        AppHost.waitFor("confirmation") { AppHost.dialog().let { it is AlertDialog && it !== menuDialog } }
        (AppHost.dialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        AppHost.waitFor("comment removed") { stored("A comment to take back") == null }
        AppHost.waitFor("row gone") { !AppHost.describe(page).contains("A comment to take back") }
    }

    private fun texts(v: View): String = when (v) {
        is TextView -> v.text.toString()
        is ViewGroup -> (0 until v.childCount).joinToString("\n") { texts(v.getChildAt(it)) }
        else -> ""
    }

    @Test
    fun timestampLinkOfACommentPlaysTheEpisodeFromThatTime() {
        AppHost.loginByPhone("13800000001")
        AppHost.open("e1".buildSeekEpisodeUri(12, "comment", "c1"))
        val player = PlayerManager.episodePlayer
        AppHost.waitFor("episode playing") { player.currentEpisode?.raw?.eid == "e1" }
        assertEquals(12_000L, player.playParam?.seekPosMillis)
    }

    @Test
    fun likingACommentIsStoredAndTheLikersListShowsTheLiker() {
        AppHost.loginByPhone("13800000002")
        val page = AppHost.open("cosmos://page.cos/comment/c1")!!
        AppHost.waitShows(page, "Thanks for listening!")
        page.findViewById<View>(R.id.likeArea).performClick()
        AppHost.waitFor("like stored") { AppHost.server.table("likes").any { it.get("targetId")?.asString == "c1" } }
        AppHost.waitFor("count") { page.findViewById<TextView>(R.id.tvLikeCount).text.toString() == "1" }
        // as the like notice's avatars open it
        startRouter(page, commentLikeListUrl("c1", "Tom"))
        AppHost.idle()
        val likers = AppHost.follow(page)!!
        AppHost.waitShows(likers, "Tom Reyes")
    }
}
