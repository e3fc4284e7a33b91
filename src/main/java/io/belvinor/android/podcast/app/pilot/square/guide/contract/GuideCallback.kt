/*
 * Callback that GuideTriggerChecker invokes when its author check passes.
 */
package io.belvinor.android.podcast.app.pilot.square.guide.contract

interface GuideCallback {
    fun onDismiss()
}
