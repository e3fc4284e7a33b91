/*
 * Wraps one mutable, non-null file id; @Keep protects it from shrinking.
 */
package io.belvinor.android.podcast.app.browser.presenter.handler

import androidx.annotation.Keep

@Keep
class TransferPayload(var fileId: String)
