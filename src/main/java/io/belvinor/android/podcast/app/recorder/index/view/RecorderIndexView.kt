/*
 * Implements RecorderPage on the recorder screen's binding, so whatever drives the page can set
 * the views' state and get user choices back through callbacks. Waveform work (recording,
 * playback, editing, position and duration) is passed on to the audioAmplitude view. Buttons,
 * LEDs, volume lights and labels are updated by setting visibility, alpha, enabled state and
 * drawables. Dialogs and sheets report choices back through lambdas. Two fields hold state across
 * calls: `serviceRunning` stops the same service intent from being sent twice, and `dialog` holds
 * the uploading dialog between showUploadingDialog and dismissDialog.
 */
package io.belvinor.android.podcast.app.recorder.index.view

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.core.widget.TextViewCompat
import app.podcast.cosmos.R
import com.ralrero.podcast.proto.PageName
import com.jakewharton.rxbinding3.view.detaches
import io.reactivex.Observable
import io.belvinor.android.permission.PermissionRequester
import io.belvinor.android.podcast.app.binding.AudioRecordBinding
import io.belvinor.android.podcast.app.recorder.studio.contract.PlayerAction
import io.belvinor.android.podcast.app.recorder.studio.contract.RecorderMode
import io.belvinor.android.podcast.app.recorder.studio.contract.RecorderPage
import io.belvinor.android.podcast.app.recorder.studio.data.RecorderEmptyState
import io.belvinor.android.podcast.app.singleton.eventbus.EventBusHelper
import io.belvinor.android.podcast.app.singleton.event.getPageNamesOfView
import io.belvinor.android.podcast.glide.roundRectPlaceholder
import io.belvinor.android.podcast.utils.format.ServiceUtils
import io.belvinor.android.podcast.utils.format.ToastUtils
import io.belvinor.android.podcast.utils.popuptip.buildPopupTip
import io.belvinor.android.podcast.utils.rxbinding.getActivity
import io.belvinor.android.podcast.utils.rxbinding.getContext
import io.belvinor.android.podcast.utils.view.accessibility.setLazyContentDescription as setAccessibilityDescription
import io.belvinor.android.podcast.utils.view.dialog.dismissSafely
import io.belvinor.android.podcast.utils.view.dialog.showAlertDialogById
import io.belvinor.android.podcast.utils.view.dialog.showMultiChoiceSheet
import io.belvinor.android.podcast.utils.view.dialog.showSafely
import io.belvinor.android.podcast.utils.view.dialog.showSafely as showSheetSafely
import io.belvinor.android.podcast.widget.dialog.createBlockingDialog
import io.belvinor.android.sdk.glide.load2
import io.belvinor.android.sdk.ktx.view.visibleIf as findViewIf
import io.belvinor.recorder.AudioMaxAmplitude

/**
 * Every view reference is read from the binding once, when the object is built, and all later
 * calls reuse these fields.
 */
class RecorderIndexView(private val binding: AudioRecordBinding) : RecorderPage {
    private val audioAmpView = binding.audioAmplitude
    private val audioAmpTimeView = binding.audioAmpTime
    private val mainBtnBg = binding.mainBtnBg
    private val mainBtnClickArea = binding.mainButtonClickArea
    private val mainBtnText = binding.mainButton
    private val mainBtn = binding.mainBtn
    /**
     * This word label is found by id under the root view instead of through a binding property.
     */
    private val mainBtnWord: TextView = binding.root.findViewById(R.id.tvMainBtnWord)
    private val recordLed = binding.recordLed
    private val editLed = binding.editLed
    private val trackPlayTail = binding.trackPlayTail
    private val trackPlayBtn = binding.trackPlay
    private val recordPos = binding.recordPos

    private val editEntry = binding.editEntry
    private val splitBtn = binding.split
    private val deleteBtn = binding.delete
    private val redoBtn = binding.redo
    private val undoBtn = binding.undo
    private val editPos = binding.editPos
    private val editDuration = binding.editDuration
    private val saveBtn = binding.saveButton
    private val cancelBtn = binding.cancelButton
    private val pod = binding.pod
    private val podText = binding.podText
    private val durationMaxInfo = binding.durationMaxInfo
    private val title = binding.title
    private val transcodingProgress = binding.transcodingProgress
    private val loadingDraft = binding.loadingDraft
    /**
     * The ten lights are kept in list order, and updateVolume turns on a prefix of this list, so
     * index 0 is the first light to come on.
     */
    private val volumeLights = listOf(
        binding.volumeLight1, binding.volumeLight2, binding.volumeLight3,
        binding.volumeLight4, binding.volumeLight5, binding.volumeLight6,
        binding.volumeLight7, binding.volumeLight8, binding.volumeLight9,
        binding.volumeLight10
    )

    /**
     * Only the blocking uploading dialog is stored here. Alerts, sheets and title dialogs opened
     * by other methods are not kept, so dismissDialog cannot close them.
     */
    private var dialog: AlertDialog? = null

    /**
     * Holds the last state sent to the recording service, so setRecordService sends an intent only
     * when that state changes.
     */
    private var serviceRunning = false

    override val context: Context = binding.getContext()
    /**
     * Read from the waveform view each time it is accessed, so the value is never cached here.
     */
    override val durMillisIgnoreSkip: Long
        get() = audioAmpView.durMillisIgnoreSkip

    override val skippedDurMillis: Long
        get() = audioAmpView.skippedDurMillis

    override fun setLoadingDraftVisible(visible: Boolean) {
        loadingDraft.isVisible = visible
    }

    // Fires when the root layout is detached, as the page goes away
    override fun closeEvents(): Observable<Unit> = binding.root.detaches()

    override fun setEditMode(editMode: Boolean) {
        fun setEditModeVisible(views: Iterable<View>, visible: Boolean) {
            views.forEach { it.isVisible = visible }
        }

        // The `+` builds a new list that holds the edit entry, the record position and all ten
        // volume lights, so the whole level meter is hidden while editing.
        val invisibleViewsInEditMode = mutableListOf<View>(editEntry, recordPos) + volumeLights
        val visibleViewInEditMode =
            listOf(deleteBtn, splitBtn, undoBtn, redoBtn, editPos, editDuration, audioAmpTimeView)

        setEditModeVisible(invisibleViewsInEditMode, !editMode)
        setEditModeVisible(visibleViewInEditMode, editMode)
        // Cuts, splits and tap scrolling on the waveform work only in edit mode.
        audioAmpView.setEditable(editMode)

        // Destructuring an IntArray takes elements in order as title, save and cancel. Edit mode
        // gives edit_audio/save/cancel, and recording gives audio_recording/complete/exit.
        val (titleRes, saveRes, cancelRes) = if (editMode) {
            intArrayOf(R.string.edit_audio, R.string.save, R.string.cancel)
        } else {
            intArrayOf(R.string.audio_recording, R.string.complete, R.string.exit)
        }
        title.setText(titleRes)
        saveBtn.setText(saveRes)
        cancelBtn.setText(cancelRes)
    }

    override fun showEditScaleTip(): Boolean {
        val view = audioAmpView
        // Returns whether the tip is showing right after it is built, so the caller learns if it
        // was actually displayed.
        return view.buildPopupTip {
            styleRes = R.style.widget_PopupTipStyle_RecorderEditScaleTip
            setContent(view.context.getString(R.string.recorder_edit_scale_tip))
        }.isShowing()
    }

    override fun setLoadingDraftText(@StringRes textRes: Int) {
        loadingDraft.setText(textRes)
    }

    override fun pauseEdit() {
        audioAmpView.pauseEditing()
    }

    override fun seekEdit(edit: Long) {
        audioAmpView.seekTo(edit)
    }

    override fun setPodText(text: String) {
        recordPos.text = text
    }

    override fun setMaxAmplitude(maxAmp: AudioMaxAmplitude) {
        audioAmpView.addMaxAmplitude(maxAmp)
    }

    override fun setMoveEnabled(isEnable: Boolean) {
        audioAmpView.moveEnabled = isEnable
    }

    override fun resetWaveform() {
        audioAmpView.resetWaveform()
    }

    override fun resetRecorder() {
        audioAmpView.reset()
    }

    override fun setCancelEnabled(enable: Boolean) {
        // A disabled cancel button is dimmed to 0.3, like save, while the main button, undo/redo
        // and edit entry use 0.4.
        cancelBtn.alpha = if (enable) 1F else 0.3F
        cancelBtn.isEnabled = enable
    }

    override fun setRecording(isRecording: Boolean) {
        audioAmpView.updateRecording(isRecording)
    }

    override fun setRecordService(isRecording: Boolean) {
        // Example: calling setRecordService(true) twice sends only one start intent, and the
        // max-duration notice is visible only while the service is marked running.
        if (serviceRunning != isRecording) {
            serviceRunning = isRecording
            durationMaxInfo.isVisible = serviceRunning

            with(binding.getContext()) {
                if (isRecording) {
                    ServiceUtils.startServiceCompat(
                        this,
                        Intent(
                            this,
                            AudioRecordService::class.java
                        )
                    )
                } else {
                    // Stopping goes through the same start call as starting, with the `stop_self`
                    // extra set to true, instead of through stopService.
                    ServiceUtils.startServiceCompat(
                        this,
                        Intent(
                            this,
                            AudioRecordService::class.java
                        ).apply {
                            putExtra("stop_self", true)
                        }
                    )
                }
            }
        }
    }

    override fun setPcmFractions(pcmFractions: List<Float>) {
        audioAmpView.loadPcmFractions(pcmFractions)
    }

    override fun stopPlayback() {
        audioAmpView.stopPlaying()
    }

    override fun pausePlayback() {
        audioAmpView.pausePlaying()
    }

    override fun startEdit() {
        audioAmpView.startEditing()
    }

    override fun deleteSelection() {
        audioAmpView.deleteAtBaseLine()
    }

    override fun splitAtCursor() {
        audioAmpView.split()
    }

    override fun undoEdit() {
        audioAmpView.undo()
    }

    override fun redoEdit() {
        audioAmpView.redo()
    }

    override fun setLedState(led: RecorderMode) {
        editLed.setImageResource(
            if (led == RecorderMode.EDITING) R.drawable.ic_recorder_edit_led
            else R.drawable.ic_recorder_led
        )

        recordLed.setImageResource(
            if (led ==
                RecorderMode.RECORDING
            ) R.drawable.ic_recorder_recording_led else R.drawable.ic_recorder_led
        )
    }

    override fun setMainButton(state: PlayerAction) {
        // For REWRITE the text view is shown and the word label hidden. Every other action hides
        // that text and shows the word under the icon.
        mainBtnText.isVisible = state == PlayerAction.REWRITE
        // the icon's word, under the button; REWRITE's text above stands in its place
        mainBtnWord.isVisible = state != PlayerAction.REWRITE
        mainBtn.findViewIf { state != PlayerAction.REWRITE }?.setImageResource(
            when (state) {
                PlayerAction.PLAY -> R.drawable.ic_recorder_main_button_play
                PlayerAction.RECORD -> R.drawable.ic_recorder_main_button_record
                else -> R.drawable.ic_recorder_main_button_pause
            }
        )
    }

    override fun setMainBtnDescription(description: String) {
        // The same string serves as the click area's accessibility description, supplied lazily,
        // and as the visible word under the button.
        mainBtnClickArea.setAccessibilityDescription { description }
        mainBtnWord.text = description
    }

    override fun setTranscoding(transcoding: Boolean) {
        transcodingProgress.isVisible = transcoding
        // The bar is reset to 0 when hidden so the next transcoding starts from empty. Save is
        // hidden while transcoding runs, so it cannot be tapped mid-way.
        if (!transcoding) transcodingProgress.setProgress(0F)
        saveBtn.isVisible = !transcoding
    }

    override fun setTranscodingProgress(progress: Float) =
        transcodingProgress.setProgress(progress)

    override fun setSaveEnabled(enable: Boolean) {
        saveBtn.alpha = if (enable) 1F else 0.3F
        saveBtn.isEnabled = enable
    }

    override fun setTimeText(posText: String, durText: String) {
        editPos.text = posText
        editDuration.text = durText
    }

    override fun setMainBtnEnabled(enable: Boolean) {
        mainBtnClickArea.isEnabled = enable
        // The 0.4 alpha is applied to background, icon and REWRITE text together. The word label
        // keeps full alpha.
        val alpha = if (enable) 1f else 0.4f
        mainBtnBg.alpha = alpha
        mainBtn.alpha = alpha
        mainBtnText.alpha = alpha
    }

    override fun setMainBtnBackground(resId: Int) = mainBtnBg.setImageResource(resId)
    override fun checkPermission(permission: String) {
        // A missing permission closes the screen. The `!!` throws if the binding cannot find an
        // activity.
        if (!PermissionRequester.isGranted(context, permission)) binding.getActivity()!!.finish()
    }

    override fun confirmCancelEdit(callback: () -> Unit) {
        context.showAlertDialogById(
            R.string.whether_cancel_edit_title,
            R.string.whether_cancel_edit_description
        ) {
            setNegativeText(R.string.wait)
            setPositiveText(R.string.sure)
            // Only the positive button runs the callback. No negative listener is set here.
            setPositiveListener(callback)
        }
    }

    override fun setTrackPlayIcon(play: Boolean) {
        trackPlayBtn.setImageResource(
            if (play)
                R.drawable.ic_recorder_track_button_play
            else
                R.drawable.ic_recorder_track_button_pause
        )
    }

    override val posMillis: Long
        get() = audioAmpView.posMillisIgnoreSkip

    override fun isAtEnd(): Boolean {
        val view = audioAmpView
        // Reaching or passing the duration counts as the end. For example, pos 5000 with dur 5000
        // gives true, and an empty recording (0 and 0) is also at the end.
        return view.posMillisIgnoreSkip >= view.durMillisIgnoreSkip
    }

    override fun resumeRecording() {
        audioAmpView.resumeRecording()
    }

    override fun confirmSaveAudio(
        callback: (Boolean) -> Unit
    ) {
        context.showAlertDialogById(
            R.string.whether_save_audio_title,
            R.string.whether_save_audio_description
        ) {
            setNegativeText(R.string.non_retain)
            setPositiveText(R.string.retain)
            // Both buttons report a choice: true means retain and false means discard.
            setPositiveListener { callback(true) }
            setNegativeListener { callback(false) }
        }
    }

    override fun loadPodCover(coverUrl: String?, podName: String?) {
        with(pod) {
            // The cover loads as a Bitmap with a rounded-rect placeholder. A null podName leaves
            // the label empty, because TextView shows null text as empty.
            load2<Bitmap>(coverUrl) {
                roundRectPlaceholder(pod.context)
            }
        }
        podText.text = podName
    }

    override fun setTrackPlayVisible(visible: Boolean) {
        trackPlayBtn.isVisible = visible
        trackPlayTail.isVisible = visible
    }

    override fun setUndoRedoState(isUndoOp: Boolean, canDo: Boolean) {
        // One routine serves both undo and redo. An unavailable action is dimmed to 0.4, tinted
        // white and disabled, and clearing the filter restores its own colours.
        with(if (isUndoOp) undoBtn else redoBtn) {
            alpha = if (canDo) 1F else 0.4F
            if (canDo) clearColorFilter() else setColorFilter(Color.WHITE)
            isEnabled = canDo
        }
    }

    override fun updateVolume(volume: Float?) {
        // With no explicit volume, the waveform's current fraction is used, floored at 0.1 so one
        // light stays on. An explicit value gets no floor, so 0.05 gives 0 lights.
        val volumeToSet = volume ?: audioAmpView.currentFraction.coerceAtLeast(0.1F)
        // Example: 0.37 × 10 = 3.7, which truncates to 3, so lights 0–2 turn on. An input of 1.5
        // gives 15, clamped to 10, so all lights turn on.
        val currentLevel = (volumeToSet * 10).toInt().coerceIn(0..10)

        volumeLights.forEachIndexed { index, imageView ->
            imageView.setImageResource(
                if (index < currentLevel) {
                    R.drawable.ic_recorder_volume_light_on
                } else {
                    R.drawable.ic_recorder_volume_light_off
                }
            )
        }
    }

    override fun dismissDialog() {
        // The reference is cleared after dismissing, so a second call does nothing.
        dialog?.dismissSafely()
        dialog = null
    }

    override fun setEditEntryEnabled(enable: Boolean) {
        // A null tint list removes the white tint and brings back the drawable's own colours when
        // the entry is enabled.
        TextViewCompat.setCompoundDrawableTintList(
            editEntry,
            if (enable) null else ColorStateList.valueOf(Color.WHITE)
        )
        editEntry.alpha = if (enable) 1F else 0.4F
        editEntry.isEnabled = enable
    }

    override val pageNames: Pair<PageName, PageName>
        get() = binding.root.getPageNamesOfView()

    override fun showMoreOptions(canPublishRecordNow: Boolean, callback: (Int) -> Unit) {
        // The callback receives 0 for publish immediately, 1 for upload to library and 2 for save
        // as draft. Choice 1 is added only when canPublishRecordNow is true, so the sheet has two
        // or three rows.
        context.showMultiChoiceSheet {
            setTitleRes(R.string.more_opt)

            addChoice {
                setIconRes(R.drawable.ic_system_action_sheet_pilot_publish)
                useBrightCyanTint()

                setTitleResId(R.string.publish_immediately)
                setOnClickAction {
                    // 立即使用录音
                    callback(0)
                }
            }

            if (canPublishRecordNow) {
                addChoice {
                    setIconRes(R.drawable.ic_system_action_sheet_pilot_publish)
                    useBrightCyanTint()

                    setTitleResId(R.string.upload_audio_to_library)
                    setOnClickAction {
                        // 上传至节目库
                        callback(1)
                    }
                }
            }

            addChoice {
                setIconRes(R.drawable.ic_system_action_sheet_pilot_edit)
                useBrightCyanTint()

                setTitleResId(R.string.save_as_draft)
                setOnClickAction {
                    // 存为草稿
                    callback(2)
                }
            }
        }.showSheetSafely()
    }

    override fun confirmExitEditing(callback: () -> Unit) {
        context.showAlertDialogById(
            R.string.whether_cancel_editing_epi_title,
            R.string.whether_cancel_editing_epi_description
        ) {
            setNegativeText(R.string.cancel)
            setPositiveText(R.string.exit)
            // Only "exit" runs the callback, and "cancel" has no listener here.
            setPositiveListener(callback)
        }
    }

    override fun showLeaveDialog(
        onCancel: () -> Unit,
        callback: (preTitle: String, pageNames: Pair<PageName, PageName>, onFailure: (Boolean) -> Unit) -> Unit
    ) {
        // A new dialog is built on every call and is not stored in `dialog`. The callback receives
        // a previous title, the page names and an onFailure hook.
        CreatePilotResourceDialog(onCancel, callback).showDialog(context)
    }

    override fun showCoverPopup(
        imageUrl: String,
        title: String,
        pageNameRes: Int,
        callback: () -> Unit
    ) {
        // The success popup gets the cover URL, title and page-name resource, and `callback` is
        // handed to its constructor.
        PilotEpisodeSuccessDialog(callback).showDialog(context, imageUrl, title, pageNameRes)
    }

    override fun showTitleNotice(title: String, callback: () -> Unit) {
        PilotResourceSuccessDialog(callback).showDialog(context, title)
    }

    override fun showToast(text: String) {
        ToastUtils.showToast(context, text)
    }

    override fun showToastRes(@StringRes resId: Int) {
        ToastUtils.showToastById(context, resId)
    }

    override fun showUploadingDialog() {
        // Stores the blocking dialog so dismissDialog can close it later. It is shown through the
        // safe-show helper.
        dialog = context.createBlockingDialog(context.getString(R.string.uploading)).apply {
            showSafely()
        }
    }

    override fun showTitleDialog(
        title: String?,
        defaultTitle: String?,
        onCancel: () -> Unit,
        callback: (
            newTitle: String, preTitle: String, pageName: Pair<PageName, PageName>,
            doDismiss: (Boolean) -> Unit
        ) -> Unit
    ) {
        // Both the current title and a default title are passed in, and the callback gets the new
        // title, previous title, page names and a doDismiss hook.
        EditTitleDialog(onCancel, callback).showDialog(context, title, defaultTitle)
    }

    override fun finish() {
        // RecorderEmptyState is posted on the event bus before the activity closes, and the `!!`
        // throws if no activity can be found.
        EventBusHelper.post(RecorderEmptyState())
        binding.getActivity()!!.finish()
    }
}
