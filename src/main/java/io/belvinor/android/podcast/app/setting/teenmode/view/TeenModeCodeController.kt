/*
 * Wires the teen mode code screen to a TeenModePresenter. bind reads the step and the origin code
 * from the launching intent and builds the presenter over a TeenModeCodeView. setListeners then
 * registers the activity on the event bus and subscribes to three views. The action button runs
 * the presenter's execute, text changes enable that button only for a four-character code, and the
 * forget-password link opens its own screen.
 */
package io.belvinor.android.podcast.app.setting.teenmode.view

import android.annotation.SuppressLint
import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.widget.textChanges
import io.belvinor.android.podcast.app.binding.ActivityTeenModeCodeBinding
import io.belvinor.android.podcast.app.teenmode.contract.TeenModeStep
import io.belvinor.android.podcast.app.teenmode.contract.TeenModeStepHandler
import io.belvinor.android.podcast.app.teenmode.presenter.TeenModePresenter
import io.belvinor.android.podcast.app.singleton.eventbus.EventBusHelper
import io.belvinor.android.podcast.utils.rxbinding.getActivity
import io.belvinor.android.podcast.utils.rxbinding.getContext

class TeenModeCodeController {

    fun bind(contentView: ActivityTeenModeCodeBinding) {
        val teenModeView = TeenModeCodeView(contentView)
        val intent = contentView.getActivity()?.intent
        // The step arrives as its enum ordinal, keyed by TeenModeStep's qualified name, with -1
        // meaning absent. currentStep is null when there is no intent, no extra or -1; ordinal 2,
        // for example, maps to TeenModeStep.values()[2].
        val currentStep = intent?.getIntExtra(TeenModeStep::class.qualifiedName, -1)
            ?.takeIf { it != -1 }?.let { TeenModeStep.values()[it] }
        val originCode = intent?.getStringExtra("originCode")
        val presenter = TeenModePresenter(teenModeView, currentStep, originCode)
        setListeners(contentView, presenter)
    }

    @SuppressLint("CheckResult")
    private fun setListeners(contentView: ActivityTeenModeCodeBinding, presenter: TeenModeStepHandler) {
        contentView.getActivity()?.let {
            EventBusHelper.register(it)
        }

        contentView.tvTeenModeActionButton
            .clicks().subscribe {
                onActionClick(presenter)
            }

        contentView.etInput
            .textChanges().subscribe {
                onCodeChanged(contentView, it)
            }

        contentView.tvTeenModeForgetPassword.clicks()
            .subscribe {
                onForgetClick(contentView)
            }
    }

    companion object {
        private fun onActionClick(presenter: TeenModeStepHandler) {
            presenter.execute()
        }

        private fun onCodeChanged(contentView: ActivityTeenModeCodeBinding, it: CharSequence) {
            // For example, "123" keeps the button disabled and "1234" enables it.
            contentView.tvTeenModeActionButton.isEnabled = it.length == 4
        }

        private fun onForgetClick(contentView: ActivityTeenModeCodeBinding) {
            contentView.getContext().openForgetPassword()
        }
    }
}
