/*
 * Declares an empty class with no members or constructor parameters.
 */
package io.belvinor.android.podcast.app.payment.checkout.data

class PaymentConstants
