/*
 * Turns an InterestView into a tag-selection list. useInterestList creates an
 * InterestSelectPresenter and builds the RecyclerView adapter, whose chips all share that
 * presenter. It hands the list model's requester to the presenter's TagView, tints the confirm
 * button and wires it to submit. The returned TagPresenter is the same object the chips and the
 * confirm button use.
 */
package io.belvinor.android.podcast.app.interest.select

import androidx.recyclerview.widget.RecyclerView
import app.podcast.cosmos.R
import io.belvinor.android.podcast.app.binding.InterestTagItemBinding
import io.belvinor.android.podcast.app.interest.contract.TagPresenter
import io.belvinor.android.podcast.app.interest.select.chip.InterestChipViewHolder
import io.belvinor.android.podcast.remote.model.InterestTag
import io.belvinor.android.podcast.utils.view.background.applyDefaultCornerBackground
import io.belvinor.android.podcast.utils.view.inflater
import io.belvinor.android.podcast.utils.view.adapter.builder.createGeneric as makeNoStatus
import io.belvinor.android.podcast.utils.view.decoration.setPadding
import io.belvinor.android.podcast.utils.view.throttleClicks
import io.belvinor.android.sdk.ktx.dimen.DimenUtils

fun InterestView.useInterestList(
    callback: InterestCallback = EmptyInterestCallback()
): TagPresenter {
    // One callback object is shared by the presenter and the confirm-button handler.
    val tagPresenter = InterestSelectPresenter(this, callback)

    setupTagList(getRecyclerView(), tagPresenter)
    applyBackground(this)
    bindConfirmButton(this, tagPresenter, callback)

    return tagPresenter
}

private fun applyBackground(view: InterestView) {
    view.getConfirmView()
        .applyDefaultCornerBackground(R.color.c_bright_cyan)
}

private fun setupTagList(
    recyclerView: RecyclerView,
    tagPresenter: TagPresenter
) {
    // The builder result is used only for its model's requester, which is attached as the store
    // behind the presenter's TagView so tag updates reach this list.
    makeNoStatus<InterestTag>(recyclerView) {
        model {
            // Items are keyed by id, so tags with equal ids count as the same list item.
            setKeyFunction { it.id }
        }
        setViewHolder { p ->
            InterestChipViewHolder(
                InterestTagItemBinding.inflate(
                    p.inflater,
                    p,
                    false
                ),
                tagPresenter
            )
        }
        rv {
            setHoriFlowSpan(2)
            setScrollListener {
                // Padding of 22dp is converted to pixels with the RecyclerView's context inside
                // the scroll-listener setup.
                setPadding(DimenUtils.dpToPx(context, 22))
            }
        }
    }
        .model
        .requester
        .run { tagPresenter.getView().attach(this) }
}

private fun bindConfirmButton(
    view: InterestView,
    tagPresenter: TagPresenter,
    callback: InterestCallback
) {
    view.getConfirmView()
        .throttleClicks()
        .doOnNext {
            // submit runs before onConfirmed, so the selection is handed to the presenter before
            // the owner is told to dismiss.
            tagPresenter.submit()

            callback.onConfirmed()
        }
        .subscribe()
}
