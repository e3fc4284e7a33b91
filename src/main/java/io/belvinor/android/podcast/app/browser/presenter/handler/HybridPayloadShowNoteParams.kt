/*
 * Optional show-note display settings, each null by default; @Keep stops shrinkers from renaming
 * or removing them.
 */
package io.belvinor.android.podcast.app.browser.presenter.handler

import androidx.annotation.Keep

@Keep
data class HybridPayloadShowNoteParams(
    var paddingTop: Int? = null,
    var paddingBottom: Int? = null,
    var showNotes: String? = null,
    var eid: String? = null,
    var themeColor: String? = null
)
