/*
 * JSON payload holding a file value and its extension, both optional.
 */
package io.belvinor.android.podcast.app.browser.presenter.handler

import androidx.annotation.Keep

@Keep
class HybridFile(
    var file: String? = null,
    var extension: String? = null
)
