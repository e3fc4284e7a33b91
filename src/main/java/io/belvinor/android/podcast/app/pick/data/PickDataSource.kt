/*
 * Supplies the data for writing a pick on one episode: the header title and theme color, emotion
 * detection for typed text, and publishing. The title and color come from the launching intent's
 * extras when a title is present. Otherwise they come from the episode fetched by its id, which
 * must have a title and allow picks. All network work is returned as RxJava types for the caller
 * to subscribe to.
 */
package io.belvinor.android.podcast.app.pick.data

import android.content.Intent
import app.podcast.cosmos.R
import io.belvinor.android.podcast.model.hasPick
import io.belvinor.android.podcast.model.podcastDarkColor
import io.belvinor.android.podcast.model.title
import io.belvinor.android.podcast.model.convert.rx.wrapEpisode
import io.belvinor.android.podcast.model.wrapper.model.EpisodeWrapper
import io.belvinor.android.podcast.remote.api.EpisodeApi
import io.belvinor.android.podcast.remote.api.PickApi
import io.belvinor.android.podcast.remote.model.PickStory
import io.belvinor.android.podcast.utils.format.getColor
import io.reactivex.Completable
import io.reactivex.Single

class PickDataSource(private val eid: String, private val intent: Intent?) {
    private fun toPickInfo(e: EpisodeWrapper): Pair<String, Int?> {
        // Fails the load Single when the episode has no title or cannot be picked.
        if (e.title != null && e.hasPick()) {
            return e.title!! to e.podcastDarkColor
        } else {
            throw IllegalStateException("this episode can not pick")
        }
    }

    fun publishPick(story: PickStory): Completable {
        return PickApi.createPick(eid, story)
    }

    /**
     * With a title extra, the color is the themeColor extra or the default theme color, so it is
     * non-null and no network call is made.
     */
    fun loadTitleAndColor(): Single<Pair<String, Int?>> {
        val title = intent?.getStringExtra("title")
        val color =
            intent?.getIntExtra("themeColor",
                getColor(R.color.default_theme_color))
        return if (title != null) {
            Single.just(title to color)
        } else {
            EpisodeApi.get(eid).wrapEpisode().map { toPickInfo(it) }
        }
    }

    fun createPick(story: PickStory): Single<PickStory> {
        return PickApi.detectEmotion(eid, story)
    }

    fun hasTitle(): Boolean {
        return intent?.getStringExtra("title") != null
    }
}
