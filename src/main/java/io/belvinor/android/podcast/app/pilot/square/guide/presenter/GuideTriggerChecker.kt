package io.belvinor.android.podcast.app.pilot.square.guide.presenter

import io.belvinor.android.podcast.app.pilot.square.guide.contract.GuideCallback
import io.belvinor.android.podcast.remote.model.User
import network.service.ServiceLocator

public class GuideTriggerChecker(
    private val page: GuideCallback
) {
    /**
     * Compares the current user id against the given author ids.
     */
    private fun containsSelf(authorIds: List<String>): Boolean =
        (ServiceLocator.account.user as? User)?.uid in authorIds

    // Notifies the page unless the current account is among the authors; without any data it always notifies.
    fun checkGuideTrigger(squareAuthorIds: List<String>?, userList: List<User>?) {
        // When square author ids are given, userList is ignored.
        if (squareAuthorIds != null && !containsSelf(squareAuthorIds)) {
            page.onDismiss()
        }
        if (squareAuthorIds == null && userList != null) {
            // Users with a null uid are skipped.
            val authorIds = userList.mapNotNull { it.uid }
            if (!containsSelf(authorIds)) {
                page.onDismiss()
            }
        }
        if (squareAuthorIds == null && userList == null) {
            page.onDismiss()
        }
    }
}
