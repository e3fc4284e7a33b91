/*
 * Contract for a view that loads, takes an integer state and exposes its ShareImageBinding.
 */
package io.belvinor.android.podcast.sso.share.data.contract

import io.belvinor.android.podcast.sso.share3.ShareImageBinding

interface ShareView {

  fun load()

  fun setState(state: Int)

  fun getShareContent(): ShareImageBinding
}
