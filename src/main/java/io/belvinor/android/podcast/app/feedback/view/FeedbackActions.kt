/*
 * Declares the single feedback action a screen can trigger on its presenter.
 */
package io.belvinor.android.podcast.app.feedback.view

interface FeedbackActions {
    fun submitFeedback()
}
