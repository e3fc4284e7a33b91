/*
 * Names the three LED states the recorder page can show.
 */
package io.belvinor.android.podcast.app.recorder.studio.contract

enum class RecorderMode { RECORDING, EDITING, IDLE }
