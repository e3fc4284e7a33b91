/*
 * Carries the fileId string of a transfer as its only field.
 */
package io.belvinor.android.podcast.utils.hybrid.handler

import androidx.annotation.Keep

@Keep
class TransferPayload(var fileId: String)
