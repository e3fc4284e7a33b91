package io.belvinor.android.podcast.remote.model

import androidx.annotation.Keep

/**
 * The JSON a WeChat message carries in its messageExt: the page to open.
 */
@Keep
class WXBundle {
  var url: String? = null
}
