/*
 * Presenter-side contract: load fetches a picture by URL, and save acts on the fetched result
 * using a context.
 */
package io.belvinor.android.podcast.app.picture

import android.content.Context

interface PictureOperator {

  fun load(url: String)

  fun save(context: Context)

}
