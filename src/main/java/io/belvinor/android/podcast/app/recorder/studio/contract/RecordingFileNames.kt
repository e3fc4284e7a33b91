/*
 * Builds the per-id raw PCM file name; id abc gives cosmos_recorder_raw_file_abc.pcm.
 */
package io.belvinor.android.podcast.app.recorder.studio.contract

object RecordingFileNames {
  fun rawFileName(podId: String): String = "cosmos_recorder_raw_file_$podId.pcm"
}
