/*
 * Turns a Boolean into the result "positive" or "negative"; the private constructor admits no
 * other result.
 */
package io.belvinor.android.podcast.app.browser.presenter.handler

import androidx.annotation.Keep

@Keep
class ResponseWeb private constructor(val result: String? = null) {

    constructor(responseBoolean: Boolean) : this(
        if (responseBoolean) "positive" else "negative"
    )
}
