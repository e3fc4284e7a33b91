/*
 * Connects a share view to a collection share model. It mirrors podcast and text changes from the
 * model into the view, and passes the host presenter's podcasts and the user's text into the
 * model. When a target is picked it starts the share. Sharing needs at least two podcasts: the
 * OPML target shares a saved file, and every other target shares the created collection.
 */
package io.belvinor.android.podcast.app.share.presenter

import app.podcast.cosmos.R
import io.belvinor.android.podcast.app.singleton.event.ContentTracker
import io.belvinor.android.podcast.app.subscribe.contract.SubscribePresenter
import io.belvinor.android.podcast.app.share2.ShareCollectionView
import io.belvinor.android.podcast.app.share2.ShareDefaults
import io.belvinor.android.podcast.app.share2.ShareModel
import io.belvinor.android.podcast.app.share2.ShareView
import io.belvinor.android.podcast.app.share.model.PodCollectionShareModel
import io.belvinor.android.podcast.app.share.model.orDefaultName
import io.belvinor.android.podcast.app.share.model.orDefaultTitle
import io.belvinor.android.podcast.model.getThumbnailImageUrl
import io.belvinor.android.podcast.sso.share2.ShareButtonPanel
import io.belvinor.android.podcast.utils.format.ResourceUtils
import kotlin.math.min

internal class SharePresenterImpl(
    private val view: ShareCollectionView,
    hostPresenter: SubscribePresenter
) : ShareView {

    private val model: ShareModel = PodCollectionShareModel()

    override fun getNames(): List<String> = model.getTags()

    init {
        model.fetchPodcasts {
            // Shows at most three thumbnails; for example, five podcasts with four URLs show the
            // first three.
            view.setPictures(it.toList().mapNotNull { pod -> pod.getThumbnailImageUrl() }.let { urls -> urls.subList(0, min(urls.size, 3)) })
            view.showMessage("已选中${it.size}项")
        }

        model.onTextChanged { title, desc ->
            val invalidText = title.isNullOrEmpty() && desc.isNullOrEmpty()

            view.showShare(
                enabled = invalidText.not(),
                title = if (invalidText.not()) title.orDefaultTitle() else ResourceUtils.getString(R.string.edit_share_title),
                desc = desc.orDefaultName()
            )
        }

        hostPresenter.addPodcastsListener { model.setPodcasts(it) }
    }

    override fun setTitleAndDesc(title: String?, desc: String?) {
        // Default strings are stored as null, so a title equal to the default title counts as
        // blank for the text listener.
        model.setShareText(
            title = if (title == ShareDefaults.shareTitle) null else title,
            subtitle = if (desc == ShareDefaults.shareDesc) null else desc
        )
    }

    override fun getShareText(): Pair<String, String> {
        val (title, desc) = model.getShareText()

        return title.orDefaultTitle() to desc.orDefaultName()
    }

    override fun dismiss() {
        // Clearing the text notifies the text listener, which disables sharing in the view.
        model.setShareText(title = null, subtitle = null)
    }

    override fun showError(entry: ShareButtonPanel.ShareTarget) {
        // isEnabled is true with fewer than two podcasts, so only a toast is shown and nothing is
        // shared.
        if (model.isEnabled()) {
            view.showToast(R.string.share_pods_at_least_two)
            return
        }
        // Both callbacks run this before their null check, so the view is dismissed whether the
        // request succeeds or fails.
        val dismiss = view.dismissAction

        if (entry === ShareButtonPanel.ShareTarget.OPML) {
            model.loadCollectionFile {
                dismiss()

                if (it != null) {
                    val (collection, file) = it

                    val tracker = ContentTracker(view.pageNamePair)
                    tracker.withPodCollection(collection)
                    view.shareFile(file, tracker)
                }
            }
        } else {
            model.fetchCollection {
                dismiss()

                if (it != null) {
                    val tracker = ContentTracker(view.pageNamePair)
                    tracker.withPodCollection(it)
                    view.shareCollection(it, entry, tracker)
                }
            }
        }
    }

    override fun setLoading(loading: Boolean) {
        view.setVisible(loading)
    }
}
