/*
 * Pushes a PodCollection's title, description and author onto a PodCollectionView in a single
 * pass.
 */
package io.belvinor.android.podcast.app.detail.presenter

import io.belvinor.android.podcast.app.detail.contract.PodCollectionBinder
import io.belvinor.android.podcast.app.detail.contract.PodCollectionView
import io.belvinor.android.podcast.model.getAvatarThumbnailUrl
import io.belvinor.android.podcast.remote.model.PodCollection

internal class PodCollectionPresenter(private val view: PodCollectionView) : PodCollectionBinder {

    override fun bindPodCollection(podColl: PodCollection) {
        view.showHeader(podColl.title, podColl.description)
        // author may be null; setAuthor is still called, then with a null avatar URL and a null
        // nickname.
        podColl.author.let {
            view.setAuthor(it?.getAvatarThumbnailUrl(), it?.nickname)
        }
    }
}
