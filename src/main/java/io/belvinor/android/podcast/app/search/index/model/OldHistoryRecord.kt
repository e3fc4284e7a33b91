/*
 * Search history entry where both the tag and the link may be null.
 */
package io.belvinor.android.podcast.app.search.index.model

import androidx.annotation.Keep

@Keep
data class OldHistoryRecord(val tag: String? = null, var link: String? = null)
