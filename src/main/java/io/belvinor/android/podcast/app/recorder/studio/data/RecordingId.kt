/*
 * Wraps a recording's string id in a type of its own.
 */
package io.belvinor.android.podcast.app.recorder.studio.data

class RecordingId(val id: String)
