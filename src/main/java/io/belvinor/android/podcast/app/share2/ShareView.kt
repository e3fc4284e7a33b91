package io.belvinor.android.podcast.app.share2

import io.belvinor.android.podcast.sso.share2.ShareButtonPanel

interface ShareView {

    fun setLoading(loading: Boolean)

    fun getShareText(): Pair<String, String>

    fun dismiss()

    fun setTitleAndDesc(title: String?, desc: String?)

    fun getNames(): List<String>

    /**
     * Takes the share target whose share failed.
     */
    fun showError(target: ShareButtonPanel.ShareTarget)
}
