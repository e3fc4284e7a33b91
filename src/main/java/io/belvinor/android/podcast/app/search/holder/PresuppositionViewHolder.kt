/*
 * RecyclerView holder that builds one presenter from its view binding when constructed and reuses
 * it for every later bind, handing each Presupposition item to it.
 */
package io.belvinor.android.podcast.app.search.holder

import androidx.recyclerview.widget.RecyclerView
import io.belvinor.android.podcast.app.binding.ViewHolderPresuppositionBinding
import io.belvinor.android.podcast.app.presupposition.view.SearchPresetBinder as PresuppositionPresenterFactory
import io.belvinor.android.podcast.remote.model.Presupposition
import io.belvinor.android.podcast.utils.view.adapter.builder.ItemBinder

class PresuppositionViewHolder(binding: ViewHolderPresuppositionBinding) :
    RecyclerView.ViewHolder(binding.root),
    ItemBinder {

    private val presenter = PresuppositionPresenterFactory().createPresenter(binding)

    /**
     * Items of any other type are ignored, so the views keep whatever was last bound.
     */
    override fun bind(data: Any) {
        if (data is Presupposition) {
            presenter.setPresupposition(data)
        }
    }
}
