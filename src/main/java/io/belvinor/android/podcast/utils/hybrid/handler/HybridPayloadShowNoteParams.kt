/*
 * Optional show-notes text, eid, theme color and top and bottom paddings passed from the page.
 */
package io.belvinor.android.podcast.utils.hybrid.handler

import androidx.annotation.Keep

@Keep
data class HybridPayloadShowNoteParams(
    var paddingTop: Int? = null,
    var paddingBottom: Int? = null,
    var showNotes: String? = null,
    var eid: String? = null,
    var themeColor: String? = null,
)
