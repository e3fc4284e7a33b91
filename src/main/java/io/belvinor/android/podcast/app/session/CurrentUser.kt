package io.belvinor.android.podcast.app.session

import io.belvinor.android.podcast.remote.model.User
import network.service.api.AccountService

/** Property form of [getCurrentUser]. */
val AccountService.currentUser: User? get() = getCurrentUser()
