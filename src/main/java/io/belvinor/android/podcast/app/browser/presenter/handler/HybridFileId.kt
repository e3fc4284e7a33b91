/*
 * JSON payload carrying a single optional file id, null by default.
 */
package io.belvinor.android.podcast.app.browser.presenter.handler

import androidx.annotation.Keep

@Keep
class HybridFileId(
    var fileId: String? = null,
)
