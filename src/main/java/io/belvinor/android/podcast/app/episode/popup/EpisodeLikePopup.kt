/*
 * Shows a like guide in a bottom sheet, gated by a persisted flag. Whether the sheet was shown or
 * not, showLikePopup clears the flag, so each stored true yields at most one showing.
 * shouldShowLikePopup only reads the flag.
 */
package io.belvinor.android.podcast.app.episode.popup

import androidx.appcompat.app.AppCompatActivity
import io.belvinor.android.podcast.app.binding.EpisodeLikeGuideBinding
import io.belvinor.android.podcast.utils.preference.PersistenceHolder
import io.belvinor.android.podcast.utils.view.dialog.createBottomSheet
import io.belvinor.android.podcast.utils.view.dialog.dismissSafely
import io.belvinor.android.podcast.utils.view.dialog.showSafely
import io.belvinor.android.podcast.utils.view.throttleClicks
import io.belvinor.android.podcast.widget.dialog.ElegantBottomSheet

/**
 * A missing entry reads as false, so the guide appears only after something stores true under this
 * key.
 */
private const val KEY_SHOULD_SHOW_LIKE_POPUP = "should_show_episode_like_popup"

/**
 * The Unit argument is the click emission and is ignored.
 */
private fun dismissBottomSheet(
    it: Unit,
    bottomSheet: ElegantBottomSheet,
) {
    bottomSheet.dismissSafely()
}

fun shouldShowLikePopup(): Boolean {
    // Read-only; unlike showLikePopup it leaves the flag as it is.
    return PersistenceHolder.instance[KEY_SHOULD_SHOW_LIKE_POPUP, false]
}

fun showLikePopup(activity: AppCompatActivity, dismissBlock: () -> Unit) {
    if (PersistenceHolder.instance[KEY_SHOULD_SHOW_LIKE_POPUP, false]) {
        val binding = EpisodeLikeGuideBinding.inflate(activity.layoutInflater, null, false)
        val bottomSheet = activity.createBottomSheet(binding.root, true)
        // Both buttons close the sheet the same way.
        listOf(binding.iKnow, binding.cancel).forEach {
            it.throttleClicks()
                .doOnNext { dismissBottomSheet(it, bottomSheet) }
                .subscribe()
        }
        // The animation starts 400 ms later, posted on the animation view itself.
        binding.guideAnimation.postDelayed({
            startLikeAnimation(binding)
        }, 400)
        // Runs on every dismissal, including the two button clicks above.
        bottomSheet.setOnDismissListener {
            dismissBlock()
        }
        bottomSheet.showSafely()
    }
    // Runs outside the if, so calling this with the flag already false just writes false again.
    PersistenceHolder.instance[KEY_SHOULD_SHOW_LIKE_POPUP] = false
}

private fun startLikeAnimation(binding: EpisodeLikeGuideBinding) {
    binding.guideAnimation.playAnimation()
}
