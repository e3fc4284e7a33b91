/*
 * Sets up the recorder screen's views and connects its widgets, activity lifecycle and audio
 * devices to a recorder presenter. createPresenter first styles the views and shows one-time
 * notices, then loads pilot data from the activity's intent into a RecorderModel. If loading
 * fails, the activity is finished and null is returned; otherwise an AudioRecorderPresenter is
 * built and only then are the listeners attached. The lifecycle callback unregisters itself when
 * its activity is destroyed, and the audio device callback is unregistered when the main button's
 * view detaches.
 */
package io.belvinor.android.podcast.app.recorder.index.view

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context.AUDIO_SERVICE
import android.media.AudioDeviceCallback
import android.media.AudioDeviceInfo
import android.media.AudioManager
import android.os.Handler
import android.os.Looper
import app.podcast.cosmos.R
import io.belvinor.android.podcast.app.binding.AudioRecordBinding
import io.belvinor.android.podcast.app.recorder.studio.contract.RecorderPresenterView
import io.belvinor.android.podcast.app.recorder.studio.model.RecorderModel
import io.belvinor.android.podcast.app.pilot.recording.AudioRecorderPresenter
import io.belvinor.android.podcast.app.singleton.state.AppHolder
import io.belvinor.android.podcast.utils.font.BarlowTypeface
import io.belvinor.android.podcast.utils.immersive.getStatusBarHeight
import io.belvinor.android.podcast.utils.time.formatShortDuration
import io.belvinor.android.podcast.utils.time.toSeconds
import io.belvinor.android.podcast.utils.popuptip.postPopup
import io.belvinor.android.podcast.utils.preference.PersistenceHolder
import com.jakewharton.rxbinding3.view.detaches
import io.belvinor.android.podcast.utils.rxbinding.getActivity
import io.belvinor.android.podcast.utils.rxbinding.getContext
import io.belvinor.android.podcast.utils.view.activity.ActivityLifecycleListener
import io.belvinor.android.podcast.utils.view.dialog.yesOrNoDialog
import io.belvinor.android.podcast.utils.view.throttleClicks
import io.belvinor.android.sdk.ktx.view.doOnLayout
import io.belvinor.android.sdk.ktx.view.updateMargins as setMargins

class RecorderIndexBinder {

    @SuppressLint("SetTextI18n")
    private fun AudioRecordBinding.initViews() {
        // The top padding becomes the status bar height so the content starts below the status
        // bar, while the other three paddings are kept.
        val statusBarHeight = getStatusBarHeight(getContext())
        layout.setPadding(
            layout.paddingLeft,
            statusBarHeight,
            layout.paddingRight,
            layout.paddingBottom
        )

        editEntry.attachRecorderButton()
        delete.attachRecorderButton()
        split.attachRecorderButton()
        undo.attachRecorderButton()
        redo.attachRecorderButton()

        // 3600_000 ms converts to 3600 seconds, so the label shows a one-hour limit after the
        // Chinese prefix.
        durationMaxInfo.text = "最长可以录制" +
            formatShortDuration(3600_000L.toSeconds())

        val persistence = PersistenceHolder.get()
        // The flag is written only in onShow, so if the popup never appears the tip is tried again
        // on the next visit.
        if (!persistence.getWithDefault("recorder_tip_shown", false)) {
            mainButtonClickArea.postPopup {
                content = getContext().getString(R.string.recorder_tip)
                duration = 3000L
                onShow { persistence.put("recorder_tip_shown", true) }
            }
        }

        // The flag is removed before the dialog is built, so this notice appears at most once for
        // each time the flag is set.
        if (persistence.getWithDefault("recorder_paused_by_entering_other_activity", false)) {
            persistence.remove("recorder_paused_by_entering_other_activity")
            getContext().yesOrNoDialog(
                R.string.recorder_resume_from_paused_title,
                R.string.recorder_resume_from_paused_description
            ) {
                // With the negative button hidden, the dialog offers only one acknowledgement
                // button.
                positiveText = R.string.i_know
                hideNegative = true
            }
        }

        // "tnum" requests tabular figures, so every digit has the same width and the time labels
        // do not shift as their values change.
        listOf(recordPos, editPos, editDuration).forEach {
            it.typeface = BarlowTypeface.getBarlowMedium(getContext())
            it.fontFeatureSettings = "tnum"
        }
        audioAmpTime.setTypeface(BarlowTypeface.getBarlowMedium(getContext()))
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun AudioRecordBinding.setupListeners(presenter: RecorderPresenterView) {
        // Clicks that arrive while the area is disabled are dropped before they reach
        // onPrimaryClicked.
        mainButtonClickArea.throttleClicks()
            .filter { mainButtonClickArea.isEnabled }
            .doOnNext {
                presenter.onPrimaryClicked()
            }.subscribe()

        audioAmplitude.apply {
            // Returning false leaves the touch unconsumed, so the waveform still handles it; every
            // touch event, not only the first, calls onPauseRequested.
            setOnTouchListener { _, _ ->
                presenter.onPauseRequested()
                false
            }
            setOnBlockStateListener {
                presenter.onAudioFocusChanged(it)
            }
            // baseLineLeft is only known after layout, so the margin is set then, and a further
            // layout pass is posted so the new margin is applied.
            doOnLayout {
                trackPlayTail.setMargins(left = baseLineLeft)
                post {
                    trackPlayTail.requestLayout()
                }
            }
            setOnPositionRangeListener(presenter::onProgressChanged)
            setOnFractionsListener(presenter::onSkipRangesChanged)
            setOnDragStateListener(presenter::onResetOnLeaveChanged)
            bindTimeView(audioAmpTime)
        }

        // Each remaining control forwards its clicks to exactly one presenter method, and the
        // subscriptions are not kept.
        trackPlay.throttleClicks().doOnNext {
            presenter.onPlayPressed()
        }.subscribe()

        editEntry.throttleClicks().doOnNext {
            presenter.onEditPaused()
        }.subscribe()

        cancelButton.throttleClicks().doOnNext {
            presenter.onExitClicked()
        }.subscribe()

        saveButton.throttleClicks().doOnNext {
            presenter.onFinishClicked()
        }.subscribe()

        delete.throttleClicks().doOnNext {
            presenter.onDeleteClicked()
        }.subscribe()

        split.throttleClicks().doOnNext {
            presenter.onEditClicked()
        }.subscribe()

        undo.throttleClicks().doOnNext {
            presenter.onDiscardClicked()
        }.subscribe()

        redo.throttleClicks().doOnNext {
            presenter.onCancelClicked()
        }.subscribe()

        // The callback is registered on the application, so it receives every activity's events
        // and must compare each one with this binding's activity.
        AppHolder.app.registerActivityLifecycleCallbacks(object : ActivityLifecycleListener {
            override fun onActivityDestroyed(activity: Activity) {
                // Unregistering first keeps the application from holding this listener after the
                // screen is gone, and onDestroy runs only once, for this activity.
                if (activity == getActivity()) {
                    AppHolder.app.unregisterActivityLifecycleCallbacks(this)
                    presenter.onDestroy()
                }
            }

            override fun onActivityStarted(activity: Activity) {
                // another activity started while this one is still alive
                if (getActivity()?.takeIf { it != activity }?.isFinishing == false) {
                    presenter.onCloseRequested()
                }
            }
        })

        // 耳机监控
        val audioDeviceCallback = object : AudioDeviceCallback() {
            // Adding and removing a device both lead to the same presenter call.
            override fun onAudioDevicesAdded(addedDevices: Array<out AudioDeviceInfo>?) {
                presenter.onRecordToggled()
            }

            override fun onAudioDevicesRemoved(removedDevices: Array<out AudioDeviceInfo>?) {
                presenter.onRecordToggled()
            }
        }
        val am = getContext().getSystemService(AUDIO_SERVICE) as AudioManager
        // A main-looper Handler makes the device callbacks run on the UI thread.
        am.registerAudioDeviceCallback(audioDeviceCallback, Handler(Looper.getMainLooper()))
        // The callback is unregistered when the main button's view detaches, which ends the device
        // registration along with the screen.
        mainButtonClickArea.detaches().doOnNext {
            am.unregisterAudioDeviceCallback(audioDeviceCallback)
        }.subscribe()
    }

    fun createPresenter(binding: AudioRecordBinding): RecorderPresenterView? {
        binding.initViews()

        val indexView = RecorderIndexView(binding)
        val recorderModel = RecorderModel()
        // A missing activity or intent counts as a failed load, as does a false result from
        // loadPilotFromIntent.
        val loadSuccess = binding.getActivity()?.intent
            ?.run { recorderModel.loadPilotFromIntent(this) } ?: false
        return if (!loadSuccess) {
            // The caller receives null on this path and has to handle the screen closing.
            binding.getActivity()?.finish()
            null
        } else {
            // Listeners are attached only after the presenter exists, because each of them calls
            // into it.
            AudioRecorderPresenter(recorderModel, indexView).also {
                binding.setupListeners(it)
            }
        }
    }
}
