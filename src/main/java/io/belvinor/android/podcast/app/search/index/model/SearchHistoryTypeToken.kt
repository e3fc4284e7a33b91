/*
 * Carries the generic List<HistoryRecord> type so Gson can parse stored history.
 */
package io.belvinor.android.podcast.app.search.index.model

import com.google.gson.reflect.TypeToken

internal class SearchHistoryTypeToken : TypeToken<List<HistoryRecord>>()
