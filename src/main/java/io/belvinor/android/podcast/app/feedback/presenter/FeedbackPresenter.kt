/*
 * Chains the feedback flow: submitting the view's dialog asks for text, login is then required
 * through rxRequireLogin, and the text is sent through FeedbackRepository.
 */
package io.belvinor.android.podcast.app.feedback.presenter

import io.belvinor.android.podcast.app.feedback.model.FeedbackRepository
import io.belvinor.android.podcast.app.feedback.view.FeedbackActions
import io.belvinor.android.podcast.app.feedback.view.FeedbackView
import network.service.ServiceLocator

class FeedbackPresenter(private val view: FeedbackView) : FeedbackActions {

    private val repository = FeedbackRepository()

    override fun submitFeedback() {
        view.showFeedbackDialog {
            view.requestFeedbackText { feedback ->
                ServiceLocator.account.rxRequireLogin {
                    // The function that rxRequireLogin passes in is called only after this request
                    // completes.
                    repository.createFeedback(feedback)
                        .doOnComplete { it() }
                        .subscribe()
                }
            }
        }
    }
}
