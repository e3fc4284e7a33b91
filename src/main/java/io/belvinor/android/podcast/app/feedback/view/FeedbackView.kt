/*
 * The view callbacks the presenter chains: a submit dialog, then a request for feedback text.
 */
package io.belvinor.android.podcast.app.feedback.view

interface FeedbackView {
	fun showFeedbackDialog(onSubmit: () -> Unit)

	fun requestFeedbackText(onText: (String) -> Unit)
}
