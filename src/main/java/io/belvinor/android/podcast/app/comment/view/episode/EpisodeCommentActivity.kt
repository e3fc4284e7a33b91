/*
 * Hosts the episode comment screen. onCreate sets the status bar mode, inflates CommentsBinding,
 * hands it to an EpisodeCommentPresenter, then stores the episode id from the intent as this
 * page's id for tracking. Later lifecycle callbacks go to the same presenter: resume and pause
 * switch its draft view's loading state, and destroy unregisters it from the event bus.
 */
package io.belvinor.android.podcast.app.comment.view.episode

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.ralrero.podcast.proto.ContentType
import com.ralrero.podcast.proto.PageName
import io.belvinor.android.podcast.app.binding.CommentsBinding
import io.belvinor.android.podcast.utils.immersive.applyStatusBarMode
import io.belvinor.android.podcast.utils.track.pageinfo.PageInfo2

class EpisodeCommentActivity : AppCompatActivity(), PageInfo2 {

    companion object {
    }

    override var id: String? = null
    /**
     * Built with the activity, so the presenter's init registers it on the event bus before
     * onCreate runs. onDestroy is the matching unregister.
     */
    private val presenter = EpisodeCommentPresenter()

    /**
     * Renamed on the JVM because the `id` property already compiles to a setter with this name and
     * signature.
     */
    @JvmName("assignId")
    fun setId(value: String?) {
        id = value
    }

    override val event get() = super.event

    override val isTrackable: Boolean
        get() = true

    override val pageName get() = PageName.EPISODE_COMMENT

    override val type get() = ContentType.EPISODE

    fun isExcluded(): Boolean {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyStatusBarMode(this, 0)

        val binding = CommentsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        presenter.bind(binding)
        // Runs after bind. If bind finished the activity for lack of an id, this stores null.
        setId(presenter.getEpisodeId(this))
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.unregister()
    }

    override fun onPause() {
        super.onPause()
        presenter.setActive(false)
    }

    override fun onResume() {
        super.onResume()
        presenter.setActive(true)
    }
}
