package io.belvinor.android.podcast.app.share2

import io.belvinor.android.podcast.sso.share2.ShareButtonPanel

interface ShareView {

    fun setLoading(loading: Boolean)

    fun getShareText(): Pair<String, String>

    fun dismiss()

    fun setTitleAndDesc(title: String?, desc: String?)

    fun getNames(): List<String>

    /**
     * Shares to the tapped target (OPML: the collection's saved file, else the collection itself);
     * with fewer than two podcasts it only shows a hint.
     */
    fun showError(target: ShareButtonPanel.ShareTarget)
}
