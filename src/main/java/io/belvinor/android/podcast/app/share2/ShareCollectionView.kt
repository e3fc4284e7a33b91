/*
 * Operations a screen offers for sharing a collection: share text and pictures, toasts and
 * messages, visibility, sharing a file with a tracker, sharing a collection to a chosen target,
 * and a dismiss action.
 */
package io.belvinor.android.podcast.app.share2

import com.ralrero.podcast.proto.PageName
import io.belvinor.android.podcast.remote.model.PodCollection
import io.belvinor.android.podcast.sso.share.ShareEventTracker
import io.belvinor.android.podcast.sso.share2.ShareButtonPanel
import java.io.File

interface ShareCollectionView {

    /**
     * The enabled flag travels with the title and description in one call.
     */
    fun showShare(enabled: Boolean, title: String, desc: String)

    fun showToast(messageRes: Int)

    fun setVisible(visible: Boolean)

    fun shareFile(file: File, tracker: ShareEventTracker)

    val dismissAction: () -> Unit

    fun showMessage(message: String)

    fun setPictures(picUrls: List<String>)

    val pageNamePair: Pair<PageName, PageName>

    /**
     * Collection, channel and tracker are always required.
     */
    fun shareCollection(
        collection: PodCollection,
        channel: ShareButtonPanel.ShareTarget,
        tracker: ShareEventTracker,
    )
}
