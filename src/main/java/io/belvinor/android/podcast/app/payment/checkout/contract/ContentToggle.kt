package io.belvinor.android.podcast.app.payment.checkout.contract

import android.view.View

interface ContentToggle {

    val type: PayState?

    /**
     * offset is 0 when callers leave it out.
     */
    fun show(view: View, type: PayState, offset: Int = 0)

}
