/*
 * Hosts the comment replies screen and exposes page info marked as trackable; setup and event
 * handling are done by CommentRepliesPresenter.
 */
package io.belvinor.android.podcast.app.comment.view.comment

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.ralrero.podcast.proto.ContentType
import com.ralrero.podcast.proto.PageName
import io.belvinor.android.podcast.app.binding.CommentsBinding
import io.belvinor.android.podcast.utils.track.pageinfo.PageInfo
import io.belvinor.android.podcast.utils.immersive.applyStatusBarMode

class CommentRepliesActivity : AppCompatActivity(), PageInfo {
    override val pageName: Any = PageName.COMMENT_DETAIL

    override val type: Any? = ContentType.COMMENT

    /**
     * Stays null until onCreate reads the "id" intent extra.
     */
    override var id: String? = null

    override val isTrackable: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyStatusBarMode(0)
        val binding = CommentsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // bind may finish the activity when the intent has no id; the id is still read afterwards
        // and then stays null.
        presenter.bind(binding)

        id = presenter.getIdFromIntent(this)

    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.unregister()
    }

    /**
     * Created along with the activity, so the presenter registers on the event bus before
     * onCreate; onDestroy unregisters it.
     */
    private val presenter = CommentRepliesPresenter()
}
