/*
 * Supplies a Completable that finishes at once, emitting no error.
 */
package io.belvinor.android.podcast.app.launch

import io.reactivex.Completable

object EmptyCompletable {

    fun completed(): Completable = Completable.complete()
}
