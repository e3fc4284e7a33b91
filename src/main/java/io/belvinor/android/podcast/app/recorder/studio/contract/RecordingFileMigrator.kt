/*
 * Renames a raw recording saved under the old shared name to the per-id name of the last opened
 * studio. Nothing moves when no id was stored, when the old file is absent, or when a file with
 * the new name already exists.
 */
package io.belvinor.android.podcast.app.recorder.studio.contract

import io.belvinor.android.podcast.utils.storage.StorageDirs
import io.belvinor.android.podcast.utils.preference.PersistenceHolder

import java.io.File

object RecordingFileMigrator {
  fun migrateRawFile() {
    val oldRecorderFile = File(StorageDirs.filesDir(), "cosmos_recorder_raw_file.pcm")
    val newId = PersistenceHolder.persistence["last_accessed_record_studio_id", String::class.java]
    if (oldRecorderFile.exists() && newId != null) {
      val newRecorderFile = File(StorageDirs.filesDir(), RecordingFileNames.rawFileName(newId))
      newRecorderFile.takeIf { it.exists().not() }
        ?.also { oldRecorderFile.renameTo(it) }
    }
  }
}
