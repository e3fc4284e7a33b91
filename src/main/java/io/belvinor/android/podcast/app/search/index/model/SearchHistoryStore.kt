/*
 * Keeps recent search keywords as a list under one preference key, newest first and capped at ten.
 * Saving moves a matching record, or inserts a new one, at the front and then writes back the
 * first ten. Reading parses the stored JSON and drops records with blank tags.
 */
package io.belvinor.android.podcast.app.search.index.model

import io.belvinor.android.sdk.ktx.collection.move
import io.belvinor.android.podcast.remote.gson.fromJsonTypeOrNull
import io.belvinor.android.podcast.utils.preference.PersistenceHolder
import kotlin.math.min

class SearchHistoryStore : io.belvinor.android.podcast.app.searchpage.history.contract.SearchHistoryStore {

    companion object {
        private const val MAX_HISTORY_NUM = 10
    }

    private var lastKeyword: String? = null

    override fun saveHistoryRecord(historyRecord: HistoryRecord, isChecked: Boolean) {
        // A record is stored only when it is checked and its tag is not blank, but lastKeyword is
        // updated either way.
        val item = historyRecord
            .takeIf { isChecked && it.tag.isNotBlank() }
        if (item != null) {
            val list = getHistoryRecords()
            // Matching uses HistoryRecord's tag-only equality.
            if (list.contains(item)) {
                try {
                    // Moves the match to the front, keeping the order of the other records;
                    // the newer link is then kept.
                    list.move(list.indexOf(item), 0)
                    list[0].link = item.link
                } catch (e: IndexOutOfBoundsException) {
                    list.add(0, item)
                }
            } else {
                list.add(0, item)
            }

            // With eleven records after an insert, min(11, 10) keeps indexes 0 to 9 and drops the
            // oldest.
            PersistenceHolder.persistence.put(
                "search_history_list",
                list.subList(0, min(list.size, MAX_HISTORY_NUM))
            )
        }

        lastKeyword = historyRecord.tag
    }

    override fun getQuery(): String? = lastKeyword

    override fun getHistoryRecords(): MutableList<HistoryRecord> {
        val json = PersistenceHolder.persistence.getString("search_history_list", "")
        return (json.fromJsonTypeOrNull<List<HistoryRecord>>(SearchHistoryTypeToken().type)
            ?: emptyList())
            // records with a blank tag are skipped
            .filter { it.tag.isNotBlank() }
            .toMutableList()
    }

    override fun clearHistory() {
        PersistenceHolder.persistence.remove("search_history_list")
    }
}
