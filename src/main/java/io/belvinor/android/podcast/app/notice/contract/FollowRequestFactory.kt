/*
 * Builds a Completable request from a follow flag and an id.
 */
package io.belvinor.android.podcast.app.notice.contract

import io.reactivex.Completable

interface FollowRequestFactory {

    fun create(isFollow: Boolean, id: String): Completable

}
