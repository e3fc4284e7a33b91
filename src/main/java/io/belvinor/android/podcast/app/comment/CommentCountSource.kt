/*
 * Exposes the comment count as an RxJava Observable of Int values.
 */
package io.belvinor.android.podcast.app.comment

import io.reactivex.Observable

interface CommentCountSource {
    val countObservable: Observable<Int>
}
