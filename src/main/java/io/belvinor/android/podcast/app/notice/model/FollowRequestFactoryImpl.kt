/*
 * Creates the request by passing the flag and id straight to NoticeRepo.setNoticeBlocked. It
 * returns that Completable unchanged.
 */
package io.belvinor.android.podcast.app.notice.model

import io.reactivex.Completable
import io.belvinor.android.podcast.app.notice.contract.FollowRequestFactory
import io.belvinor.android.podcast.remote.api.NoticeRepo

class FollowRequestFactoryImpl : FollowRequestFactory {

    override fun create(isFollow: Boolean, id: String): Completable {
        return NoticeRepo.setNoticeBlocked(isFollow, id)
    }
}
