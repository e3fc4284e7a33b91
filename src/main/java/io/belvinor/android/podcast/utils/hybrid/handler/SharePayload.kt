/*
 * Carries a single result string for a share action.
 */
package io.belvinor.android.podcast.utils.hybrid.handler

import androidx.annotation.Keep

@Keep
class SharePayload(var result: String)
