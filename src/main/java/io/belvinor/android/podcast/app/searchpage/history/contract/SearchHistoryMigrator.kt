/*
 * Copies search history from the older record format into the current storage key in one pass.
 */
package io.belvinor.android.podcast.app.searchpage.history.contract

import com.google.gson.reflect.TypeToken
import io.belvinor.android.podcast.app.search.index.model.HistoryRecord
import io.belvinor.android.podcast.app.search.index.model.OldHistoryRecord
import io.belvinor.android.podcast.remote.gson.fromJsonTypeOrNull
import io.belvinor.android.podcast.utils.preference.PersistenceHolder

/**
 * Notes:
 * Transfer the previously stored records to the current storage
 */
object SearchHistoryMigrator {

    fun migrateSearchHistory() {
        val persistence = PersistenceHolder.persistence
        // If the stored value does not parse, the result is an empty list, and an empty list is
        // then written.
        val oldRecords: List<OldHistoryRecord> = persistence.getWithDefault("search_history", "")
                .fromJsonTypeOrNull(object : TypeToken<List<OldHistoryRecord>>() {}.type)
                ?: emptyList()
        oldRecords
                .mapNotNull { record -> record.tag?.takeUnless { it.isBlank() }?.let { HistoryRecord(it, record.link) } }
                .let { persistence.put("search_history_list", it) }
    }

}
