/*
 * Builds and shows the pilot launch bottom sheet. show inflates the layout binding and wraps it in
 * a bottom sheet. It then creates a PilotSuccessView over the same binding and a presenter around
 * that view, styles the tip rows, and wires listeners before showing. The dialog field is shared
 * by show and the listeners, so listeners must be bound after the sheet is created, because the
 * dismiss listener attaches to whichever dialog is current.
 */
package io.belvinor.android.podcast.app.pilot.view

import android.annotation.SuppressLint
import android.content.Context
import android.view.MotionEvent
import app.podcast.cosmos.R
import io.belvinor.android.podcast.app.binding.RecordPublishBinding
import io.belvinor.android.podcast.app.pilot.contract.PilotPresenter
import io.belvinor.android.podcast.app.pilot.presenter.PilotPresenterImpl
import io.belvinor.android.podcast.utils.view.appendHighlight
import io.belvinor.android.podcast.utils.view.dialog.createBottomSheet
import io.belvinor.android.podcast.utils.view.dialog.dismissSafely
import io.belvinor.android.podcast.utils.view.dialog.showSafely
import io.belvinor.android.podcast.utils.view.inflateContainer
import io.belvinor.android.podcast.utils.view.inflater
import io.belvinor.android.podcast.utils.view.background.ShapeBackgrounds
import io.belvinor.android.podcast.utils.view.throttleClicks
import io.belvinor.android.podcast.widget.dialog.ElegantBottomSheet
import io.belvinor.android.sdk.ktx.content.getCompatColor
import io.belvinor.android.widget.slicetext.builder.buildSlices as setSlices

class PilotLaunchDialog {

    private var dialog: ElegantBottomSheet? = null

    fun show(context: Context, id: String) {
        val binding = RecordPublishBinding.inflate(
            context.inflater,
            context.inflateContainer,
            false
        )
        val view = binding.root
        dialog = context.createBottomSheet(view, true)
        val pilotView = PilotSuccessView(binding)
        val presenter: PilotPresenter = PilotPresenterImpl(pilotView)

        binding.setupTips()
        // Must follow the createBottomSheet assignment above; with dialog still null, the dismiss
        // listener would be skipped without notice.
        binding.bindListeners(id, presenter)

        dialog?.showSafely()
    }

    @SuppressLint("ClickableViewAccessibility")
    fun RecordPublishBinding.bindListeners(
        id: String,
        presenter: PilotPresenter
    ) {
        ivCancel.throttleClicks().doOnNext {
            dialog?.dismissSafely()
        }.subscribe()
        // A second finger landing on the publish button starts the launch
        tvPublish.setOnTouchListener { _, event ->
            if (event.actionMasked == MotionEvent.ACTION_POINTER_DOWN && event.pointerCount >= 2) {
                presenter.loadPodcast(id)
            }
            // Returning true consumes every touch, so the publish label never gets ordinary click
            // handling.
            true
        }
        tvFinish.throttleClicks().doOnNext {
            dialog?.dismissSafely()
            // Each throttled click dismisses the sheet, then lets the presenter close the activity
            // and, if a podcast loaded, open it.
            presenter.onFinish()
        }.subscribe()
        dialog?.setOnDismissListener {
            presenter.onDismiss()
        }
    }

    fun RecordPublishBinding.setupTips() {
        arrayOf(vFirstTip, vSecondTip, vThirdTip).forEach {
            // Each tip marker gets its own rounded fill background with a 3f corner radius.
            ShapeBackgrounds.roundRectFillColor(R.color.light_grayish_blue_f2)
                .setRadius(3f)
                .apply(it)
        }
        stvThirdTip.setSlices {
            appendHighlight(
                context.getString(R.string.pilot_publish_tip_third),
                context.getCompatColor(R.color.c_very_dark_grayish_blue_ar60)
            )
        }
    }
}
