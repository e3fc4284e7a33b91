/*
 * Fills the account settings screen with one settings row whose click calls submitFeedback on a
 * FeedbackPresenter. That presenter is built around a FeedbackDialogHelper for the same binding.
 * bind is the only entry point, and setupContent is a private binding extension.
 */
package io.belvinor.android.podcast.app.setting.accountsetting.moresetting.view

import app.podcast.cosmos.R
import io.belvinor.android.podcast.app.feedback.presenter.FeedbackPresenter
import io.belvinor.android.podcast.app.feedback.view.FeedbackActions
import io.belvinor.android.podcast.app.binding.ActivityAccountSettingBinding
import io.belvinor.android.podcast.app.setting.index.view.item.addSettingItem
import io.belvinor.android.podcast.utils.format.getString as res2String
import io.belvinor.android.podcast.utils.rxbinding.context

class AccountCancelSettings {

    private
    fun ActivityAccountSettingBinding.setupContent(
        feedbackActions: FeedbackActions
    ) {
        actionBar.setTitle(R.string.more.res2String())

        // item list
        addSettingItem(context) {
            iconRes = R.drawable.ic_settings_personal_deactivate
            titleRes = R.string.account_cancellation

            // The lambda captures feedbackActions, so the presenter created in bind stays
            // reachable for as long as this row's listener does.
            clickListener = {
                feedbackActions.submitFeedback()
            }
        }.let { itemView ->
            items.addView(itemView.root)
        }
    }

    fun bind(binding: ActivityAccountSettingBinding) {
        binding.setupContent(FeedbackPresenter(FeedbackDialogHelper(binding)))
    }

}
