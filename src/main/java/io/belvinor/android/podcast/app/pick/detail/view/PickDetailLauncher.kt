/*
 * Opens the pick detail screen from a list card. It tracks the click and packs the pick, its text
 * size in pixels and a flag for a card with no episode cover into the intent. Four card views are
 * paired with transition names so the detail screen can grow its matching views from their bounds.
 * After start, a blur is shown over the list's activity.
 */
package io.belvinor.android.podcast.app.pick.detail.view

import io.belvinor.android.podcast.app.pick.holder.episodeCoverView
import io.belvinor.android.podcast.app.pick.holder.episodeLayout
import io.belvinor.android.podcast.app.pick.holder.rootView
import io.belvinor.android.podcast.app.pick.holder.pickContentView
import io.belvinor.android.podcast.app.pick.holder.divideView
import android.app.ActivityOptions
import android.content.Intent
import androidx.core.util.toAndroidPair
import io.belvinor.android.podcast.app.pick.holder.PickViewHolder
import io.belvinor.android.podcast.app.singleton.event.getPageNamesOfView
import io.belvinor.android.podcast.app.track.trackPickDetailClick
import io.belvinor.android.podcast.app.widget.blur.showBlur
import io.belvinor.android.podcast.model.wrapper.model.PickWrapper
import io.belvinor.android.podcast.utils.view.activity.findActivityFromView

fun PickViewHolder.startPickDetailWithTrack(pickWrapper: PickWrapper, textSizePx: Float) {
    trackPickDetailClick(pickWrapper, rootView.getPageNamesOfView())

    val intent = Intent(rootView.context, EpisodePickDetailActivity::class.java)
    intent.putExtra("pick_data", pickWrapper)
    intent.putExtra("pick_text_size", textSizePx)
    // True when the holder has no cover view. The detail screen reads it as have_avatar_before and
    // passes it to both its enter and dismiss animations.
    intent.putExtra("have_avatar_before", episodeCoverView == null)

    val activity = rootView.findActivityFromView()
    // Each pair links a card view to a transition name. The detail view with the same name
    // animates from that view's bounds.
    val options = ActivityOptions.makeSceneTransitionAnimation(
        activity,
        (episodeLayout.root to "PickEpisode").toAndroidPair(),
        (rootView to "PickWrapper").toAndroidPair(),
        (divideView to "PickDivider").toAndroidPair(),
        (pickContentView to "PickContent").toAndroidPair()
    )

    rootView.context.startActivity(intent, options.toBundle())

    // Posted to the root view's queue, so the blur starts on a later message, after startActivity
    // has returned.
    rootView.post {
        runDelayedAnimation()
    }
}

/**
 * Blurs the host activity with radius 25 over 280 ms. When the view yields no activity, nothing
 * happens.
 */
private fun PickViewHolder.runDelayedAnimation() {
    val activity = rootView.findActivityFromView()
    if (activity != null) {
        activity.showBlur(blurRadius = 25, duration = 280)
    }
}
