/*
 * Wires the collection sheet together. A CollectionPresenterImpl is the page source, a
 * CollectionDialogView wraps the dialog and list, and a CollectionContractImpl joins them and is
 * the object the view holders call. The adapter is built with createSimple, and its store is then
 * handed back to the model so the model can refresh and add rows. The order matters: the holders
 * capture presenter, so it must exist before createSimple. setModel must come after createSimple,
 * because the build result exists only then.
 */
package io.belvinor.android.podcast.app.bottomsheet.epicoll.view

import android.app.Dialog
import androidx.recyclerview.widget.RecyclerView
import io.belvinor.android.podcast.app.binding.EpiCollFooterBinding
import io.belvinor.android.podcast.app.binding.EpiCollHeaderBinding
import io.belvinor.android.podcast.app.binding.EpisodeNormalHolderBinding
import io.belvinor.android.podcast.app.bottomsheet.epicoll.contract.CollectionContract
import io.belvinor.android.podcast.app.bottomsheet.epicoll.model.CollectionPresenterImpl
import io.belvinor.android.podcast.app.bottomsheet.epicoll.model.PlaylistAddedState
import io.belvinor.android.podcast.app.bottomsheet.epicoll.presenter.CollectionContractImpl
import io.belvinor.android.podcast.app.feed.viewholder.DelegateViewHolder
import io.belvinor.android.podcast.app.feed.viewholder.EpisodeViewHolder
import io.belvinor.android.podcast.app.feed.viewholder.PlaylistAddViewHolder
import io.belvinor.android.podcast.app.i.a.b.bindEpisodeEvents
import io.belvinor.android.podcast.model.eid
import io.belvinor.android.podcast.model.wrapper.model.EpisodeWrapper
import io.belvinor.android.podcast.utils.view.adapter.builder.createSimple
import io.belvinor.android.podcast.utils.view.inflater

class CollectionDialogFactory {

  fun create(id: String, rvList: RecyclerView, dialog: Dialog): CollectionContract {
    val collectionModel = CollectionPresenterImpl(id)
    val dialogView = CollectionDialogView(dialog, rvList)
    val presenter = CollectionContractImpl(dialogView, collectionModel)

    val result = rvList
        .createSimple {
          model {
            // The lambda calls getCollection on each use, so the header follows the latest loaded
            // collection.
            setHeaderProvider { collectionModel.getCollection() }
            setModel(collectionModel)
            // Only episode rows yield a title; the header item and footer state give null.
            setTitleGetter { (it as? EpisodeWrapper)?.eid }
          }

          vh {
            // Rows of view type 0, items without a typed factory, are bound as episodes.
            setFirstFactory { p ->
              EpisodeViewHolder(EpisodeNormalHolderBinding.inflate(p.context.inflater, p, false), presenter)
            }

            // Footer rows are matched by the PlaylistAddedState class and bound to the same
            // presenter.
            registerFactory(PlaylistAddedState::class.java) {
              PlaylistAddViewHolder(EpiCollFooterBinding.inflate(it.context.inflater, it, false), presenter)
            }

            setSecondFactory {
              DelegateViewHolder(
                  EpiCollHeaderBinding.inflate(it.context.inflater, it, false),
                  presenter
              )
            }
          }
        }

    // Binds episode events for this list store to the same presenter that the holders use.
    rvList.context
        .bindEpisodeEvents(result.model.requester, presenter)
    collectionModel.setModel(result.model)

    return presenter
  }
}
