/*
 * Adapts the EpisodePageView calls onto the views of a DiscoverPickerViewHolderBinding, and holds
 * no state of its own beyond that binding. Each override takes its arguments and writes them into
 * one or more bound views. Images go through load2, with either a rounded-rect placeholder or a
 * circle border. Counts are written as plain strings. Rich text is assembled through SliceBuilder.
 */
package io.belvinor.android.podcast.app.episode.view2

import android.graphics.Bitmap
import android.view.View
import androidx.core.view.isVisible
import app.podcast.cosmos.R
import com.ralrero.podcast.proto.PageName
import io.belvinor.android.podcast.app.binding.DiscoverPickerViewHolderBinding
import io.belvinor.android.podcast.app.episode.view.EpisodePageView
import io.belvinor.android.podcast.app.singleton.event.getRootPageNames
import io.belvinor.android.podcast.glide.roundRectPlaceholder
import io.belvinor.android.podcast.model.wrapper.model.EpisodeWrapper
import io.belvinor.android.podcast.utils.format.getString as getResString
import io.belvinor.android.podcast.utils.rxbinding.getContext
import io.belvinor.android.podcast.utils.view.click.ClickUtils.applyText as text
import io.belvinor.android.sdk.glide.load2
import io.belvinor.android.sdk.glide.transform.CircleBorderTransformation
import io.belvinor.android.sdk.ktx.dimen.dpToPx
import io.belvinor.android.sdk.ktx.view.viewIf
import io.belvinor.android.widget.slicetext.SliceTextHelper
import io.belvinor.android.widget.slicetext.builder.SliceBuilder
import io.belvinor.android.widget.slicetext.builder.buildSlices
import router.startRouter as openPath

class EpisodeCommentView(
    private val binding: DiscoverPickerViewHolderBinding
) : EpisodePageView {

    override fun setSubtitle(s: String?) {
        // The string is used as the image source for podImage, with a rounded-rect placeholder
        // built from the binding's context.
        binding.podImage.load2<Bitmap>(s) {
            roundRectPlaceholder(binding.getContext())
        }
    }

    override fun setDescription(podTitle: String) {
        binding.podText.text = podTitle
    }

    override fun setOnViewClick(block: (View) -> Unit) {
        // The block is invoked right away with the root view, so nothing is stored or registered
        // for later.
        block(binding.root)
    }

    override fun setExpanded(isExpanded: Boolean) {
        // Setting isVisible to false makes the view GONE, so the comment layout takes no space
        // when collapsed.
        binding.commentLayout.isVisible = isExpanded
    }

    override fun setSelection(listenerCount: Int, commentCount: Int) {
        // Counts are written without formatting, so 1200 shows as "1200".
        binding.playCountText.text = listenerCount.toString()
        binding.commentCountText.text = commentCount.toString()
    }

    override fun showEpisode(episodeWrapper: EpisodeWrapper) {
        binding.playButton.apply {
            bindEpisode(episodeWrapper)
            // Marks the play button's tracking info with the content type EDITOR_PICK.
            setTrackInfoBlock {
                contentAddInfo {
                    type = "EDITOR_PICK"
                }
            }
        }
    }

    override fun setSliceTextListener(block: SliceBuilder.() -> Unit) {
        binding.commentText.buildSlices(block)
        // This runs after buildSlices, so the hot_comment string is applied to commentText last.
        text(
            binding.commentText,
            getResString(R.string.hot_comment)
        )
    }

    override fun setSliceTextClickListener(block: SliceBuilder.() -> Unit) {
        with(binding.episodeText) {
            // The builder is bound to episodeText, and its slices become that same view's text.
            val builder = SliceBuilder(this)
            block(builder)
            text = SliceTextHelper.run { builder.getSlices().buildText() }
        }
    }

    override val pageNames: Pair<PageName, PageName>
        get() = getRootPageNames(binding)

    override fun setTitle(path: String) {
        // Opens the given path through the router instead of displaying it.
        binding.getContext().openPath(path)
    }

    override fun setTags(avatarUrls: List<String>) {
        // Each avatar slot takes the url at its index; slots without a url are not loaded
        listOf(binding.audienceImage1, binding.audienceImage2, binding.audienceImage3)
            .forEachIndexed { index, imageView ->
                val url = avatarUrls.getOrNull(index)
                // viewIf yields null for a null or empty url, so the safe call skips loading; with
                // two urls, the third slot is left untouched.
                imageView.viewIf { !url.isNullOrEmpty() }?.load2<Bitmap>(url) {
                    transform(CircleBorderTransformation(binding.getContext().dpToPx(1.5f).toInt()))
                }
            }
    }
}
