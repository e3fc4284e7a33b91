/*
 * Delivers user updates to a listener and returns a Cancellable, and reports wallet visibility
 * through a callback.
 */
package io.belvinor.android.podcast.app.personal.contract

import network.service.api.Cancellable
import io.belvinor.android.podcast.remote.model.User

interface PersonalDataSource {

  fun observeUser(listener: (user: User) -> Unit): Cancellable

  fun fetchWalletVisible(listener: (enable: Boolean) -> Unit)
}
