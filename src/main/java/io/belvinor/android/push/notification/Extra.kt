/*
 * Kept from code shrinking; holds a message's display style, which defaults to
 * PushMessage.STYLE_TEXT.
 */
package io.belvinor.android.push.notification

import androidx.annotation.Keep

@Keep
class Extra {
    var style = PushMessage.STYLE_TEXT
}
