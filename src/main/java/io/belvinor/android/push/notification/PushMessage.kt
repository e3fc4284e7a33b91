/*
 * Extends BasePushMessage with an optional Extra and defines the two style constants, "text" and
 * "image", with Extra.style defaulting to the text one.
 */
package io.belvinor.android.push.notification

import androidx.annotation.Keep

import io.belvinor.android.push.core.domain.BasePushMessage

@Keep
class PushMessage : BasePushMessage() {
    var extra: Extra? = null

    companion object {
        const val STYLE_TEXT = "text"
        const val STYLE_IMAGE = "image"
    }
}
