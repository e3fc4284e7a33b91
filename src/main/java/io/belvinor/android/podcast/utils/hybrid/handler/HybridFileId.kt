/*
 * Optional file id for hybrid payloads, protected from shrinking by @Keep.
 */
package io.belvinor.android.podcast.utils.hybrid.handler

import androidx.annotation.Keep

@Keep
class HybridFileId(
    var fileId: String? = null
)
