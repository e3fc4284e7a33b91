/*
 * Callbacks a presenter uses to drive a picture page: supplying a context, showing a downloaded
 * image flagged when GIF, toasts, an options dialog built through ChoiceListBuilder, and two
 * link-opening paths.
 */
package io.belvinor.android.podcast.app.picture

import android.content.Context
import android.net.Uri
import io.belvinor.android.podcast.utils.view.dialog.ChoiceListBuilder

interface PictureView {

  fun getContext(): Context

  fun showImage(uri: Uri, gif: Boolean)

  fun showToast(msg: String)

  fun showOptionsDialog(block: ChoiceListBuilder.() -> Unit)

  fun openLink(url: String)

  fun openUrl(url: String)

}
