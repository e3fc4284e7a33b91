/*
 * Shows a single pick in full screen, opened from a list card with shared-element transitions.
 * onCreate sets matching enter and exit bounds transitions, hides the status bar, inflates the
 * layout, sizes the pick text from the intent and hands the binding and intent to
 * PickDetailViewHelper. The helper's finish callback calls onBackPressed, so a root tap, missing
 * data and the back button all leave the same way. That way runs the dismiss animation and posts
 * the Pick blur event.
 */
package io.belvinor.android.podcast.app.pick.detail.view

import android.os.Bundle
import android.transition.ChangeBounds
import android.transition.Transition
import android.util.TypedValue
import androidx.appcompat.app.AppCompatActivity
import com.ralrero.podcast.proto.PageName
import io.belvinor.android.podcast.app.binding.PickDetailBinding
import io.belvinor.android.podcast.app.singleton.eventbus.EventBusHelper
import io.belvinor.android.podcast.app.widget.BlurPage
import io.belvinor.android.podcast.app.widget.BlurPageHolder
import io.belvinor.android.podcast.utils.immersive.hideStatusBar
import io.belvinor.android.podcast.utils.track.pageinfo.PageInfo2
import io.belvinor.android.podcast.utils.view.animation.Interpolators
import io.belvinor.android.podcast.utils.rxbinding.context
import io.belvinor.android.sdk.ktx.dimen.dp

class EpisodePickDetailActivity : AppCompatActivity(), PageInfo2 {
    override val pageName: PageName
        get() = PageName.PICK_SHOW_MORE
    override val isTrackable = true

    lateinit var viewHelper: PickDetailViewHelper

    /**
     * Each call builds a new 400 ms bounds change with the accelerateDeep interpolator, so enter
     * and exit get separate but identical transitions.
     */
    private fun createSharedElementTransition(): Transition = ChangeBounds()
        .setDuration(400)
        .setInterpolator(Interpolators.accelerateDeep)

    /**
     * The launcher passes the card's size in pixels and it is applied in pixels, so the text keeps
     * that size. Without the extra the size falls back to 15dp converted to pixels.
     */
    private fun PickDetailBinding.applyTextSize() {

        val defaultTextSizeInPx = this.context.dp(15).toFloat()
        val textSizePx = intent.getFloatExtra(
            "pick_text_size",
            defaultTextSizeInPx
        )

        discoverPick.tvPickContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizePx)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window.sharedElementEnterTransition = createSharedElementTransition()
        window.sharedElementExitTransition = createSharedElementTransition()

        hideStatusBar()

        val binding = PickDetailBinding.inflate(layoutInflater)

        binding.applyTextSize()

        setContentView(binding.root)

        // The lateinit field is read in onBackPressed, so it must be assigned before any back
        // press can arrive.
        viewHelper = PickDetailViewHelper(binding, intent) {
            onBackPressed()
        }.apply {
            load()
        }
    }

    /**
     * super runs first and starts finishing with the shared-element return. The helper's dismiss
     * animation and the blur event follow.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        viewHelper.dismissPick()
        EventBusHelper.post(BlurPageHolder(BlurPage.Pick))
    }

    companion object
}
