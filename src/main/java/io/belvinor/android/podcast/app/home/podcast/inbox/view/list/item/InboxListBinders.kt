/*
 * Binds the two empty-inbox cards: a default card with an import entry, and a no-subscription card
 * that also shows interest tags. Each public function delegates to a private binding extension
 * that styles the card corners and attaches the same click handler, which routes to the import
 * list and sends one tracking event per click.
 */
package io.belvinor.android.podcast.app.home.podcast.inbox.view.list.item

import android.view.View
import app.podcast.cosmos.R
import router.startRouter
import io.belvinor.android.podcast.app.interest.select.InterestView
import io.belvinor.android.podcast.app.interest.select.ViewWrapper
import io.belvinor.android.podcast.app.interest.select.useInterestList
import io.belvinor.android.podcast.app.binding.InboxEmptyDefaultBinding
import io.belvinor.android.podcast.app.binding.InboxNoSubscribeEmptyBinding
import io.belvinor.android.podcast.app.inbox.guide.contract.GuideView
import io.belvinor.android.podcast.app.singleton.event.addClickEvent
import io.belvinor.android.podcast.app.singleton.event.addPageNames
import io.belvinor.android.podcast.app.singleton.event.getPageNamesOfView
import io.belvinor.android.podcast.app.singleton.event.trackEvent as track
import io.belvinor.android.podcast.utils.view.background.applyCornerBackground
import io.belvinor.android.podcast.utils.view.background.applyDefaultCornerBackground
import io.belvinor.android.podcast.utils.view.throttleClicks
import io.belvinor.android.podcast.utils.rxbinding.context
import io.belvinor.android.sdk.ktx.dimen.dp2px
import io.belvinor.android.sdk.ktx.view.roundCorners

fun bindImport(binding: InboxEmptyDefaultBinding) {
    binding.bindImportView()
}

fun bindList(binding: InboxNoSubscribeEmptyBinding, guideView: GuideView) {
    binding.bindListView(guideView)
}

private fun InboxEmptyDefaultBinding.bindImportView() {
    cardView.roundCorners(context.dp2px(5))
    importBg.applyDefaultCornerBackground(R.color.light_grayish_blue_e9)
    layImport.setupImportListener()
}

private fun InboxNoSubscribeEmptyBinding.bindListView(guideView: GuideView) {
    cardView.applyCornerBackground(R.color.c_white, 5f)
    // Each tag list the guide view emits goes to setTags on the interest list built over
    // recyclerView and doneText, so the guide decides when tags refresh.
    guideView.observeInterestTags(
        InterestView(
            "episode_inbox",
            ViewWrapper(recyclerView, doneText)
        ).useInterestList()::setTags
    )
    // Only importText is clickable here, while the default card attaches the handler to the whole
    // layImport view.
    importText.setupImportListener()
}

/**
 * The handler runs on the throttleClicks stream and passes this view on, so openImportList uses
 * its context and page names.
 */
private fun View.setupImportListener() {
    throttleClicks()
        .doOnNext { openImportList(this) }
        .subscribe()
}

// Opens the import page and reports the guide click
private fun openImportList(view: View) {
    view.context.startRouter(
        "cosmos://page.cos/importList"
    )
    track {
        addPageNames(getPageNamesOfView(view))
        contentAddInfo {
            type = "NEW_USER_GUIDE"
        }
        addClickEvent("import_guide_click")
    }
}
