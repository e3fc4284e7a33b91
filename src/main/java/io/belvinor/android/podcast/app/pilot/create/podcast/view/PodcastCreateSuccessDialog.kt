/*
 * Shows a confirmation dialog after a podcast is created, with the given cover drawable and a
 * button that closes it. A single persisted boolean flag, not tied to any user, gates it, so after
 * the first time every later call returns at once.
 */
package io.belvinor.android.podcast.app.pilot.create.podcast.view

import android.content.Context
import android.graphics.drawable.Drawable
import app.podcast.cosmos.R
import io.belvinor.android.podcast.app.binding.CoverTipsBinding
import io.belvinor.android.podcast.utils.preference.PersistenceHolder
import io.belvinor.android.podcast.utils.view.dialog.dismissSafely
import io.belvinor.android.podcast.utils.view.dialog.showDialog
import io.belvinor.android.podcast.utils.view.throttleClicks

class PodcastCreateSuccessDialog {
    fun showCreateSuccess(context: Context, drawable: Drawable) {
        val persistence = PersistenceHolder.storage
        // already shown
        if (persistence.getWithDefault("is_podcast_create_success_already_shown", false)) {
            return
        }
        // show
        persistence.put("is_podcast_create_success_already_shown", true)
        context.showDialog(R.layout.layout_record_create_success) { dialog, view ->
            val binding = CoverTipsBinding.bind(view)
            binding.knowButton.throttleClicks().doOnNext { dialog.dismissSafely() }.subscribe()
            binding.cover.setImageDrawable(drawable)
        }
    }
}
