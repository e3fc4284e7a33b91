/*
 * Declares the paging contract for history pages, whose items are untyped.
 */
package io.belvinor.android.podcast.app.history.contract

import io.belvinor.android.podcast.utils.view.adapter.builder.PageLoader

interface HistoryDataSource : PageLoader<Any>
