/*
 * Names the three stages a checkout screen can show.
 */
package io.belvinor.android.podcast.app.payment.checkout.contract

enum class PayState {
    BUY,
    RECHARGE,
    SUCCESS
}
