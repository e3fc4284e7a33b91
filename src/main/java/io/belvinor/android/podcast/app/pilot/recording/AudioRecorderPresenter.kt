/*
 * Runs an audio recording screen as a state machine over RecorderState. Page callbacks such as
 * primary, play, edit, exit and finish pick the next state and start or stop the PcmRecorder or
 * RecordPcmPlayer. Each change then goes through setState, which redraws every button, LED and
 * enabled flag from the new state and the view's recorded duration. Construction wires the
 * recorder and player listeners, loads the podcast, and loads the draft's amplitudes, which moves
 * the screen from LOADING_DRAFT to IDLE. Finishing transcodes the PCM file to M4A and hands the
 * result to one of three upload paths.
 */
package io.belvinor.android.podcast.app.pilot.recording

import android.Manifest
import app.podcast.cosmos.R
import io.belvinor.android.looker.Looker
import io.belvinor.android.podcast.app.bsdwebview.BsdWebLauncher as EpisodeCreateLauncher
import io.belvinor.android.podcast.app.recorder.studio.contract.PlayerAction
import io.belvinor.android.podcast.app.recorder.studio.contract.RecorderDataSource
import io.belvinor.android.podcast.app.recorder.studio.contract.RecorderMode
import io.belvinor.android.podcast.app.recorder.studio.contract.RecorderPage
import io.belvinor.android.podcast.app.recorder.studio.contract.RecorderPresenterView
import io.belvinor.android.podcast.app.recorder.studio.model.WaveformLoader
import io.belvinor.android.podcast.app.playback.state.AudioFocusManager as OnPlaybackCallback
import io.belvinor.android.podcast.app.player.PlayerManager
import io.belvinor.android.podcast.model.getEid
import io.belvinor.android.podcast.remote.model.Podcast
import io.belvinor.android.podcast.utils.format.getString
import io.belvinor.android.podcast.utils.format.showToast
import io.belvinor.android.podcast.utils.time.formatClockWithMillis
import io.belvinor.recorder.AudioMaxAmplitude
import io.belvinor.recorder.M4aEncoder
import io.belvinor.recorder.PcmRecorder
import io.belvinor.recorder.RecordPcmPlayer
import io.belvinor.recorder.convert.UnsupportedChannelCountException
import java.io.File

/**
 * Most decisions read the cursor, durations and end-of-track flag held by view; model supplies the
 * PCM and M4A files, the episode being edited and the upload-pause flag.
 */
class AudioRecorderPresenter(
    private val model: RecorderDataSource,
    private val view: RecorderPage,
) :
    RecorderPresenterView {
    /**
     * Written only by onResetOnLeaveChanged when sticky is true; while it is true, exiting edit
     * mode asks confirmCancelEdit before resetRecorder runs.
     */
    private var resetOnLeave = false
    /**
     * Recorder and player errors share handleRecorderError, so an unsupported channel count from
     * either one closes the page.
     */
    private val pcmRecorder = PcmRecorder(view.context, errorCallback = ::handleRecorderError)
    private val player = RecordPcmPlayer(errorCallback = ::handleRecorderError)
    /**
     * Only setState assigns this; it starts at LOADING_DRAFT and stays there until onDraftLoaded
     * moves it to IDLE.
     */
    private var state: RecorderState = RecorderState.LOADING_DRAFT
    /**
     * Schedules resumeRecording when recording starts; stopRecording cancels it before pausing the
     * recorder.
     */
    private val progressTicker = DeferredActionRunner()

    /**
     * -1 means no start time yet; it is set on the first recording start or when a non-empty draft
     * loads, and is read by RecordingTracker and startPilotUpload.
     */
    private var startTimeMillis = -1L

    // populated later, for podcast info
    private var podcast: Podcast? = null

    init {
        // Set again in onDraftLoaded once the draft has loaded.
        pcmRecorder.setOutputFile(model.recordingFile)
        pcmRecorder.setMaxDuration(MAX_RECORDING_DURATION_MS)
        // Each amplitude sample drives the meter, the blinking LED near the one-hour cap and the
        // switch from rewriting to appending.
        pcmRecorder.addAmplitudeListener(::onReceiveMaxAmp)
        // Completion moves RECORDING to IDLE and drops the playback listener; completion in any
        // other state, REWRITE_RECORDING included, leaves the state alone.
        pcmRecorder.addCompleteListener {
            when (state) {
                RecorderState.RECORDING -> {
                    removePlaybackListener()
                    RecorderState.IDLE
                }
                else -> null
            }?.let { setState(it) }
        }

        // Only the recording indicator changes here; state is not touched.
        pcmRecorder.addPauseListener {
            view.setRecording(false)
        }

        // The player reports positions in units 1000 times finer than milliseconds; player.seek and
        // pcmRecorder.seekTo are given view.posMillis * 1000, so dividing by 1000 turns a
        // position back into milliseconds for the view.
        val deinit = player.addListener {
            // isPlaying covers PLAYING and EDITING_PLAYING, so the cursor follows playback in
            // both; a value of 12_345_000 moves the cursor to 12345 ms.
            if (state.isPlaying) {
                view.seekEdit(it / 1000)
            }
            if (state == RecorderState.PLAYING) {
                view.updateVolume()
            }
        }
        // When the page closes, unsubscribeAll removes the player listener, stops the recorder and
        // releases the player.
        view.closeEvents()
            .doOnNext { unsubscribeAll(deinit) }
            .subscribe()

        model.podcastSingle
            .doOnSuccess { updatePodcastInfo(it) }
            .subscribe()

        // Applies LOADING_DRAFT to the controls before any draft data exists.
        setState(state) // update views

        view.setLoadingDraftText(
            if (model.hasEditingEpisode()) {
                R.string.recorder_loading_episode
            } else {
                R.string.recorder_loading_draft
            }
        )
        // A load error shows a toast and finishes the page; success fills the waveform and goes to
        // IDLE.
        model.getAmplitudes(view.context)
            .doOnError { onDraftLoadError(it) }
            .doOnSuccess { onDraftLoaded(it) }
            .subscribe()
    }

    /**
     * Recording is handed to model.pauseOnLeave only if it is running when the page is destroyed.
     */
    override fun onDestroy() {
        if (state.isRecording) {
            model.pauseOnLeave()
        }
    }

    /**
     * Muting forces REWRITABLE to IDLE and unmuting lifts IDLE to REWRITABLE; the call is skipped
     * when the state already matches, e.g. IDLE with isMuted true.
     */
    override fun onAudioFocusChanged(isMuted: Boolean) {
        if (state in listOf(RecorderState.IDLE, RecorderState.REWRITABLE) &&
            (state == RecorderState.IDLE) != isMuted
        ) {
            setState(if (isMuted) RecorderState.IDLE else RecorderState.REWRITABLE)
        }

        if (isMuted && state in listOf(RecorderState.PLAYING, RecorderState.EDITING_PLAYING)) {
            stopPlayback()
            // state is read before setState, so EDITING_PLAYING becomes EDITING_PAUSE and PLAYING
            // becomes IDLE.
            setState(if (state == RecorderState.EDITING_PLAYING) RecorderState.EDITING_PAUSE else RecorderState.IDLE)
        }
    }

    override fun onCloseRequested() {
        if (state.isRecording) {
            view.finish()
        }
    }

    /**
     * Pause requests reuse the same toggles as the main button and the play button.
     */
    override fun onPauseRequested() = when (state) {
        RecorderState.EDITING_PLAYING -> onPrimaryClicked()
        RecorderState.PLAYING -> onPlayPressed()
        else -> Unit
    }

    @Suppress("LongMethod", "ComplexMethod")
    override fun onExitClicked()  {
        when (state) {
            // LOADING_DRAFT is grouped here so the user can leave while the draft is still
            // loading.
            RecorderState.IDLE, RecorderState.REWRITABLE, RecorderState.PLAYING, RecorderState.LOADING_DRAFT -> {
                // Playback is stopped first so the player is not running when the page finishes.
                if (state == RecorderState.PLAYING) {
                    onPlayPressed()
                }
                // When an existing episode is being edited, the user is prompted only if its
                // upload is paused.
                if (model.hasEditingEpisode()) {
                    if (model.isUploadPaused) {
                        // reminder else finish
                        view.confirmExitEditing {
                            view.finish()
                        }
                    } else {
                        // just leave page without prompt
                        view.finish()
                    }
                } else {
                    // Without an episode being edited, the save prompt appears only when audio
                    // exists. Otherwise the empty file is deleted, unless the draft is still
                    // loading.
                    val ms = view.durMillisIgnoreSkip
                    if (ms > 0) {
                        // offer to save draft
                        view.confirmSaveAudio { toSave ->
                            if (!toSave) {
                                // discard draft
                                model.deleteRecordingFile()
                            } else {
                                // Saving only records tracking data; the recording file stays on
                                // disk for the next visit.
                                saveDraftLocally()
                            }
                            view.finish()
                        }
                    } else {
                        // also discard empty audio file
                        if (state != RecorderState.LOADING_DRAFT) {
                            model.deleteRecordingFile()
                        }
                        view.finish()
                    }
                }
            }
            // In edit mode, exit leaves editing instead of leaving the page.
            RecorderState.EDITING_PAUSE, RecorderState.EDITING_PLAYING -> {
                if (state == RecorderState.EDITING_PLAYING) {
                    onPrimaryClicked()
                }
                // If there are edits that count for leaving, the user confirms before they are
                // thrown away.
                if (resetOnLeave) {
                    view.confirmCancelEdit {
                        resetRecorder()
                    }
                } else {
                    resetRecorder()
                }
            }
            else -> Unit
        }
    }

    /**
     * Clears skip ranges in both the recorder and the player and leaves edit mode. The state
     * becomes IDLE at the end of the track, so the next record press appends, or REWRITABLE
     * elsewhere, so it overwrites from the cursor.
     */
    private fun resetRecorder() {
        view.resetRecorder()
        pcmRecorder.clearRanges()
        player.clearRanges()
        view.setEditMode(false)
        setState(if (view.isAtEnd()) RecorderState.IDLE else RecorderState.REWRITABLE)
    }

    /**
     * A non-sticky value only updates the undo/redo controls and does not change resetOnLeave.
     */
    override fun onResetOnLeaveChanged(sticky: Boolean, value: Boolean) {
        if (sticky) {
            resetOnLeave = value
        }
        view.setUndoRedoState(sticky, value)
    }

    override fun onRecordPermissionNeeded() {
        view.checkPermission(Manifest.permission.RECORD_AUDIO)
    }

    /**
     * Like onDiscardClicked and onCancelClicked, this pauses edit playback, changes the view's
     * edit, then refreshes so the enabled flags follow the new durations.
     */
    override fun onDeleteClicked() {
        if (state.isEditing) {
            if (state == RecorderState.EDITING_PLAYING) {
                onPrimaryClicked() // pause
            }

            view.deleteSelection()
            refreshState()
        }
    }

    /**
     * Rerunning setState with the current state recomputes every control from the view's current
     * durations.
     */
    private fun refreshState() = setState(state)

    override fun onDiscardClicked() {
        if (state.isEditing) {
            if (state == RecorderState.EDITING_PLAYING) {
                onPrimaryClicked() // pause
            }

            // Discard maps to the view's undoEdit.
            view.undoEdit()
            refreshState()
        }
    }

    override fun onCancelClicked() {
        if (state.isEditing) {
            if (state == RecorderState.EDITING_PLAYING) {
                onPrimaryClicked() // pause
            }

            // Cancel maps to the view's redoEdit.
            view.redoEdit()
            refreshState()
        }
    }

    override fun onEditClicked() {
        if (!state.isEditing) return

        if (state == RecorderState.EDITING_PLAYING) {
            // pause play
            onPrimaryClicked()
        }
        // The split happens after playback is paused, so the cursor holds still.
        view.splitAtCursor()
    }

    private fun resumeRecording() {
        // Same 1000-times-finer unit as player.seek; a cursor at 2500 ms seeks to 2_500_000.
        pcmRecorder.seekTo(view.posMillis * 1000)
        pcmRecorder.startOrPause(true)
    }

    /**
     * Registered with PlayerManager.playerCallback. applyVolume(false) pauses any playback, moving
     * PLAYING to IDLE or REWRITABLE and EDITING_PLAYING to EDITING_PAUSE. Recording states are
     * left alone, and applyVolume(true) does nothing.
     */
    private val playbackListener =
        object : OnPlaybackCallback.DuckingHandler({ false }) {
            private var wasRecording: Boolean? = null

            private fun onUnduck() {
                wasRecording = state.isRecording
                val newState = when (state) {
                    RecorderState.PLAYING -> {
                        pausePlayer()
                        // Same end-of-track rule as resetRecorder for choosing IDLE or REWRITABLE.
                        if (view.isAtEnd()) RecorderState.IDLE else RecorderState.REWRITABLE
                    }

                    RecorderState.EDITING_PLAYING -> {
                        pausePlayer()
                        RecorderState.EDITING_PAUSE
                    }

                    else -> {
                        null
                    }
                }
                if (newState != null) {
                    setState(newState)
                }
            }

            override fun applyVolume(ducked: Boolean) {
                if (ducked) {
                    onDuck()
                } else {
                    onUnduck()
                }
            }

            private fun onDuck() {}
        }

    /**
     * Audio focus is held only while playing or recording: removeCallback requests it and
     * addCallback abandons it. stopPlayback and stopRecordingAndHideListener abandon it again.
     */
    private fun addPlaybackListener() =
        PlayerManager.playerCallback
            .removeCallback(playbackListener)

    private fun removePlaybackListener() =
        PlayerManager.playerCallback
            .addCallback(playbackListener)

    /**
     * Pauses without touching the playback listener, unlike stopPlayback.
     */
    private fun pausePlayer() {
        player.setPlaying(false)
    }

    private fun stopPlayback() {
        pausePlayer()
        removePlaybackListener()
    }

    /**
     * The listener is registered before the player starts.
     */
    private fun startPlayback() {
        addPlaybackListener()
        preparePlayer()
    }

    private fun preparePlayer() {
        player.load(model.recordingFile)
        // The file is reloaded on every start. At the end playback restarts from 0; otherwise it
        // starts from the cursor, e.g. 4000 ms seeks to 4_000_000.
        player.seek(if (view.isAtEnd()) 0 else view.posMillis * 1000)
        player.setPlaying(true)
    }

    @Suppress("LongMethod", "ComplexMethod")
    override fun onPrimaryClicked() {
        when (state) {
            RecorderState.IDLE -> {
                // IDLE is refused once total duration reaches the cap of 3600000 ms; REWRITABLE
                // below has no such check.
                if (!isRecordingLimitReached()) {
                    startRecordingWithListener()
                    startRecordingTimer()
                    RecorderState.RECORDING
                } else {
                    null
                }
            }

            RecorderState.REWRITABLE -> {
                startRecordingWithListener()
                startRecordingTimer()
                RecorderState.REWRITE_RECORDING
            }

            RecorderState.RECORDING -> {
                stopRecordingAndHideListener()
                RecorderState.IDLE
            }

            RecorderState.REWRITE_RECORDING -> {
                stopRecordingAndHideListener()
                RecorderState.REWRITABLE
            }

            RecorderState.EDITING_PAUSE -> {
                // Playable length excludes skipped ranges: 8000 ms recorded with 8000 ms skipped
                // gives 0, so nothing plays.
                if ((view.durMillisIgnoreSkip - view.skippedDurMillis) > 0) {
                    startPlayback()
                    RecorderState.EDITING_PLAYING
                } else {
                    // nothing to play
                    null
                }
            }

            RecorderState.EDITING_PLAYING -> {
                stopPlayback() // pause by user
                RecorderState.EDITING_PAUSE
            }

            else -> null
        }?.let { nextState ->
            setState(nextState)
        }
    }

    /**
     * Every recording start pauses the model's upload. Because of the -1 check, only the first
     * start sets the time.
     */
    private fun startRecordingTimer() {
        model.setUploadPaused(true)

        if (startTimeMillis == -1L) {
            startTimeMillis = System.currentTimeMillis()
        }
    }

    /**
     * The listener goes in before the recorder is started through progressTicker.
     */
    private fun startRecordingWithListener() {
        addPlaybackListener()

        progressTicker.schedule {
            resumeRecording()
        }
    }

    private fun isRecordingLimitReached(): Boolean {
        // Counts skipped audio as well, since it uses durMillisIgnoreSkip.
        return view.durMillisIgnoreSkip >= MAX_RECORDING_DURATION_MS
    }

    private fun stopRecording() {
        progressTicker.cancel()
        pcmRecorder.startOrPause(false)
        // The meter is zeroed because amplitude callbacks no longer arrive.
        view.updateVolume(0f)
    }

    private fun stopRecordingAndHideListener() {
        stopRecording()

        removePlaybackListener()
    }

    /**
     * Cached so that updateTimeDisplay can redraw when the mode changes, without waiting for a
     * progress event.
     */
    private var playbackPositionMillis: Long = 0L
    private var durationMillis: Long = 0L


    override fun onProgressChanged(posMillis: Long, durationMs: Long) {
        playbackPositionMillis = posMillis
        durationMillis = durationMs
        updateTimeDisplay()
    }

    /**
     * Editing shows the position and the playable length, which is the total minus skipped time;
     * other modes show only the position.
     */
    private fun updateTimeDisplay() {
        if (state.isEditing) {
            view.setTimeText(
                formatClockWithMillis(playbackPositionMillis),
                formatClockWithMillis((view.durMillisIgnoreSkip - view.skippedDurMillis))
            )
        } else {
            view.setPodText(formatClockWithMillis(playbackPositionMillis))
        }
    }

    private fun onReceiveMaxAmp(max: AudioMaxAmplitude) {
        view.setMaxAmplitude(max)

        // switch to plain recording once the cursor reached the end
        if (state == RecorderState.REWRITE_RECORDING &&
            view.isAtEnd()
        ) {
            setState(RecorderState.RECORDING)
        }

        if (state.isRecording) {
            // Milliseconds left before the one-hour cap, measured from the cursor. In the last 10
            // s the LED blinks with a 1000 ms period: 7600 gives a remainder of 600, so it is on.
            // Below 3000 the period is 500 ms: 2100 gives 100, so it is off.
            val diffMKs = MAX_RECORDING_DURATION_MS - view.posMillis
            if (diffMKs < 10000) {
                // make screen blink
                val isOn = when {
                    diffMKs > 3000 -> diffMKs % 1000 > 500
                    else -> diffMKs % 500 > 250
                }
                view.setLedState(if (isOn) RecorderMode.RECORDING else RecorderMode.IDLE)
            }

            // Runs for every sample while recording, after the LED update.
            view.updateVolume()
        }
    }

    @Suppress("LongMethod")
    override fun onFinishClicked() {
        when (state) {
            RecorderState.IDLE, RecorderState.REWRITABLE, RecorderState.PLAYING -> {
                if (state == RecorderState.PLAYING) {
                    onPlayPressed()
                }

                view.showMoreOptions(model.isPilotMode) {
                    when (it) {
                        1, 0 -> {
                            startTranscoding(it)
                        }

                        2 -> {
                            saveDraftAndExit()
                        }
                    }
                }
            }

            // Edit mode applies the skip ranges through observeSaveSkip, shows its progress and
            // leaves editing when it completes.
            RecorderState.EDITING_PAUSE, RecorderState.EDITING_PLAYING -> {
                if (state == RecorderState.EDITING_PLAYING) {
                    onPrimaryClicked()
                }
                setState(RecorderState.TRANSCODING)
                pcmRecorder.observeSaveSkip()
                    .doOnNext {
                        view.setTranscodingProgress(it)
                    }
                    .doOnComplete {
                        finishEditing()
                    }
                    .subscribe()
            }

            else -> Unit
        }
    }

    private fun saveDraftAndExit() {
        saveDraftLocally()
        view.finish()
        view.showToastRes(R.string.save_draft_tip)
    }

    /**
     * Only a tracking call with isPublish and isFinal false; no audio is written here.
     */
    private fun saveDraftLocally() {
        RecordingTracker.trackRecordingTime(
            pid = model.podId,
            startTimeMills = startTimeMillis,
            pageNames = view.pageNames,
            eid = model.getEditingEpisode()?.getEid(),
            isPublish = false,
            isFinal = false,
        )
    }

    private fun finishEditing() {
        // Only the player's ranges are cleared here; resetRecorder also clears the recorder's.
        player.clearRanges()
        view.setEditMode(false)
        setState(if (view.isAtEnd()) RecorderState.IDLE else RecorderState.REWRITABLE)

        // The upload stays paused after edits are applied.
        model.setUploadPaused(true)
    }

    private fun startTranscoding(choice: Int) {
        // remove a previous output first
        val m4aFile = model.compressedFile
        // An M4A file from an earlier run is deleted before encoding writes to the same path.
        m4aFile.let {
            if (it.exists()) it else null
        }?.delete()

        val encoder = M4aEncoder(
            view.context,
            pcmFile = model.recordingFile,
            m4aFile = m4aFile
        )
        encoder.encodeAsync()
            .doOnNext {
                view.setTranscodingProgress(it)
            }
            .doOnComplete {
                onTranscodeDone(choice, m4aFile)
            }
            .subscribe()

        // TRANSCODING hides the main-button changes and turns off move, save, edit and cancel
        // until onTranscodeDone.
        setState(RecorderState.TRANSCODING)
        view.showToastRes(R.string.transcoding)
    }

    /**
     * Choice 1 starts a resource upload. Otherwise pilot mode uploads directly, and non-pilot mode
     * starts a pilot upload that reads startTimeMillis through a lambda.
     */
    private fun onTranscodeDone(choice: Int, m4aFile: File) {
        setState(if (view.isAtEnd()) RecorderState.IDLE else RecorderState.REWRITABLE)
        if (choice == 1) {
            PilotRecordingLauncher.startResourceUpload(model.podId, m4aFile, view, model)
        } else if (model.isPilotMode) {
            uploadFile(m4aFile)
        } else {
            PilotRecordingLauncher.startPilotUpload(podcast, m4aFile, view, model) { startTimeMillis }
        }
    }

    private fun handleRecorderError(e: Exception) {
        // Only this exception closes the page; every error is logged.
        if (e is UnsupportedChannelCountException) {
            view.finish()
            showToast(R.string.recorder_init_fail)
        }
        Looker.logException(e)
    }

    private fun unsubscribeAll(unwatchFunc: () -> Unit) {
        // The player listener is removed before the recorder and player are shut down.
        unwatchFunc()
        pcmRecorder.stop()
        player.release()
    }

    private fun updatePodcastInfo(podcast: Podcast?) {
        this.podcast = podcast
        // podcast stays null until the single succeeds, and onUploadFileReady does nothing until
        // then.
        view.loadPodCover(podcast?.image?.thumbnailUrl, podcast?.title)
    }

    private fun onDraftLoadError(e: Throwable) {
        view.showToast("加载失败")
        view.finish()
        Looker.logEvent("audio recorder load draft fails $e")
    }

    /**
     * Non-empty amplitudes mean existing audio, so the start time is reset to now and replaces any
     * earlier value.
     */
    private fun onDraftLoaded(it: List<Float>) {
        view.setPcmFractions(it)
        resetToIdle()

        pcmRecorder.setOutputFile(model.recordingFile)

        if (it.isNotEmpty()) {
            startTimeMillis = System.currentTimeMillis()
        }
    }

    private fun resetToIdle() = setState(RecorderState.IDLE)

    /**
     * Every control is recomputed from newMode and the view's durations, so callers never set
     * controls on their own.
     */
    @Suppress("LongMethod", "ComplexMethod")
    private fun setState(newMode: RecorderState) {
        // includes ui + function enable
        val oldMode = state
        // True only when entering or leaving edit mode, which changes the time display format.
        val modeChanged = oldMode.isEditing != newMode.isEditing

        state = newMode

        when (newMode) {
            // TRANSCODING maps to null and leaves the button face and label as they were.
            RecorderState.IDLE, RecorderState.LOADING_DRAFT -> PlayerAction.RECORD
            RecorderState.REWRITABLE, RecorderState.PLAYING -> PlayerAction.REWRITE
            RecorderState.RECORDING, RecorderState.REWRITE_RECORDING, RecorderState.EDITING_PLAYING -> PlayerAction.PAUSE
            RecorderState.EDITING_PAUSE -> PlayerAction.PLAY
            RecorderState.TRANSCODING -> null
        }?.let {
            view.setMainButton(it)
            view.setMainBtnDescription(getActionLabel(it))
        }

        when (newMode) {
            RecorderState.IDLE,
            RecorderState.RECORDING,
            RecorderState.REWRITE_RECORDING,
            RecorderState.LOADING_DRAFT -> R.drawable.ic_recorder_main_record_button
            RecorderState.REWRITABLE, RecorderState.PLAYING -> R.drawable.ic_recorder_main_replace_button
            RecorderState.EDITING_PAUSE, RecorderState.EDITING_PLAYING -> R.drawable.ic_recorder_main_edit_button
            RecorderState.TRANSCODING -> null
        }?.let {
            view.setMainBtnBackground(it)
        }
        // play button is also shown when writable
        view.setTrackPlayVisible(
            newMode in listOf(
                RecorderState.IDLE,
                RecorderState.REWRITABLE,
                RecorderState.PLAYING,
                RecorderState.EDITING_PAUSE,
                RecorderState.EDITING_PLAYING
            )
        )
        view.setTrackPlayIcon(!newMode.isPlaying)

        view.setLedState(
            when {
                newMode.isEditing -> RecorderMode.EDITING
                newMode.isRecording -> RecorderMode.RECORDING
                else -> RecorderMode.IDLE
            }
        )

        val recordingMs = view.durMillisIgnoreSkip

        // True for IDLE with some audio, REWRITABLE and PLAYING; only PLAYING disables the main
        // button. IDLE with 0 ms leaves the enabled flag untouched.
        val isRewrite = newMode == RecorderState.IDLE && recordingMs > 0 ||
                newMode in listOf(RecorderState.REWRITABLE, RecorderState.PLAYING)

        // The view shows rewrite only as the main button's REWRITE face, set above for REWRITABLE
        // and PLAYING; it has no rewrite control of its own for IDLE after a take.
        if (isRewrite) {
            view.setMainBtnEnabled(newMode != RecorderState.PLAYING)
        }

        // Delete is one of the edit controls setEditMode shows.
        view.setEditMode(newMode.isEditing)


        // Edit needs some recorded audio. Save below needs at least MIN_RECORDING_DURATION_MS
        // outside edit mode (4999 ms disables it) and is always enabled while editing.
        view.setEditEntryEnabled(
            newMode in listOf(
                RecorderState.IDLE,
                RecorderState.REWRITABLE,
                RecorderState.PLAYING
            ) && recordingMs > 0
        )

        // valid clip length
        view.setSaveEnabled(
            (
                    newMode in listOf(RecorderState.IDLE, RecorderState.REWRITABLE, RecorderState.PLAYING) &&
                            recordingMs >= MIN_RECORDING_DURATION_MS
                    )
                    || newMode.isEditing
        )

        // Moving the cursor is blocked only while recording or transcoding.
        view.setMoveEnabled(
            newMode in listOf(
                RecorderState.LOADING_DRAFT,
                RecorderState.IDLE,
                RecorderState.REWRITABLE,
                RecorderState.PLAYING,
                RecorderState.EDITING_PAUSE,
                RecorderState.EDITING_PLAYING
            )
        )

        // Progress events redraw the time anyway, so a redraw is forced only when the format
        // changes.
        if (modeChanged) {
            updateTimeDisplay()
        }

        // invalidate volume when not recording
        if (!newMode.isRecording) {
            view.updateVolume(0f)
        }

        // Enabled while recording or rewriting, in REWRITABLE, in IDLE below the cap, and in edit
        // mode with playable audio.
        view.setCancelEnabled(
            newMode in listOf(
                RecorderState.RECORDING,
                RecorderState.REWRITABLE,
                RecorderState.REWRITE_RECORDING,
                RecorderState.EDITING_PLAYING
            )
                    || newMode == RecorderState.IDLE && !isRecordingLimitReached()
                    || newMode == RecorderState.EDITING_PAUSE && (view.durMillisIgnoreSkip - view.skippedDurMillis) > 0
        )

        view.setTranscoding(newMode == RecorderState.TRANSCODING)
        // Both the recording service and the indicator follow isRecording.
        view.setRecordService(newMode.isRecording)
        view.setRecording(newMode.isRecording)

        view.setLoadingDraftVisible(newMode == RecorderState.LOADING_DRAFT)
    }

    /**
     * The label matches the face chosen for the main button in setState.
     */
    private fun getActionLabel(mode: PlayerAction) =
        when (mode) {
            PlayerAction.RECORD -> R.string.record
            PlayerAction.PAUSE -> R.string.playback_pause
            PlayerAction.REWRITE -> R.string.rewrite
            PlayerAction.PLAY -> R.string.playback_play
        }.getString()

    private fun onUploadFileReady(result: Any) {
        // Without a loaded podcast nothing opens. After episode creation the recording file is
        // deleted and the page finishes.
        podcast?.let {
            EpisodeCreateLauncher.openEpisodeCreate(view.context, it, result) {
                model.deleteRecordingFile()
                view.finish()
            }
        }
    }

    /**
     * Every failure shows the same toast.
     */
    private fun onUploadError(@Suppress("UNUSED_PARAMETER") throwable: Throwable) {
        view.showToastRes(R.string.upload_fail)
    }

    private fun onUploadDone() {
        view.dismissDialog()
    }

    /**
     * Only IDLE, REWRITABLE and PLAYING enter edit mode, and PLAYING stops first.
     */
    override fun onEditPaused() {
        // auto enter edit mode
        if (state in listOf(RecorderState.IDLE, RecorderState.REWRITABLE, RecorderState.PLAYING)) {
            if (state == RecorderState.PLAYING) {
                onPlayPressed() // stop first
            }
            view.setEditMode(true)
            setState(RecorderState.EDITING_PAUSE)
            // The tip flag is stored only when the view reports the tip was shown, so an unshown
            // tip is tried again next time.
            if (!model.isEditScaleTipShown()) {
                if (view.showEditScaleTip()) {
                    model.setEditScaleTipShown(true)
                }
            }
        }
    }

    /**
     * The player and the recorder get the same ranges, so playback and recording skip the same
     * spans.
     */
    override fun onSkipRangesChanged(skipPosMillisRanges: List<Pair<Long, Long>>) {
        player.setPositionRanges(skipPosMillisRanges)
        pcmRecorder.setPosMillisRanges(skipPosMillisRanges)
    }

    /**
     * Toggling only stops a running recording through the main-button path; it never starts one.
     */
    override fun onRecordToggled() {
        if (state.isRecording) {
            onPrimaryClicked()
        }
    }

    /**
     * Play toggles between IDLE or REWRITABLE and PLAYING. Stopping picks IDLE at the end of the
     * track and REWRITABLE elsewhere.
     */
    override fun onPlayPressed() {
        when (state) {
            RecorderState.IDLE, RecorderState.REWRITABLE -> {
                startPlayback()
                RecorderState.PLAYING
            }

            RecorderState.PLAYING -> {
                stopPlayback()
                if (view.isAtEnd()) RecorderState.IDLE else RecorderState.REWRITABLE
            }

            else -> null
        }?.let { newMode ->
            setState(newMode)
        }
    }

    private fun uploadFile(file: File) {
        view.showUploadingDialog()

        val encoder = WaveformLoader(file)
        // The amplitudes read from the M4A file go to onUploadFileReady; doFinally dismisses the
        // dialog on both success and error.
        encoder.getAmplitudeSingle()
            .doOnSuccess { onUploadFileReady(it) }
            .doOnError { onUploadError(it) }
            .doFinally { onUploadDone() }
            .subscribe()
    }

    companion object {
        /**
         * 3600000 ms is 60 minutes, checked against both total duration and cursor position.
         */
        private const val MAX_RECORDING_DURATION_MS = 3600000L
        private const val MIN_RECORDING_DURATION_MS = 5000L
    }

    /**
     * LOADING_DRAFT comes before any other state, and TRANSCODING makes setState leave the main
     * button alone.
     */
    private enum class RecorderState {
        IDLE,
        REWRITABLE,
        RECORDING,
        REWRITE_RECORDING,
        PLAYING,

        EDITING_PAUSE,
        EDITING_PLAYING,

        TRANSCODING,
        LOADING_DRAFT;

        /**
         * These flags pair the states for setState: EDITING_* for edit mode, PLAYING and
         * EDITING_PLAYING for playback, and RECORDING and REWRITE_RECORDING for recording.
         */
        val isEditing: Boolean
            get() = this == EDITING_PAUSE || this == EDITING_PLAYING

        val isPlaying: Boolean
            get() = this == PLAYING || this == EDITING_PLAYING

        val isRecording: Boolean
            get() = this == RECORDING || this == REWRITE_RECORDING
    }
}
