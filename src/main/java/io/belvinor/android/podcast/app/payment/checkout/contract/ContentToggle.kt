package io.belvinor.android.podcast.app.payment.checkout.contract

import android.view.View

interface ContentToggle {

    val type: PayState

    /**
     * descHeight is 0 when callers leave it out.
     */
    fun toggleContent(container: View, type: PayState, descHeight: Int = 0)

}
