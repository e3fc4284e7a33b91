/*
 * Runs one teen mode step per instance. init applies the step's title, button text and code flag
 * to the view, and execute acts on that step. Switching goes through the repository; on completion
 * the manager is updated, a message is shown, TeenModeChangedEvent is posted and the code is
 * cleared. A null step makes both init and execute do nothing.
 */
package io.belvinor.android.podcast.app.teenmode.presenter

import androidx.annotation.StringRes
import app.podcast.cosmos.R
import io.belvinor.android.podcast.app.singleton.eventbus.EventBusHelper
import io.belvinor.android.podcast.app.teenmode.TeenModeManager
import io.belvinor.android.podcast.app.teenmode.contract.TeenModeStep
import io.belvinor.android.podcast.app.teenmode.contract.TeenModeStepHandler
import io.belvinor.android.podcast.app.teenmode.contract.TeenModeView
import io.belvinor.android.podcast.app.teenmode.data.TeenModeRepository
import io.belvinor.android.podcast.app.teenmode.event.TeenModeChangedEvent

class TeenModePresenter(
    private val view: TeenModeView,
    private val step: TeenModeStep?,
    private val originalCode: String?
) : TeenModeStepHandler {
    private val api = TeenModeRepository()

    init {
        step?.let {
            view.setNextButtonText(it.nextButtonRes)
            view.setTitle(it.titleRes)
            view.setCodeRequired(it.requiresCode)
        }
    }

    override fun execute() {
        when (step) {
            // Writes the entered code back to the view; the comparison against originalCode
            // happens only in OPEN_CONFIRM_CODE.
            TeenModeStep.OPEN_SET_CODE -> view.setCode(view.getCode())
            TeenModeStep.OPEN_CONFIRM_CODE -> {
                // A null originalCode never equals the String from getCode, so the mismatch
                // message is shown.
                if (view.getCode() != originalCode) {
                    view.showMessage(R.string.different_from_origin_code)
                } else {
                    openTeenMode()
                }
            }
            TeenModeStep.CLOSE_INPUT_CODE -> closeTeenMode()
            else -> {
                // no-op
            }
        }
    }

    private fun closeTeenMode() {
        api.closeTeenMode(view.getCode())
            .doOnComplete {
                applyTeenModeResult(R.string.teen_mode_already_off, isOn = false)
            }
            .subscribe()
    }

    private fun openTeenMode() {
        api.openTeenMode(view.getCode())
            .doOnComplete {
                applyTeenModeResult(R.string.teen_mode_already_on, isOn = true)
            }
            .subscribe()
    }

    /**
     * The manager's state is set before the message and the event are posted.
     */
    private fun applyTeenModeResult(@StringRes msg: Int, isOn: Boolean) {
        TeenModeManager.applyTeenMode(isOn)
        view.showMessage(msg)
        EventBusHelper.post(TeenModeChangedEvent())
        view.clearCode()
    }
}
