/*
 * Footer row for an episode-collection list that shows either an add-all-to-playlist button or an
 * already-added state. bind takes a PlaylistAddedState and passes its added flag into updateState.
 * updateState restyles the icon, text, colours and background, and wires clicks on the layout to
 * the presenter's addToPlaylist.
 */
package io.belvinor.android.podcast.app.feed.viewholder

import com.jakewharton.rxbinding3.view.clicks
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.podcast.cosmos.R
import io.belvinor.android.podcast.app.binding.EpiCollFooterBinding
import io.belvinor.android.podcast.app.bottomsheet.epicoll.contract.CollectionContract
import io.belvinor.android.podcast.app.bottomsheet.epicoll.model.PlaylistAddedState
import io.belvinor.android.podcast.utils.view.adapter.builder.ItemBinder
import io.belvinor.android.podcast.utils.view.background.ShapeBackgrounds
import io.belvinor.android.podcast.utils.view.background.withDefaultCornerRadius
import io.belvinor.android.sdk.ktx.content.colorOf

class PlaylistAddViewHolder(
    binding: EpiCollFooterBinding,
    private val presenter: CollectionContract
) : ItemBinder, RecyclerView.ViewHolder(binding.root) {
    private val addPlaylistLayout: LinearLayout = binding.addPlaylistLayout
    private val addIcon: ImageView = binding.addIcon
    private val addText: TextView = binding.addText

    private fun updateState(enabled: Boolean) {
        addIcon.isVisible = enabled
        addText.setText(if (enabled) R.string.add_all_in_playlist else R.string.added_playlist)
        addText.setTextColor((addText.context).colorOf(if (enabled) R.color.c_bright_cyan else R.color.c_very_dark_grayish_blue_ar30))
        ShapeBackgrounds
            .roundRectFillColor(if (enabled) R.color.c_bright_cyan_ar10 else R.color.light_grayish_blue_f2)
            .withDefaultCornerRadius().apply(addPlaylistLayout)
        // Subscribing to clicks() below installs an OnClickListener, which makes the view
        // clickable again on Android. The filter on the captured enabled value is therefore what
        // keeps a disabled row from calling the presenter.
        addPlaylistLayout.isClickable = enabled
        // Clicks only reach the presenter while adding is possible
        addPlaylistLayout.clicks()
            .filter { enabled }
            .doOnNext { presenter.addToPlaylist() }
            .subscribe()
    }

    override fun bind(data: Any) {
        (data as? PlaylistAddedState)?.also {
            // added == true is passed in as enabled, which shows the icon, the add-all text and
            // cyan colours; false hides the icon and gives the grey added-playlist look.
            updateState(it.added)
        }
    }
}
