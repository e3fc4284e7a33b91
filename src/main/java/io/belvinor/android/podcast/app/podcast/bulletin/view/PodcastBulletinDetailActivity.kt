/*
 * Hosts the bulletin detail screen. onCreate hides the status bar, inflates the binding, installs
 * shared-element transitions and sets the content view. It then hands the binding to
 * BulletinDetailBinder, which fills the views, may finish the activity, and reports the bulletin
 * id into id for page tracking. Enter and exit both use a 300 ms ChangeBounds. The card fades in
 * once the enter transition ends and fades out when the exit one starts. Going back posts a
 * BlurPageHolder event for the bulletin page after the default back handling.
 */
package io.belvinor.android.podcast.app.podcast.bulletin.view

import android.os.Bundle
import android.transition.ChangeBounds
import android.transition.Transition
import androidx.appcompat.app.AppCompatActivity
import com.ralrero.podcast.proto.ContentType
import com.ralrero.podcast.proto.PageName
import io.belvinor.android.podcast.app.binding.PodcastBulletinDetailBinding
import io.belvinor.android.podcast.app.widget.BlurPage
import io.belvinor.android.podcast.app.widget.BlurPageHolder
import io.belvinor.android.podcast.app.singleton.eventbus.EventBusHelper
import io.belvinor.android.podcast.utils.immersive.hideStatusBar
import io.belvinor.android.podcast.utils.track.pageinfo.PageInfo2
import io.belvinor.android.podcast.utils.view.animation.Interpolators
import io.belvinor.android.podcast.utils.view.animation.fadeIn
import io.belvinor.android.podcast.utils.view.animation.fadeOut
import io.belvinor.android.podcast.utils.view.inflater

class PodcastBulletinDetailActivity : AppCompatActivity(), PageInfo2 {

    /**
     * Stays null until the binder's callback sets it, and remains null if the bulletin has no id.
     */
    override var id: String? = null

    override val type: Any = ContentType.BULLETIN

    override val pageName: Any = PageName.PODCAST_BULLETIN

    private fun PodcastBulletinDetailBinding.setupTransitions() {
        // Each direction gets its own ChangeBounds from a separate call, so each listener is
        // attached to a different transition object.
        window.sharedElementEnterTransition =
            createSharedTransition().addListener(SharedEnterTransitionListener(this))
        window.sharedElementExitTransition =
            createSharedTransition().addListener(SharedExitTransitionListener(this))
    }

    private fun createSharedTransition(): Transition {
        return ChangeBounds()
            .setDuration(300)
            .setInterpolator(Interpolators.easeInGentle)
    }

    // Shows the card once the shared element has moved into place
    class SharedEnterTransitionListener(private val binding: PodcastBulletinDetailBinding) :
        Transition.TransitionListener {
        /**
         * The card appears only after the bounds change finishes, taking 150 ms.
         */
        override fun onTransitionEnd(transition: Transition) {
            binding.clCard.fadeIn(150)
        }

        override fun onTransitionResume(transition: Transition) {}
        override fun onTransitionPause(transition: Transition) {}
        override fun onTransitionCancel(transition: Transition) {}
        override fun onTransitionStart(transition: Transition) {}
    }

    // Hides the card as soon as the shared element starts moving back
    class SharedExitTransitionListener(private val binding: PodcastBulletinDetailBinding) :
        Transition.TransitionListener {
        override fun onTransitionStart(transition: Transition) {
            // The card fades out over 100 ms at the very start of the exit.
            binding.clCard.fadeOut(100)
        }

        override fun onTransitionEnd(transition: Transition) {}
        override fun onTransitionResume(transition: Transition) {}
        override fun onTransitionPause(transition: Transition) {}
        override fun onTransitionCancel(transition: Transition) {}
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        hideStatusBar()
        val binding = PodcastBulletinDetailBinding.inflate(inflater)
        // This must run before the binder, because the listeners capture this same binding whose
        // card they fade.
        binding.setupTransitions()
        setContentView(binding.root)

        // The lambda stores the parsed bulletin id in this activity's id property.
        BulletinDetailBinder().bind(binding) {
            this.id = it
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // The event is posted after super.onBackPressed has started finishing the activity.
        EventBusHelper.post(BlurPageHolder(BlurPage.Bulletin))
    }

}
