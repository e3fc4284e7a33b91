/*
 * Declares a single refresh method; as a fun interface it can be given as a lambda.
 */
package io.belvinor.android.podcast.app.episodelist

fun interface Refreshable {

  fun refresh()
}
