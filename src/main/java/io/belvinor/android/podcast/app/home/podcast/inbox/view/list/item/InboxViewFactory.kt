/*
 * Produces the placeholder views the inbox list shows when it has no content, and logs a view
 * event for the interest guide. emptyView is a lazily built image placeholder. getView picks, by
 * isInterestGuideGroup, between the no-subscribe layout bound to the presenter and the default
 * empty layout, and caches whichever it builds first. trackContentView records a content_view
 * event typed GUIDE_INTEREST.
 */
package io.belvinor.android.podcast.app.home.podcast.inbox.view.list.item

import android.content.Context
import android.view.View
import app.podcast.cosmos.R
import com.ralrero.podcast.proto.ContentType
import io.belvinor.android.podcast.app.binding.InboxEmptyDefaultBinding
import io.belvinor.android.podcast.app.binding.InboxNoSubscribeEmptyBinding
import io.belvinor.android.podcast.app.inbox.guide.contract.GuideView
import io.belvinor.android.podcast.app.singleton.event.addPageNames
import io.belvinor.android.podcast.app.singleton.event.addViewEvent
import io.belvinor.android.podcast.app.singleton.event.getPageNamesOfView
import io.belvinor.android.podcast.app.singleton.event.trackEvent
import io.belvinor.android.podcast.utils.view.createFrame
import io.belvinor.android.podcast.utils.view.getInflater
import io.belvinor.android.podcast.utils.view.empty.createImagePlaceholder

class InboxViewFactory(private val context: Context) {

    val emptyView by lazy {
        context.createImagePlaceholder(
            R.drawable.illustration_status_inbox_clear,
            R.string.status_inbox_clear
        )
    }

    /**
     * Set by the first getView call and returned from then on, so a later change in
     * isInterestGuideGroup, or a different presenter, does not switch the layout.
     */
    private var cachedView: View? = null

    private fun createSubscribedView(presenter: GuideView): View {
        // The new frame only supplies layout params; with attachToParent false the inflated root
        // is returned detached.
        return InboxNoSubscribeEmptyBinding.inflate(
            context.getInflater(),
            createFrame(context),
            false
        ).apply { bindList(this, presenter) }.root
    }

    private fun createEmptyView(): View {
        return InboxEmptyDefaultBinding.inflate(
            context.getInflater(),
            createFrame(context),
            false
        ).apply { bindImport(this) }.root
    }

    private fun createView(presenter: GuideView): View {
        return if (presenter.isInterestGuideGroup()) {
            createSubscribedView(presenter)
        } else {
            createEmptyView()
        }
    }

    fun getView(presenter: GuideView): View {
        return cachedView ?: createView(presenter).also { cachedView = it }
    }

    fun trackContentView(presenter: GuideView) {
        if (presenter.isInterestGuideGroup()) {
            trackEvent {
                // Reading emptyView here forces its lazy creation, even when only the getView
                // layout is on screen.
                addPageNames(getPageNamesOfView(emptyView))
                updateContentInfo { type = ContentType.GUIDE_INTEREST }
                addViewEvent("content_view")
            }
        }
    }
}
