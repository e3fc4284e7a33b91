/*
 * Optional hooks for confirmation and focus changes; both default to doing nothing, so
 * implementers override only what they need.
 */
package io.belvinor.android.podcast.app.interest.select

interface InterestCallback {

    fun onConfirmed() {
    }

    fun onFocusChanged(inFocus: Boolean) {
    }
}

/**
 * 不做任何处理的默认回调
 */
class EmptyInterestCallback : InterestCallback
