/*
 * Sets up the subscription list: builds the RecyclerView through RvBuilder, passes the built
 * model's requester to the list view, and links presenter events to layout switching. One
 * ViewModeController per bind is shared. The position function reads its cover mode to choose view
 * type 11 or 12, and its listener passes each style value on to a LayoutStyleManager. Presenter
 * dismiss events toggle the style. Entering edit mode switches to cover first and then sets choose
 * mode. The requester is bound before the layout listeners are registered.
 */
package io.belvinor.android.podcast.app.feed.layoutstyle

import io.belvinor.android.podcast.app.binding.PodShareBinding
import io.belvinor.android.podcast.app.binding.ViewHolderSubscribeCoverBinding
import io.belvinor.android.podcast.app.binding.ViewHolderSubscribeListBinding
import io.belvinor.android.podcast.app.subscribe.contract.SubscribeListView
import io.belvinor.android.podcast.app.subscribe.contract.SubscribePresenter
import io.belvinor.android.podcast.app.subscribe.model.SubPodWrapper
import io.belvinor.android.podcast.app.subscribe.presenter.ViewModeController
import io.belvinor.android.podcast.app.subscribe.view.list.item.AnchorPodcastViewHolder
import io.belvinor.android.podcast.app.subscribe.view.list.item.HostPodcastViewHolder
import io.belvinor.android.podcast.app.subscribe.view.list.item.createView as createImportListView
import io.belvinor.android.podcast.utils.rxbinding.context
import io.belvinor.android.podcast.utils.view.inflater
import io.belvinor.android.podcast.utils.view.adapter.builder.ItemDiffCallback
import io.belvinor.android.podcast.utils.view.adapter.builder.RvBuilder

class ListBinder {

    fun bind(binding: PodShareBinding, model: SubscribeListView, presenter: SubscribePresenter) {
        val viewModeController = ViewModeController(model)
        val rvBuilder = initRvBuilder(binding, model, presenter, viewModeController)
        // make() is called only after the model, view holder and rv sections are all configured,
        // so the requester comes from the fully set-up builder.
        model.bindRequester(rvBuilder.make().model.requester)
        initLayoutStyle(model, presenter, binding, viewModeController)
    }

    private fun initRvBuilder(
        binding: PodShareBinding,
        model: SubscribeListView,
        presenter: SubscribePresenter,
        viewModeController: ViewModeController
    ): RvBuilder<SubPodWrapper> {
        val rvBuilder = RvBuilder(SubPodWrapper::class.java, binding.rvList)
        rvBuilder.model {
            // An item's title is its raw pid.
            setTitleGetter { it.raw.pid }
            setModel(model)
            // view type 11 in cover mode, 12 otherwise
            setPositionFunction { _, _ ->
                if (viewModeController.isCoverMode) {
                    11
                } else {
                    12
                }
            }
            setDiffCallback(object : ItemDiffCallback<Any>() {
                // If two wrappers differ in chooseMode, they are reported as different items even
                // when the base check would match them. This way a choose-mode change is never
                // treated as the same item.
                override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
                    if (oldItem is SubPodWrapper &&
                        newItem is SubPodWrapper
                    ) {
                        if (oldItem.chooseMode != newItem.chooseMode)
                            return false
                    }
                    return super.areItemsTheSame(oldItem, newItem)
                }
            })
        }
        rvBuilder.vh {
            status {
                // The status view is created from the imported createView, using the binding's
                // context.
                addViewItem { createImportListView(binding.context) }
            }

            // Key 11 matches the cover-mode type returned by the position function; of the two
            // holders, only this one is given the presenter.
            putFactory(11) { parent ->
                HostPodcastViewHolder(
                    ViewHolderSubscribeCoverBinding.inflate(parent.inflater, parent, false),
                    presenter
                )
            }

            // Key 12 is the non-cover type; if the position function returns any key other than
            // these two, no factory is registered for it here.
            putFactory(12) { parent ->
                AnchorPodcastViewHolder(
                    ViewHolderSubscribeListBinding.inflate(parent.inflater, parent, false)
                )
            }
        }
        rvBuilder.rv {
            // The refresh layout is attached to the list through the rv section.
            setRefreshLayout(binding.layRefresh)
        }
        return rvBuilder
    }

    private fun initLayoutStyle(
        model: SubscribeListView,
        presenter: SubscribePresenter,
        binding: PodShareBinding,
        viewModeController: ViewModeController
    ) {
        // A new manager is created on each bind, so its lazily built layout managers and
        // decorations belong to that bind only.
        val layoutStyleManager = LayoutStyleManager(binding.rvList)

        viewModeController.setListener {
            // The style passed in is read as 1 for the grid and any other value for the list.
            layoutStyleManager.updateLayoutStyle(it)
        }
        presenter.addDismissListener {
            viewModeController.toggleStyle()
        }
        // When edit mode ends, the style is left as it is, and only choose mode is turned off.
        presenter.addEditModeListener { isEdit ->
            if (isEdit) {
                viewModeController.switchToCover()
            }
            model.setChooseMode(isEdit)
        }
    }

}
