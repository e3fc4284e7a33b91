/*
 * Implements PersonalDataSource on top of the account service and the shared config holder.
 * observeUser calls the listener at once when a current user exists, then passes it to both
 * observeUserWithState and subscribeUser. Only the subscribeUser registration is handed back as
 * the Cancellable.
 */
package io.belvinor.android.podcast.app.personal.impl

import network.service.api.Cancellable
import network.service.ServiceLocator
import io.belvinor.android.podcast.app.session.getCurrentUser
import io.belvinor.android.podcast.app.session.observeUserWithState
import io.belvinor.android.podcast.app.session.subscribeUser
import io.belvinor.android.podcast.app.personal.contract.PersonalDataSource
import io.belvinor.android.podcast.remote.model.User
import io.belvinor.android.podcast.utils.config.ConfigHolder

internal class PersonalDataSourceImpl : PersonalDataSource {

  override fun observeUser(listener: (user: User) -> Unit): Cancellable {
    val service = ServiceLocator.account
    service.getCurrentUser()?.let {
      listener(it)
    }

    service.observeUserWithState {
      listener(it)
    }

    return service.subscribeUser(listener)
  }

  override fun fetchWalletVisible(listener: (enable: Boolean) -> Unit) {
    // Each call adds another config listener and returns nothing to remove it, so every call keeps
    // delivering isWalletVisible.
    ConfigHolder.addListener { listener(it.isWalletVisible) }
  }
}
