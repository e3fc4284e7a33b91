/*
 * Hosts the related-episode section in a fragment. The Fragment constructor inflates the layout,
 * and the inflated view is then bound to a controller using an episode id and a title color read
 * from the arguments. Loading state from outside goes to the controller, which does nothing with
 * it until the view has been bound.
 */
package io.belvinor.android.podcast.app.relatedepisode

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.podcast.cosmos.R
import io.belvinor.android.podcast.app.binding.RelatedEpisodeBinding2
import io.belvinor.android.podcast.app.relatedepisode.view.RelatedEpisodeController
import io.belvinor.android.sdk.ktx.content.color

class RelatedEpisodeFragment : Fragment(R.layout.fragment_related_episode) {

    private val controller = RelatedEpisodeController()

    fun setLoading(loading: Boolean) {
        controller.setLoading(loading)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return super.onCreateView(inflater, container, savedInstanceState)?.also {
            val eid = arguments?.getString("eid")
                .orEmpty()
            // getInt returns 0 for a missing key, so the default color is used only when there are
            // no arguments at all.
            val theme = arguments?.getInt("theme_color")
                ?: context?.color(R.color.default_theme_color)
            // A null color means there were neither arguments nor a context, so the controller
            // stays unbound.
            if (theme != null) controller.bind(RelatedEpisodeBinding2.bind(it), eid, theme)
        }
    }
}
