/*
 * Adds a helper that disposes an RxJava subscription only if it is not already disposed.
 */
package io.belvinor.android.podcast.app.pick.presenter

import io.reactivex.disposables.Disposable

fun Disposable.disposeSubscription() {
    if (!isDisposed) {
        dispose()
    }
}
